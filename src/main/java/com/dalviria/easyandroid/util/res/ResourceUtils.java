package com.dalviria.easyandroid.util.res;

import android.content.Context;

/**
 * 资源工具类
 * 
 */
public class ResourceUtils {

	/**
	 * 获取布局文件资源id
	 * @param context
	 * @param layouName 布局文件名
	 * @return
	 */
	public static int getLayoutId(Context context, String layouName) {
		// getIdentifier returns 0 when no layout has this name. The lookup uses the application's
		// package name, so names from other packages are not found.
		return context.getResources().getIdentifier(layouName, "layout",
				context.getApplicationInfo().packageName);
	}
	
	/**
	 * 获取字符串资源id
	 * @param context
	 * @param stringName 字符串名
	 * @return
	 */
	public static int getStringId(Context context, String stringName) {
		// Returns 0 if the string name is unknown. Every getter here resolves by name at run time,
		// so a renamed resource surfaces as 0, not as a build error.
		return context.getResources().getIdentifier(stringName, "string",
				context.getApplicationInfo().packageName);
	}
	
	/**
	 * 获取字符串数组资源id
	 * @param context
	 * @param stringArrayName 字符串数组名
	 * @return
	 */
	public static int getStringArrayId(Context context, String stringArrayName){
		// Resources declared with a string-array tag are looked up under the "array" type.
		return context.getResources().getIdentifier(stringArrayName, "array",
				context.getApplicationInfo().packageName);
	}

	/**
	 * 获取Drawable资源id
	 * @param context
	 * @param drawableName drawable文件名
	 * @return
	 */
	public static int getDrawableId(Context context, String drawableName){
		return context.getResources().getIdentifier(drawableName, "drawable",
				context.getApplicationInfo().packageName);
	}

	/**
	 * 获取style资源id
	 * @param context
	 * @param styleName
	 * @return
	 */
	public static int getStyleId(Context context, String styleName){
		return context.getResources().getIdentifier(styleName, "style",
				context.getApplicationInfo().packageName);
	}

	/**
	 * 获取id资源id
	 * @param context
	 * @param idName
	 * @return
	 */
	public static int getId(Context context, String idName){
		return context.getResources().getIdentifier(idName, "id",
				context.getApplicationInfo().packageName);
	}

	/**
	 * 获取color资源id
	 * @param context
	 * @param colorName
	 * @return
	 */
	public static int getColorId(Context context, String colorName){
		return context.getResources().getIdentifier(colorName, "color",
				context.getApplicationInfo().packageName);
	}

	/**
	 * 获取raw资源id
	 * @param context
	 * @param rawName
	 * @return
	 */
	public static int getRawId(Context context, String rawName){
		return context.getResources().getIdentifier(rawName, "raw",
				context.getApplicationInfo().packageName);
	}

	/**
	 * 获取styleable资源id
	 * @param context
	 * @param stylealbeName
	 * @return
	 */
	public static int getStyleableId(Context context, String stylealbeName){
		// Styleables are no resource-table type: reads the attribute index of that name from the
		// generated R.styleable class, and returns 0 when nothing matches.
		return ResourceLookup.getStyleableId(context, stylealbeName);
	}

}
