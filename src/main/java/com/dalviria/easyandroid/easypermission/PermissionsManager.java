package com.dalviria.easyandroid.easypermission;

import java.util.List;

/**
 * Runtime permission requests; the result of a request is handed to a PermissionStateListener.
 */
public class PermissionsManager {

    /**
     * Result of a permission request: the request code and the permissions granted or denied.
     */
    public interface PermissionStateListener {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }
}
