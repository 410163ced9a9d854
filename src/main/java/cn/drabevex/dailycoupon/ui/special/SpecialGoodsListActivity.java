package cn.drabevex.dailycoupon.ui.special;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;

/**
 * Lint's warning about inflating with a null parent is silenced for the whole class.
 */
@SuppressLint("InflateParams")
public class SpecialGoodsListActivity extends EasyActivity {

    // method bodies are restored at runtime by fixHelper
    static {
        // Runs once at class load, so it always precedes the first call to either native override
        // below.
        fixHelper.fixfunc(new int[]{2549, 2550});
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onResume();
}
