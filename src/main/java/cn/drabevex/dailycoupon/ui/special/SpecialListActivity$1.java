package cn.drabevex.dailycoupon.ui.special;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener holding a strong reference to its activity.
 */
class SpecialListActivity$1 implements View.OnClickListener {
    final SpecialListActivity activity;

    static {
        fixHelper.fixfunc(new int[]{8794, 1});
    }

    SpecialListActivity$1(SpecialListActivity activity) {
        this.activity = activity;
    }

    /**
     * Retry of the loading layout's error state: loads page 1 again.
     */
    @Override
    public void onClick(View v) {
        activity.onInitData();
    }
}
