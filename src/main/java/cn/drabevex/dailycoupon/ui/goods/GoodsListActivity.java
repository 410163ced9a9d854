package cn.drabevex.dailycoupon.ui.goods;

import android.os.Bundle;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.EasyEventActivity;

public class GoodsListActivity extends EasyEventActivity
{

    /**
     * Android creates activities through a public no-argument constructor, so this one must stay.
     */
    public GoodsListActivity()
    {
    }

    @Override
    protected native void onCreate(Bundle bundle);

    @Override
    protected native void onResume();

    static 
    {
    	fixHelper.fixfunc(new int[] {
    		2677, 2678
    	});
    }
}
