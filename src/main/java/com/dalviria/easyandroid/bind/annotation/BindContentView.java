/*
 * Class annotation holding a layout resource ID; it is kept at runtime, so reflection can read it
 * from the class.
 */
package com.dalviria.easyandroid.bind.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <b>描述:</b>类绑定的布局资源ID，BindUtils通过setContentView(int)设置<br>
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface BindContentView {
    int value();
}
