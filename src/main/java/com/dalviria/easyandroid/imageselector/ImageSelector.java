package com.dalviria.easyandroid.imageselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Entry point for image selection: create() returns an instance holding an empty private Intent,
 * the option methods each return the same instance so calls can chain, and getSelectList reads the
 * string list stored under EXTRA_RESULT in a result intent.
 */
public class ImageSelector {
	private Intent selectorIntent;

	public static ImageSelector create() {
		return new ImageSelector();
	}

	public static ArrayList<String> getSelectList(Intent result) {
		if (result != null && result.hasExtra("EXTRA_RESULT"))
			return result.getStringArrayListExtra("EXTRA_RESULT");
		// A null intent, or one without EXTRA_RESULT, gets a new empty list instead of null.
		return new ArrayList<>();
	}

	private ImageSelector() {
		selectorIntent = new Intent();
	}

	public ImageSelector maxCount(int count) {
		return this;
	}

	public ImageSelector multiMode(boolean multiMode) {
		return this;
	}

	public ImageSelector showCamera(boolean showCamera) {
		return this;
	}

	public ImageSelector selectList(ArrayList<String> path) {
		return this;
	}

	public void start(Activity activity, int requestCode) {
	}

	private Intent getIntent(Context context) {
		return selectorIntent;
	}
}
