/*
 * Field annotation holding a preference key string; it is kept at runtime, so reflection can read
 * it from the field.
 */
package com.dalviria.easyandroid.bind.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <b>描述:</b>字段绑定指定key的Preference<br>
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface BindPreference {
    String value();
}
