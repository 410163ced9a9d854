/*
 * Field annotation pairing a ResType with a resource ID, kept at runtime; neither member has a
 * default, so each use must give both.
 */
package com.dalviria.easyandroid.bind.annotation;

import com.dalviria.easyandroid.bind.ResType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <b>描述:</b>字段绑定资源：type为资源类型，id为资源ID<br>
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface BindRes {
    ResType type();

    int id();
}
