/*
 * Implements PermissionCallback and keeps the selector, activity and request code passed to its
 * constructor; permissionGranted and permissionRefused both have empty bodies.
 */
package com.dalviria.easyandroid.imageselector;

import android.app.Activity;

import com.dalviria.easyandroid.util.nammu.PermissionCallback;

class ImageSelector$1
	implements PermissionCallback
{

	private Activity activity;
	private int requestCode;
	ImageSelector selector;

	ImageSelector$1(ImageSelector imageselector, Activity activity1, int i)
	{
		super();
		selector = imageselector;
		activity = activity1;
		requestCode = i;
	}

	public void permissionGranted()
	{
	}

	public void permissionRefused()
	{
	}
}
