/*
 * Click listener for the home head's small banner image: it reads the Special stored on the view
 * under the key R.id.home_head_small_banner and opens it through IntentRouter with its name, type,
 * action and args.
 */
package cn.drabevex.duobao360.ui.home;

import android.view.View;

import cn.drabevex.dailycoupon.ui.special.Special;
import cn.drabevex.duobao360.R;

import com.ali.fixHelper;
import com.dalviria.easyandroid.IntentRouter;

/**
 * Small banner click: opens the Special the banner shows (kept as the view's tag
 * R.id.home_head_small_banner).
 */
class HomeFragment$5 implements View.OnClickListener {
    final HomeFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{10880, 1});
    }

    HomeFragment$5(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Until a refresh with new specials stores a Special under that key, the tag is absent and
        // the tap does nothing.
        if (view.getTag(R.id.home_head_small_banner) instanceof Special) {
            Special special = (Special) view.getTag(R.id.home_head_small_banner);
            IntentRouter.open(HomeFragment.getActivityOf(fragment), special.getSpecialName(), special.getType(), special.getAction(), special.getArgs());
        }
    }
}
