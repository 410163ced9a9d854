package cn.drabevex.dailycoupon.ui.goods;

import android.view.View;

import com.ali.fixHelper;

class GoodsListFragment$CategoryAdapter$1
    implements View.OnClickListener
{
    final GoodsListFragment.CategoryAdapter adapter;
    final GoodsCategory category;

    static
    {
    	fixHelper.fixfunc(new int[] {
    		2908, 1
    	});
    }

    @Override
    public native void onClick(View view);


    /**
     * The category is fixed when the listener is created, so showing a different category needs a
     * new listener.
     */
    GoodsListFragment$CategoryAdapter$1(GoodsListFragment.CategoryAdapter categoryadapter, GoodsCategory goodscategory)
    {
    	adapter = categoryadapter;
    	category = goodscategory;
    }
}
