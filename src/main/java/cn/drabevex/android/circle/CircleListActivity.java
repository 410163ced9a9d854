package cn.drabevex.android.circle;

import android.os.Bundle;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;

/**
 * Both lifecycle overrides are native; keep their names and parameters unchanged so they still
 * bind to that code.
 */
public class CircleListActivity extends EasyActivity {

    static {
        // registers this class's native methods
        fixHelper.fixfunc(new int[]{12424, 12425});
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onResume();
}
