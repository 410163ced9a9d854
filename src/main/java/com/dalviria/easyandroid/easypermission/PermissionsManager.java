package com.dalviria.easyandroid.easypermission;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission requests; the result of a request is handed to a PermissionStateListener.
 */
public class PermissionsManager {

    private static final String TAG = "PermissionsManager";

    /**
     * Result of a permission request: the request code and the permissions granted or denied.
     */
    public interface PermissionStateListener {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    /**
     * Hands perms to the listener as granted at once when the app holds them all; else asks the user
     * for the missing ones through a fragment added to the activity, which gets the answer.
     */
    public static void requestPermissions(FragmentActivity activity, int requestCode, PermissionStateListener listener, String... perms) {
        List<String> missing = new ArrayList<>();
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                missing.add(perm);
            }
        }
        if (missing.isEmpty()) {
            listener.onPermissionsGranted(requestCode, Arrays.asList(perms));
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
        fragment.requestPermissions(missing.toArray(new String[missing.size()]), requestCode);
    }

    /**
     * Asks for the permissions and hands the user's answer to the listener, then leaves.
     */
    public static class RequestFragment extends Fragment {
        PermissionStateListener listener;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
            }
            if (listener == null) {
                return;
            }
            if (denied.isEmpty() && !granted.isEmpty()) {
                listener.onPermissionsGranted(requestCode, granted);
            } else {
                listener.onPermissionsDenied(requestCode, denied);
            }
        }
    }
}
