package com.dalviria.easyandroid.imageselector;

import com.ali.fixHelper;
import com.dalviria.easyandroid.easypermission.PermissionsManager;

import java.util.List;

/**
 * A separate listener from ImageSelectorActivity$3 with the same two callbacks, each receiving the
 * request code and permissions.
 */
class ImageSelectorActivity$4 implements PermissionsManager.PermissionStateListener
{
  final ImageSelectorActivity activity;
  
  ImageSelectorActivity$4(ImageSelectorActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public native void onPermissionsGranted(int requestCode, List<String> perms);
  
  @Override
  public native void onPermissionsDenied(int requestCode, List<String> perms);

  static {
    fixHelper.fixfunc(new int[]{1889,1890});
  }
}
