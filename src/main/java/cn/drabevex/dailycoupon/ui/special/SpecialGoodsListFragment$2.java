package cn.drabevex.dailycoupon.ui.special;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener tied to the fragment that created it through this$0.
 */
class SpecialGoodsListFragment$2 implements View.OnClickListener {
    final SpecialGoodsListFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{10634, 1});
    }

    SpecialGoodsListFragment$2(SpecialGoodsListFragment this$0) {
        this.this$0 = this$0;
    }

    /**
     * The to-top button: back to the list's head.
     */
    @Override
    public void onClick(View v) {
        this$0.mRecyclerView.scrollToPosition(0);
    }
}
