package com.dalviria.easyandroid.imageselector;

import com.ali.fixHelper;
import com.dalviria.easyandroid.R;
import com.dalviria.easyandroid.easypermission.PermissionsManager;

import java.util.List;

/**
 * Permission listener tied to one activity; both the granted and the denied callback receive the
 * request code and the permission list.
 */
class ImageSelectorActivity$3 implements PermissionsManager.PermissionStateListener
{
  final ImageSelectorActivity activity;
  
  ImageSelectorActivity$3(ImageSelectorActivity activity) {
    this.activity = activity;
  }
  
  /**
   * The storage may be read: the device's images are loaded.
   */
  @Override
  public void onPermissionsGranted(int requestCode, List<String> perms) {
    activity.getSupportLoaderManager().initLoader(0, null, new ImageSelectorActivity$3$1(this));
  }
  
  /**
   * Without the storage there is nothing to choose from: the screen says so and closes.
   */
  @Override
  public void onPermissionsDenied(int requestCode, List<String> perms) {
    activity.showToast(activity.getString(R.string.image_selector_no_storage));
    activity.finish();
  }

  static {
    fixHelper.fixfunc(new int[]{1897,1898});
  }
}
