/*
 * Click listener for one cell of the home head button grid: it keeps the Special captured when the
 * cell was bound and opens it through IntentRouter, using the tapped view's own context.
 */
package cn.drabevex.duobao360.ui.home;

import android.view.View;

import cn.drabevex.dailycoupon.ui.special.Special;

import com.ali.fixHelper;
import com.dalviria.easyandroid.IntentRouter;

class HomeFragment$HomeHeadButtonAdapter$1 implements View.OnClickListener {
    final HomeFragment.HomeHeadButtonAdapter adapter;
    /**
     * Fixed for this listener; bindSpecial makes a fresh listener on each bind, so a recycled cell
     * opens the Special it now shows.
     */
    final Special special;

    static {
        fixHelper.fixfunc(new int[]{2728, 1});
    }

    HomeFragment$HomeHeadButtonAdapter$1(HomeFragment.HomeHeadButtonAdapter adapter, Special special) {
        this.adapter = adapter;
        this.special = special;
    }

    @Override
    public void onClick(View view) {
        IntentRouter.open(view.getContext(), special.getSpecialName(), special.getType(), special.getAction(), special.getArgs());
    }
}
