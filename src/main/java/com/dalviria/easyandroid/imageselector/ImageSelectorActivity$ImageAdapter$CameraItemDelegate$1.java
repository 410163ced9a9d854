package com.dalviria.easyandroid.imageselector;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener for the camera tile; it holds only its delegate, with no image or position
 * captured.
 */
class ImageSelectorActivity$ImageAdapter$CameraItemDelegate$1 implements View.OnClickListener
{
  final ImageSelectorActivity.ImageAdapter.CameraItemDelegate delegate;
  
  ImageSelectorActivity$ImageAdapter$CameraItemDelegate$1(ImageSelectorActivity.ImageAdapter.CameraItemDelegate delegate) {
    this.delegate = delegate;
  }
  
  @Override
  public native void onClick(View v);

  static {
    fixHelper.fixfunc(new int[]{10392,1});
  }
}
