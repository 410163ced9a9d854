package cn.drabevex.dailycoupon.ui.special;

import com.ali.fixHelper;

/**
 * Subclasses the abstract SpecialResponseCallback, so onParsed must be provided. The tag given to
 * the request comes back unchanged with the parsed result.
 */
class SpecialGoodsListFragment$3 extends SpecialApi.SpecialResponseCallback {
    final SpecialGoodsListFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{10614, 10615});
    }

    SpecialGoodsListFragment$3(SpecialGoodsListFragment this$0) {
        this.this$0 = this$0;
    }

    /**
     * Hands page 1 of the special's goods to the fragment.
     */
    @Override
    public void onParsed(SpecialApi.SpecialGoodsResult result, int tag) {
        this$0.onEventMainThread(result, SpecialGoodsListFragment.REQUEST_REFRESH);
    }

    @Override
    public void onSuccess(Object result, int tag) {
        super.onSuccess(result, tag);
    }
}
