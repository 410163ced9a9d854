package cn.drabevex.dailycoupon.ui.special;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener holding its fragment through this$0. It lives as long as the view it is set on.
 */
class SpecialGoodsListFragment$5 implements View.OnClickListener {
    final SpecialGoodsListFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{10566, 1});
    }

    SpecialGoodsListFragment$5(SpecialGoodsListFragment this$0) {
        this.this$0 = this$0;
    }

    /**
     * Retry of the loading layout's error state: shows loading and refreshes again.
     */
    @Override
    public void onClick(View v) {
        SpecialGoodsListFragment.access$100(this$0).showLoading();
        this$0.onRefresh();
    }
}
