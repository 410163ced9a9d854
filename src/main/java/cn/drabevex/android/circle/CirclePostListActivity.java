package cn.drabevex.android.circle;

import android.os.Bundle;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;

/**
 * Both lifecycle overrides are native; calling one with no bound implementation throws
 * UnsatisfiedLinkError.
 */
public class CirclePostListActivity extends EasyActivity {

    static {
        fixHelper.fixfunc(new int[]{4086, 4087});
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onResume();
}
