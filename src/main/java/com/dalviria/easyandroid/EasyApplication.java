package com.dalviria.easyandroid;

import android.app.Application;
import android.content.res.Configuration;

import com.ali.fixHelper;

public class EasyApplication extends Application {

    static {
        // binds the native method bodies below
        fixHelper.fixfunc(new int[]{5928, 5929, 5930, 5931, 5932});
    }

    @Override
    public native void onCreate();

    public native void initDependencies();

    public native void initPush();

    @Override
    public native void onLowMemory();

    @Override
    public native void onConfigurationChanged(Configuration newConfig);

}
