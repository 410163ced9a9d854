package com.dalviria.easyandroid.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;

/**
 * Screen whose click, creation, activity-result and text-setting handlers are all native methods.
 */
public class EasyAboutActivity extends EasyActivity implements View.OnClickListener {

    static {
        // Runs once at class load, before any native method of this class can be invoked.
        fixHelper.fixfunc(new int[]{3386, 3387, 3388, 3389});
    }

    @Override
    public native void onClick(View v);

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);
    public native void setText(int id, String text, String defContent);


}
