/*
 * Right-hand title bar action. onCreate adds it only in multi mode, and its label is later
 * rewritten by updateDoneText. It passes the adapter's selectedPaths list itself, not a copy, to
 * finishWithPaths.
 */
package com.dalviria.easyandroid.imageselector;

import android.view.View;

import com.ali.fixHelper;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

class ImageSelectorActivity$2 extends TitleBar.BaseAction
{
  final ImageSelectorActivity activity;
  
  ImageSelectorActivity$2(ImageSelectorActivity activity, String title) {
    super(title);
	this.activity = activity;
  }
  
  /**
   * Done: the chosen paths go back to the caller.
   */
  @Override
  public void perform(View view) {
    activity.finishWithPaths(activity.mAdapter.getSelectedPaths());
  }

  static {
    fixHelper.fixfunc(new int[]{1929,1});
  }
}
