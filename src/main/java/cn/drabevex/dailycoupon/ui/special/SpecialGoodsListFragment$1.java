package cn.drabevex.dailycoupon.ui.special;

import android.support.v7.widget.RecyclerView;

import com.ali.fixHelper;

/**
 * Scroll listener bound to one fragment. It keeps that fragment strongly referenced for as long as
 * the RecyclerView holds the listener.
 */
class SpecialGoodsListFragment$1 extends RecyclerView.OnScrollListener {
    final SpecialGoodsListFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{9621, 1});
    }

    SpecialGoodsListFragment$1(SpecialGoodsListFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public native void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
