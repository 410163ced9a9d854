package com.dalviria.easyandroid.imageselector;

import com.ali.fixHelper;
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
  
  @Override
  public native void onPermissionsGranted(int requestCode, List<String> perms);
  
  @Override
  public native void onPermissionsDenied(int requestCode, List<String> perms);

  static {
    fixHelper.fixfunc(new int[]{1897,1898});
  }
}
