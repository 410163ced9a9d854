package cn.drabevex.dailycoupon.ui.special;

import android.view.View;

import com.ali.fixHelper;

/**
 * Holds the Special captured at bind time, so a recycled row's later item is not what a stale
 * click acts on.
 */
class SpecialListAdapter$1 implements View.OnClickListener {
    final SpecialListAdapter this$0;
    final Special val$item;

    static {
        fixHelper.fixfunc(new int[]{12833, 1});
    }

    SpecialListAdapter$1(SpecialListAdapter this$0, Special special) {
        this.this$0 = this$0;
        this.val$item = special;
    }

    @Override
    public native void onClick(View v);
}
