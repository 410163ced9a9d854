package cn.drabevex.dailycoupon.ui.special;

import com.ali.fixHelper;

/**
 * Same callback shape as the other SpecialResponseCallback companion. It overrides both onParsed
 * and onResponse for its owning fragment.
 */
class SpecialGoodsListFragment$4 extends SpecialApi.SpecialResponseCallback {
    final SpecialGoodsListFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{10575, 10576});
    }

    SpecialGoodsListFragment$4(SpecialGoodsListFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public native void onParsed(SpecialApi.SpecialGoodsResult result, int tag);

    @Override
    public native void onSuccess(Object result, int tag);
}
