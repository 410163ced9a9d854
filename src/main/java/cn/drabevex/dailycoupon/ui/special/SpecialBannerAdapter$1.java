package cn.drabevex.dailycoupon.ui.special;

import android.view.View;

import com.ali.fixHelper;
import com.dalviria.easyandroid.IntentRouter;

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

    /**
     * Opens the special the way its type, action and args say.
     */
    @Override
    public void onClick(View v) {
        IntentRouter.open(SpecialBannerAdapter.access$5000(this$0), val$item.getSpecialName(), val$item.getType(),
                val$item.getAction(), val$item.getArgs());
    }
}
