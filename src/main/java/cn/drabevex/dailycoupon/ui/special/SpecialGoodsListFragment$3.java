/*
 * Callback for a refresh of the special's goods. Success and failure alike reach the fragment
 * tagged REQUEST_REFRESH, so page 1 replaces the list.
 */
package cn.drabevex.dailycoupon.ui.special;

import com.ali.fixHelper;

class SpecialGoodsListFragment$3 extends SpecialApi.SpecialResponseCallback {
    final SpecialGoodsListFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{10614, 10615});
    }

    SpecialGoodsListFragment$3(SpecialGoodsListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Hands page 1 of the special's goods to the fragment.
     */
    @Override
    public void onParsed(SpecialApi.SpecialGoodsResult result, int tag) {
        // The request's own tag is ignored; the fixed REQUEST_REFRESH tells the fragment to
        // replace rather than append.
        fragment.onEventMainThread(result, SpecialGoodsListFragment.REQUEST_REFRESH);
    }

    @Override
    public void onSuccess(Object result, int tag) {
        super.onSuccess(result, tag);
    }
}
