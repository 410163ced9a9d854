/*
 * Loader callbacks started once storage access is granted. They query MediaStore's external images
 * newest first and group the ones whose files exist into folders by parent directory. The result
 * is pushed into the activity's folder adapter and grid. The first folder is always a synthetic
 * one holding every image, and it is the one shown after each load.
 */
package com.dalviria.easyandroid.imageselector;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.ali.fixHelper;
import com.dalviria.easyandroid.R;

import java.io.File;
import java.util.ArrayList;

class ImageSelectorActivity$3$1 implements LoaderManager.LoaderCallbacks
{
  final ImageSelectorActivity$3 permissionListener;
  
  ImageSelectorActivity$3$1(ImageSelectorActivity$3 permissionListener) {
	this.permissionListener = permissionListener;
  }
  
  /**
   * Exactly the three columns that onFolderLoaded reads through getColumnIndexOrThrow.
   */
  private static final String[] PROJECTION = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
      MediaStore.Images.Media.DATE_ADDED};

  /**
   * The folder of that path among those found so far, or null.
   */
  private Folder findFolder(ArrayList<Folder> folders, String path) {
    // A linear scan, matching the directory path string exactly. The all folder has path "", which
    // no parent directory returns.
    for (Folder folder : folders) {
      if (path.equals(folder.getPath())) {
        return folder;
      }
    }
    return null;
  }
  
  /**
   * The device's images, newest first.
   */
  @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    return new CursorLoader(permissionListener.activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, null, null,
        MediaStore.Images.Media.DATE_ADDED + " DESC");
  }
  
  @Override
  public void onLoaderReset(Loader loader) {
  }
  
  /**
   * Groups the images whose files exist by their directory, after a first folder of all images,
   * which is shown; the folder chooser lists them all.
   */
  public void onFolderLoaded(Loader<Cursor> loader, Cursor data) {
    if (data == null) {
      return;
    }
    ImageSelectorActivity activity = permissionListener.activity;
    ArrayList<Folder> folders = new ArrayList<>();
    Folder all = new Folder();
    all.setName(activity.getString(R.string.image_selector_all));
    all.setPath("");
    all.setImages(new ArrayList<Image>());
    folders.add(all);
    // Rewinds to before the first row so the loop reads every row, even when a cursor already
    // walked is delivered again.
    data.moveToPosition(-1);
    while (data.moveToNext()) {
      // Prefixing "" turns a null DATA value into the path "null". That file does not exist, so
      // the row is skipped.
      File file = new File("" + data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
      if (!file.exists()) {
        continue;
      }
      Image image = new Image(file.getAbsolutePath(), data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)),
          data.getLong(data.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)));
      Folder folder = findFolder(folders, file.getParent());
      if (folder == null) {
        folder = new Folder();
        folder.setName(file.getParentFile().getName());
        folder.setPath(file.getParent());
        folder.setImages(new ArrayList<Image>());
        folders.add(folder);
      }
      // Rows arrive newest first, so each folder's cover is its newest image. Example: rows a in
      // X, b in Y, c in X give all=[a,b,c] with cover a, X=[a,c] with cover a, and Y=[b] with
      // cover b.
      for (Folder target : new Folder[]{all, folder}) {
        if (target.getCover() == null) {
          target.setCover(image);
        }
        target.getImages().add(image);
      }
    }
    // The folder list is replaced rather than appended to, so a repeated load does not duplicate
    // folders. Index 0 marks the all folder as the one shown.
    activity.mFolderAdapter.getDataList().clear();
    activity.mFolderAdapter.getDataList().addAll(folders);
    activity.mFolderAdapter.selectedIndex = 0;
    activity.mFolderAdapter.notifyDataSetChanged();
    activity.mAdapter.setImages(all.getImages());
    activity.selectorFolderTextView.setText(all.getName());
  }
  
  @Override
  public void onLoadFinished(Loader loader, Object data) {
    // LoaderCallbacks is used raw here, so the data arrives as Object and is cast back to the
    // Cursor that onCreateLoader's CursorLoader yields.
    onFolderLoaded(loader, (Cursor) data);
  }

  static {
    fixHelper.fixfunc(new int[]{11411,11412,11413,11414,11415});
  }
}
