/*
 * Click listener set on the list activity's title view; a tap brings the specials list straight
 * back to its first row.
 */
package cn.drabevex.dailycoupon.ui.special;

import android.view.View;

import com.ali.fixHelper;

class SpecialListActivity$3 implements View.OnClickListener {
    final SpecialListActivity activity;

    static {
        fixHelper.fixfunc(new int[]{8745, 1});
    }

    SpecialListActivity$3(SpecialListActivity activity) {
        this.activity = activity;
    }

    /**
     * The title: back to the top of the list.
     */
    @Override
    public void onClick(View v) {
        // scrollToPosition jumps at once, without a smooth scroll.
        activity.mRecyclerView.scrollToPosition(0);
    }
}
