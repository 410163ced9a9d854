package com.dalviria.easyandroid.util;

import android.app.Activity;
import android.view.View;

/**
 * Click listener that finishes the activity it was built with; it ignores the view, which
 * doubleClick passes as null.
 */
class ClickUtils$1
	implements android.view.View.OnClickListener
{

	private Activity activity;

	ClickUtils$1(Activity activity1)
	{
		activity = activity1;
	}

	public void onClick(View v)
	{
		activity.finish();
	}
}
