/*
 * Click listener on the grid's camera tile. It goes through showCameraAction, which refuses once
 * maxCount images are chosen in multi mode and otherwise asks for camera permission before
 * launching the camera.
 */
package com.dalviria.easyandroid.imageselector;

import android.view.View;

import com.ali.fixHelper;

class ImageSelectorActivity$ImageAdapter$CameraItemDelegate$1 implements View.OnClickListener
{
  final ImageSelectorActivity.ImageAdapter.CameraItemDelegate delegate;
  
  ImageSelectorActivity$ImageAdapter$CameraItemDelegate$1(ImageSelectorActivity.ImageAdapter.CameraItemDelegate delegate) {
    this.delegate = delegate;
  }
  
  /**
   * The tile is inflated with the selector screen, which is its context.
   */
  @Override
  public void onClick(View v) {
    ((ImageSelectorActivity) v.getContext()).showCameraAction();
  }

  static {
    fixHelper.fixfunc(new int[]{10392,1});
  }
}
