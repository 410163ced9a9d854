package com.dalviria.easyandroid.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;

public class LoadingDialogFragment extends AppCompatDialogFragment {
    /**
     * dismissCurrent looks the fragment up by this tag, so it must match the tag the dialog was
     * shown under; the field is not final.
     */
    public static String TAG = "LoadingDialogFragment";
    private Bundle bundle = new Bundle();

    static {
        // binds the bodies of the native methods below
        fixHelper.fixfunc(new int[]{9986, 9987, 9988, 9989, 9990, 9991, 9992, 9993, 9994});
    }

    public native LoadingDialogFragment cancelable(boolean cancelable);

    public native LoadingDialogFragment text(int resId);

    public native LoadingDialogFragment text(String text);


    @Override
    public native Dialog onCreateDialog(Bundle savedInstanceState);

    @Override
    public native void onCreate(@Nullable Bundle savedInstanceState);

    @Override
    public native void onViewCreated(View view, @Nullable Bundle savedInstanceState);

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public static LoadingDialogFragment newInstance() {
        return new LoadingDialogFragment();
    }

    public native void show(EasyActivity easyActivity);

    public native void show(FragmentManager fragmentManager);

    public static void dismissCurrent(EasyActivity easyActivity) {
        dismissCurrent(easyActivity.getSupportFragmentManager());
    }

    /**
     * Does nothing unless the tagged fragment is a LoadingDialogFragment whose dialog exists, is
     * showing and is resumed, so calling it with no dialog open is harmless.
     */
    public static void dismissCurrent(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        if (fragment != null) {
            if (fragment instanceof LoadingDialogFragment) {
                LoadingDialogFragment materialDialog = (LoadingDialogFragment) fragment;
                if (materialDialog != null && materialDialog.getDialog() != null && materialDialog.getDialog().isShowing() && materialDialog.isResumed()) {
                    // Allowing state loss keeps this from throwing when the host state has already
                    // been saved.
                    materialDialog.dismissAllowingStateLoss();
                }
            }
        }
    }

}
