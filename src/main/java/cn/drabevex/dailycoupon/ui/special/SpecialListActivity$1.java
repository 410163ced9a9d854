package cn.drabevex.dailycoupon.ui.special;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener holding a strong reference to its activity.
 */
class SpecialListActivity$1 implements View.OnClickListener {
    final SpecialListActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{8794, 1});
    }

    SpecialListActivity$1(SpecialListActivity this$0) {
        this.this$0 = this$0;
    }

    /**
     * Retry of the loading layout's error state: loads page 1 again.
     */
    @Override
    public void onClick(View v) {
        this$0.onInitData();
    }
}
