/*
 * Permission listener for the camera tile. On grant it launches a camera app that writes into a
 * new file in the external cache directory. The file is stored in the activity's mTempFile so that
 * onActivityResult can find it.
 */
package com.dalviria.easyandroid.imageselector;

import android.content.Intent;
import android.provider.MediaStore;

import com.ali.fixHelper;
import com.dalviria.easyandroid.R;
import com.dalviria.easyandroid.easypermission.PermissionsManager;
import com.dalviria.easyandroid.util.file.FileUriUtils;
import com.dalviria.easyandroid.util.system.ActivityUtils;

import java.io.File;
import java.util.List;

class ImageSelectorActivity$4 implements PermissionsManager.PermissionStateListener
{
  final ImageSelectorActivity activity;
  
  ImageSelectorActivity$4(ImageSelectorActivity activity) {
    this.activity = activity;
  }
  
  /**
   * The camera may be used: it takes a photo into a new temp file (REQUEST_CAMERA).
   */
  @Override
  public void onPermissionsGranted(int requestCode, List<String> perms) {
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // With no activity able to take a photo, nothing is launched and mTempFile keeps its previous
    // value.
    if (!ActivityUtils.hasIntentActivity(activity, intent)) {
      activity.showToast(activity.getString(R.string.image_selector_camera_error));
      return;
    }
    // The millisecond timestamp gives each shot its own name.
    activity.mTempFile = new File(activity.getExternalCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
    // The camera app writes the photo to this URI. The flag on the next line grants it write
    // access to that URI.
    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriUtils.getUriForFile(activity, activity.mTempFile));
    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    activity.startActivityForResult(intent, ImageSelectorActivity.REQUEST_CAMERA);
  }
  
  @Override
  public void onPermissionsDenied(int requestCode, List<String> perms) {
    // A denial only shows a message. The selector stays open.
    activity.showToast(activity.getString(R.string.image_selector_no_camera));
  }

  static {
    fixHelper.fixfunc(new int[]{1889,1890});
  }
}
