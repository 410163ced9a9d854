package com.dalviria.easyandroid;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ali.fixHelper;

/**
 * 基类Fragment
 */

public class EasyFragment extends Fragment {
    protected EasyActivity activity;

    protected boolean hasInit;

    static {
        // binds the native method bodies below
        fixHelper.fixfunc(new int[]{9193, 9194, 9195, 9196, 9197, 9198, 9199, 9200});
    }

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native void setUserVisibleHint(boolean isVisibleToUser);

    public native void onInitData();

    @Override
    public native void onResume();

    @Override
    public native void onPause();

    public native EasyActivity getEasyActivty();

    @Override
    public native void startActivity(Intent intent);

    @Override
    public native void startActivityForResult(Intent intent, int requestCode);
}
