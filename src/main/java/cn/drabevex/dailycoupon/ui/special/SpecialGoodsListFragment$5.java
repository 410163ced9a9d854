package cn.drabevex.dailycoupon.ui.special;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener holding its fragment. It lives as long as the view it is set on.
 */
class SpecialGoodsListFragment$5 implements View.OnClickListener {
    final SpecialGoodsListFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{10566, 1});
    }

    SpecialGoodsListFragment$5(SpecialGoodsListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Retry of the loading layout's error state: shows loading and refreshes again.
     */
    @Override
    public void onClick(View v) {
        SpecialGoodsListFragment.getLoadingLayoutOf(fragment).showLoading();
        fragment.onRefresh();
    }
}
