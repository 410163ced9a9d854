package cn.drabevex.android.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;

/**
 * Screen whose title and url are protected so subclasses can read them.
 */
public class UserMasterActivity extends EasyActivity implements View.OnClickListener {

    protected String title;
    protected String url;

    // native method bodies are supplied by the hotfix runtime
    static {
        // Four ids, one for each native method declared below.
        fixHelper.fixfunc(new int[]{3954, 3955, 3956, 3957});
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onClick(View v);

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native boolean isActivityResultToFragment();
}
