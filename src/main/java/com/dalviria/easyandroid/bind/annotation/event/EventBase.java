/*
 * Runtime-kept meta-annotation, set on event annotations such as OnClick, naming the listener
 * interface, the view method that sets it and the listener's callback.
 */
package com.dalviria.easyandroid.bind.annotation.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <b>描述:</b>事件注解的元注解：监听器类型、View上设置监听器的方法名、监听器中回调的方法名<br>
 */
@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface EventBase {
    Class<?> listenerType();

    String listenerSetter();

    String methodName();
}
