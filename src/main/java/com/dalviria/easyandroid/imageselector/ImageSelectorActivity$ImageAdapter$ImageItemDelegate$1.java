package com.dalviria.easyandroid.imageselector;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener for one image tile. It captures the Image and its position when created, so later
 * list changes do not update them.
 */
class ImageSelectorActivity$ImageAdapter$ImageItemDelegate$1 implements View.OnClickListener
{
  final ImageSelectorActivity.ImageAdapter.ImageItemDelegate delegate;
  final Image image;
  final int position;
  
  ImageSelectorActivity$ImageAdapter$ImageItemDelegate$1(ImageSelectorActivity.ImageAdapter.ImageItemDelegate delegate, Image image, int position) {
    this.delegate = delegate;
	this.image = image;
	this.position = position;
  }
  
  @Override
  public native void onClick(View v);

  static {
    fixHelper.fixfunc(new int[]{7681,1});
  }
}
