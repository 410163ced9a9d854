/*
 * Method annotation whose EventBase ties it to View.OnClickListener, set through
 * setOnClickListener with onClick as the callback; value takes several view IDs.
 */
package com.dalviria.easyandroid.bind.annotation.event;

import android.view.View;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <b>描述:</b>方法绑定View的点击事件：value为View的ID，parentId为对应的父布局ID<br>
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@EventBase(listenerType = View.OnClickListener.class, listenerSetter = "setOnClickListener", methodName = "onClick")
public @interface OnClick {
    int[] value();

    /**
     * The default is the one-element array {0}.
     */
    int[] parentId() default 0;
}
