/*
 * Click listener of one category row, made by bindCategory each time a row is bound.
 */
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

    /**
     * Filters the list by this category, or by none when it is the one filtering already.
     */
    @Override
    public void onClick(View view)
    {
        GoodsListFragment fragment = adapter.fragment;
        // Tapping the active category again clears the filter to "", which means all goods. With
        // categoryId "12", a tap on 12 clears it and a tap on 7 sets 7.
        fragment.categoryId = category.getCategoryId().equals(fragment.categoryId) ? "" : category.getCategoryId();
        adapter.notifyDataSetChanged();
        // notifyDataSetChanged redraws the selection marks first, and startRefresh then begins a
        // refresh of the list.
        fragment.mRefreshLayout.startRefresh();
    }


    GoodsListFragment$CategoryAdapter$1(GoodsListFragment.CategoryAdapter adapter, GoodsCategory category)
    {
    	this.adapter = adapter;
    	this.category = category;
    }
}
