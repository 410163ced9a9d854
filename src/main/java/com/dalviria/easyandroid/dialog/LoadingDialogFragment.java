/*
 * A loading dialog built as a fragment. Chained setters collect the text and cancel option into a
 * bundle, which show hands to the fragment as its arguments, and onCreate and onViewCreated read
 * those options back. The dialog is shown under a fixed tag, so dismissCurrent can find and close
 * it later through the same fragment manager without holding a reference to it.
 */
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
import android.widget.TextView;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.R;

public class LoadingDialogFragment extends AppCompatDialogFragment {
    public static String TAG = "LoadingDialogFragment";
    /**
     * Collects options before show; onCreate swaps in the fragment arguments, which is how the
     * options come back when the fragment is recreated.
     */
    private Bundle bundle = new Bundle();

    static {
        fixHelper.fixfunc(new int[]{9986, 9987, 9988, 9989, 9990, 9991, 9992, 9993, 9994});
    }

    public LoadingDialogFragment cancelable(boolean cancelable) {
        bundle.putBoolean("cancelable", cancelable);
        return this;
    }

    public LoadingDialogFragment text(int resId) {
        bundle.putInt("textResId", resId);
        return this;
    }

    public LoadingDialogFragment text(String text) {
        bundle.putString("text", text);
        return this;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        DialogUtils.setTransparentWindow(dialog);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bundle = getArguments();
        }
        // Stays cancelable when cancelable(...) was never called.
        setCancelable(bundle.getBoolean("cancelable", true));
    }

    /**
     * The text given by text(...), else the default "loading" text.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textView = (TextView) view.findViewById(R.id.easy_loading_text);
        // A plain string takes precedence over a resource id when both were set; with neither, the
        // layout's own text stays.
        if (bundle.containsKey("text")) {
            textView.setText(bundle.getString("text"));
        } else if (bundle.containsKey("textResId")) {
            textView.setText(bundle.getInt("textResId"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.easy_loading_dialog, container, false);
    }

    /**
     * The options are set afterwards through the chained setters, and show must run for them to
     * reach the fragment arguments.
     */
    public static LoadingDialogFragment newInstance() {
        return new LoadingDialogFragment();
    }

    public void show(EasyActivity easyActivity) {
        show(easyActivity.getSupportFragmentManager());
    }

    /**
     * Shows the dialog under TAG, where dismissCurrent finds it.
     */
    public void show(FragmentManager fragmentManager) {
        setArguments(bundle);
        // showNow commits straight away, so findFragmentByTag(TAG) can see the fragment as soon as
        // this returns.
        showNow(fragmentManager, TAG);
    }

    public static void dismissCurrent(EasyActivity easyActivity) {
        dismissCurrent(easyActivity.getSupportFragmentManager());
    }

    public static void dismissCurrent(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        if (fragment != null) {
            if (fragment instanceof LoadingDialogFragment) {
                LoadingDialogFragment loadingDialog = (LoadingDialogFragment) fragment;
                // Closes the dialog only when it is showing and the fragment is resumed; allowing
                // state loss keeps the dismiss from throwing if the activity has already saved its
                // state.
                if (loadingDialog != null && loadingDialog.getDialog() != null && loadingDialog.getDialog().isShowing() && loadingDialog.isResumed()) {
                    loadingDialog.dismissAllowingStateLoss();
                }
            }
        }
    }

}
