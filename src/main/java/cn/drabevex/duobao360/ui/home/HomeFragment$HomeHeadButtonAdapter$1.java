package cn.drabevex.duobao360.ui.home;

import android.view.View;

import cn.drabevex.dailycoupon.ui.special.Special;

import com.ali.fixHelper;
import com.dalviria.easyandroid.IntentRouter;

/**
 * Click listener made for one bound row. It keeps the adapter and that row's Special, and neither
 * changes after construction.
 */
class HomeFragment$HomeHeadButtonAdapter$1 implements View.OnClickListener {
    final HomeFragment.HomeHeadButtonAdapter val$b;
    final Special val$a;

    static {
        fixHelper.fixfunc(new int[]{2728, 1});
    }

    HomeFragment$HomeHeadButtonAdapter$1(HomeFragment.HomeHeadButtonAdapter adapter, Special special) {
        val$b = adapter;
        val$a = special;
    }

    @Override
    public void onClick(View view) {
        IntentRouter.open(view.getContext(), val$a.getSpecialName(), val$a.getType(), val$a.getAction(), val$a.getArgs());
    }
}
