/*
 * Callback for loading a further page of the special's goods. Success and failure alike reach the
 * fragment tagged REQUEST_LOAD, so the page is appended.
 */
package cn.drabevex.dailycoupon.ui.special;

import com.ali.fixHelper;

class SpecialGoodsListFragment$4 extends SpecialApi.SpecialResponseCallback {
    final SpecialGoodsListFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{10575, 10576});
    }

    SpecialGoodsListFragment$4(SpecialGoodsListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Hands a further page of the special's goods to the fragment.
     */
    @Override
    public void onParsed(SpecialApi.SpecialGoodsResult result, int tag) {
        // The request's own tag is ignored; the fixed REQUEST_LOAD tells the fragment to append
        // rather than replace.
        fragment.onEventMainThread(result, SpecialGoodsListFragment.REQUEST_LOAD);
    }

    @Override
    public void onSuccess(Object result, int tag) {
        super.onSuccess(result, tag);
    }
}
