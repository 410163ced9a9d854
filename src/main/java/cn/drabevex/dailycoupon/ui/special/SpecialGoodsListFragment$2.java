package cn.drabevex.dailycoupon.ui.special;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener tied to the fragment that created it.
 */
class SpecialGoodsListFragment$2 implements View.OnClickListener {
    final SpecialGoodsListFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{10634, 1});
    }

    SpecialGoodsListFragment$2(SpecialGoodsListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The to-top button: back to the list's head.
     */
    @Override
    public void onClick(View v) {
        fragment.mRecyclerView.scrollToPosition(0);
    }
}
