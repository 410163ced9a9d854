/*
 * Click listener for one image tile. It captures the image and its adapter position when the tile
 * is bound. selectImage returns the path at once in single mode, and in multi mode adds or removes
 * it.
 */
package com.dalviria.easyandroid.imageselector;

import android.view.View;

import com.ali.fixHelper;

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
  
  /**
   * The tile is inflated with the selector screen, which is its context.
   */
  @Override
  public void onClick(View v) {
    ((ImageSelectorActivity) v.getContext()).mAdapter.selectImage(image, position);
  }

  static {
    fixHelper.fixfunc(new int[]{7681,1});
  }
}
