/*
 * Click handler for one banner page, holding the adapter and the Special it was bound with. A tap
 * opens that Special through IntentRouter, with its name as title and the activity taken from the
 * adapter.
 */
package cn.drabevex.dailycoupon.ui.special;

import android.view.View;

import com.ali.fixHelper;
import com.dalviria.easyandroid.IntentRouter;

class SpecialBannerAdapter$1 implements View.OnClickListener {
    final SpecialBannerAdapter adapter;
    /**
     * This is the Special bound at that time; bindBanner makes a new listener on each bind.
     */
    final Special special;

    static {
        fixHelper.fixfunc(new int[]{8600, 1});
    }

    SpecialBannerAdapter$1(SpecialBannerAdapter adapter, Special special) {
        this.adapter = adapter;
        this.special = special;
    }

    /**
     * Opens the special the way its type, action and args say.
     */
    @Override
    public void onClick(View v) {
        IntentRouter.open(SpecialBannerAdapter.getActivityOf(adapter), special.getSpecialName(), special.getType(),
                special.getAction(), special.getArgs());
    }
}
