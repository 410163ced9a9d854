/*
 * Marks a field with the ID of the view to bind to it; it is kept at runtime, so reflection can
 * read value and parentId.
 */
package com.dalviria.easyandroid.bind.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <b>描述:</b>字段绑定布局中的View：value为View的ID，parentId为其父布局ID（0表示在整个布局中查找）<br>
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Bind {
    int value();

    int parentId() default 0;
}
