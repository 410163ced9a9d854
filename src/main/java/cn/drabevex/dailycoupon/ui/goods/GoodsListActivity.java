/*
 * Hosts a GoodsListFragment, built from the intent's extras, as the activity's whole content.
 */
package cn.drabevex.dailycoupon.ui.goods;

import android.content.Intent;
import android.os.Bundle;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.EasyEventActivity;
import com.dalviria.easyandroid.util.UrlParamUtils;

public class GoodsListActivity extends EasyEventActivity
{

    public GoodsListActivity()
    {
    }

    /**
     * Shows a GoodsListFragment of the intent's title, sortType, categoryId, searchInfo and
     * searchLayoutMode, given as extras or inside the "args" extra.
     */
    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // The fragment is built only on a fresh start (null bundle). After a recreation the
        // fragment manager brings back the existing fragment with its arguments, so none is built
        // again.
        if (bundle == null) {
            Intent intent = UrlParamUtils.extractArgsToIntent(getIntent());
            GoodsListFragment fragment = GoodsListFragment.newInstance(intent.getStringExtra("title"), intent.getStringExtra("sortType"),
                    intent.getStringExtra("categoryId"), intent.getStringExtra("searchInfo"), intent.getStringExtra("searchLayoutMode"));
            // replace puts the fragment into android.R.id.content, the activity's root content
            // area.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    static 
    {
    	fixHelper.fixfunc(new int[] {
    		2677, 2678
    	});
    }
}
