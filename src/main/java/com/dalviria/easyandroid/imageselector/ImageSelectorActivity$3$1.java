package com.dalviria.easyandroid.imageselector;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.ali.fixHelper;

import java.util.ArrayList;

/**
 * Loader callbacks owned by one ImageSelectorActivity$3. onLoadFinished and onLoaderReset take raw
 * types, and onFolderLoaded has the same parameters typed as Loader<Cursor> and Cursor.
 */
class ImageSelectorActivity$3$1 implements LoaderManager.LoaderCallbacks
{
  final ImageSelectorActivity$3 outer;
  
  ImageSelectorActivity$3$1(ImageSelectorActivity$3 outer) {
	this.outer = outer;
  }
  
  private native com.dalviria.easyandroid.imageselector.Folder findFolder(ArrayList<Folder> folders, String name);
  
  @Override
  public native Loader<Cursor> onCreateLoader(int id, Bundle args);
  
  @Override
  public native void onLoaderReset(Loader loader);
  
  public native void onFolderLoaded(Loader<Cursor> loader, Cursor data);
  
  @Override
  public native void onLoadFinished(Loader loader, Object data);

  static {
    fixHelper.fixfunc(new int[]{11411,11412,11413,11414,11415});
  }
}
