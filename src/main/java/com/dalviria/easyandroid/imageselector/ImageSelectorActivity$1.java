/*
 * Click listener for the folder bar text view, registered in onCreate. It flips the folder list
 * between VISIBLE and GONE. An INVISIBLE list counts as hidden and becomes VISIBLE.
 */
package com.dalviria.easyandroid.imageselector;

import android.view.View;

import com.ali.fixHelper;

class ImageSelectorActivity$1 implements View.OnClickListener {
  final ImageSelectorActivity activity;
  
  ImageSelectorActivity$1(ImageSelectorActivity activity) {
	this.activity = activity;
  }
  
  /**
   * The folder bar opens or closes the folder list.
   */
  @Override
  public void onClick(View v) {
    activity.mFolderRecyclerView.setVisibility(activity.mFolderRecyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
  }

  static {
    fixHelper.fixfunc(new int[]{1936,1});
  }
}
