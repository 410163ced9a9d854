package cn.drabevex.dailycoupon.ui.special;

import android.text.TextUtils;
import android.view.View;

import com.ali.fixHelper;
import com.dalviria.easyandroid.IntentRouter;

/**
 * Holds the Special captured at bind time, so a recycled row's later item is not what a stale
 * click acts on.
 */
class SpecialListAdapter$1 implements View.OnClickListener {
    final SpecialListAdapter adapter;
    final Special special;

    static {
        fixHelper.fixfunc(new int[]{12833, 1});
    }

    SpecialListAdapter$1(SpecialListAdapter adapter, Special special) {
        this.adapter = adapter;
        this.special = special;
    }

    /**
     * Opens the special the way its type says (type, action and args, as IntentRouter takes them);
     * a special without a type opens its goods list.
     */
    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(special.getType())) {
            IntentRouter.open(SpecialListAdapter.getActivityOf(adapter), special.getSpecialName(), IntentRouter.TYPE_CLASS,
                    SpecialGoodsListActivity.class.getName(), "specialId=" + special.getSpecialId());
        } else {
            IntentRouter.open(SpecialListAdapter.getActivityOf(adapter), special.getSpecialName(), special.getType(),
                    special.getAction(), special.getArgs());
        }
    }
}
