/*
 * Sixteen constants, one per kind of resource value, from colors and drawables to XML.
 */
package com.dalviria.easyandroid.bind;

/**
 * <b>描述:</b>BindRes注解可加载的资源类型（ResLoader.loadRes按类型读取）<br>
 */
public enum ResType {
    Color, ColorStateList, Drawable, TextArray, IntArray, Text, String, StringArray, Boolean, Dimension,
    DimensionPixelOffset, DimensionPixelSize, Integer, Movie, Animation, Xml
}
