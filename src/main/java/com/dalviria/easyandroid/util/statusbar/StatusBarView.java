/*
 * A plain View subclass with only the two standard constructors and no behaviour of its own.
 */
package com.dalviria.easyandroid.util.statusbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarView extends View {

	public StatusBarView(Context context) {
		super(context);
	}

	public StatusBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
