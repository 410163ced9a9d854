package com.dalviria.easyandroid.imageselector;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener made per folder row; it captures the adapter, the row position and its Folder
 * when created.
 */
class ImageSelectorActivity$FolderAdapter$1 implements View.OnClickListener
{
  final ImageSelectorActivity.FolderAdapter adapter;
  final int position;
  final Folder folder;
  
  ImageSelectorActivity$FolderAdapter$1(ImageSelectorActivity.FolderAdapter adapter, int position, Folder folder)
  {
    this.adapter = adapter;
	this.position = position;
	this.folder = folder;
  }
  
  /**
   * Shows this folder's images and closes the folder list. The rows are inflated with the selector
   * screen, which is their context.
   */
  @Override
  public void onClick(View v) {
    ImageSelectorActivity activity = (ImageSelectorActivity) v.getContext();
    adapter.selectedIndex = position;
    adapter.notifyDataSetChanged();
    activity.mAdapter.setImages(folder.getImages());
    activity.selectorFolderTextView.setText(folder.getName());
    activity.mFolderRecyclerView.setVisibility(View.GONE);
  }

  static {
    fixHelper.fixfunc(new int[]{6753,1});
  }
}
