/*
 * Hosts one special's goods list. On first creation it reads the intent, with the "args" extra
 * unpacked by UrlParamUtils, and places a SpecialGoodsListFragment in the content view.
 */
package cn.drabevex.dailycoupon.ui.special;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.util.UrlParamUtils;

@SuppressLint("InflateParams")
public class SpecialGoodsListActivity extends EasyActivity {

    static {
        fixHelper.fixfunc(new int[]{2549, 2550});
    }

    /**
     * Shows a SpecialGoodsListFragment of the intent's title, specialId and showBackAction, given
     * as extras or inside the "args" extra.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a fresh start: after a recreate, the fragment manager restores the earlier
        // fragment, and adding another would stack a second list.
        if (savedInstanceState == null) {
            Intent intent = UrlParamUtils.extractArgsToIntent(getIntent());
            // Missing extras come back null here; newInstance turns a null specialId into "" and a
            // null showBackAction into "1".
            SpecialGoodsListFragment fragment = SpecialGoodsListFragment.newInstance(intent.getStringExtra("title"),
                    intent.getStringExtra("specialId"), intent.getStringExtra("showBackAction"));
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
