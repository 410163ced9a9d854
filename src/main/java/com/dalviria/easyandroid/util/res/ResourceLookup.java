/*
 * Turns resource names into the ids generated for the app's own package, with each method fixing
 * one resource type for Resources.getIdentifier. The styleable lookup instead reads a field of the
 * generated class by reflection. Every method returns 0 when nothing matches.
 */
package com.dalviria.easyandroid.util.res;

import android.content.Context;

public class ResourceLookup {

	/**
	 * getIdentifier returns 0 when no resource of this name and type exists, so check for 0 before
	 * using the id.
	 */
	public static int getLayoutId(Context con, String name) {
		return con.getResources().getIdentifier(name, "layout",
				con.getPackageName());
	}

	public static int getStringId(Context con, String name) {
		return con.getResources().getIdentifier(name, "string",
				con.getPackageName());
	}

	public static int getArrayId(Context con, String name) {
		return con.getResources().getIdentifier(name, "array",
				con.getPackageName());
	}

	public static int getDrawableId(Context con, String name) {
		return con.getResources().getIdentifier(name, "drawable",
				con.getPackageName());
	}

	public static int getStyleId(Context con, String name) {
		return con.getResources().getIdentifier(name, "style",
				con.getPackageName());
	}

	/**
	 * The "id" type covers view ids declared in layouts.
	 */
	public static int getViewId(Context con, String name) {
		return con.getResources().getIdentifier(name, "id",
				con.getPackageName());
	}

	public static int getColorId(Context con, String name) {
		return con.getResources().getIdentifier(name, "color",
				con.getPackageName());
	}

	public static int getRawId(Context con, String name) {
		return con.getResources()
				.getIdentifier(name, "raw", con.getPackageName());
	}

	/**
	 * Styleables have no id in the resource table: this reads the int field of the generated
	 * R.styleable class, the index of a styleable's attribute such as "SquareView_squareEnable".
	 */
	public static int getStyleableId(Context con, String name) {
		try {
			// Any failure returns 0: a missing R$styleable class, a missing field, or a field that
			// is not an int. A styleable's first attribute also has index 0.
			return Class.forName(con.getPackageName() + ".R$styleable").getField(name).getInt(null);
		} catch (Exception e) {
			return 0;
		}
	}

}
