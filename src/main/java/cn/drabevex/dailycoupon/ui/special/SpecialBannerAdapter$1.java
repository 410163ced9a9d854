package cn.drabevex.dailycoupon.ui.special;

import android.view.View;

import com.ali.fixHelper;

/**
 * Captures the Special at creation, so a click acts on the item bound at that time, not on
 * whatever the page shows later.
 */
class SpecialBannerAdapter$1 implements View.OnClickListener {
    final SpecialBannerAdapter this$0;
    final Special val$item;

    static {
        fixHelper.fixfunc(new int[]{8600, 1});
    }

    SpecialBannerAdapter$1(SpecialBannerAdapter this$0, Special special) {
        this.this$0 = this$0;
        this.val$item = special;
    }

    @Override
    public native void onClick(View v);
}
