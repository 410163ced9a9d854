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
    final SpecialListAdapter this$0;
    final Special val$item;

    static {
        fixHelper.fixfunc(new int[]{12833, 1});
    }

    SpecialListAdapter$1(SpecialListAdapter this$0, Special special) {
        this.this$0 = this$0;
        this.val$item = special;
    }

    /**
     * Opens the special the way its type says (type, action and args, as IntentRouter takes them);
     * a special without a type opens its goods list.
     */
    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(val$item.getType())) {
            IntentRouter.open(SpecialListAdapter.access$5000(this$0), val$item.getSpecialName(), IntentRouter.TYPE_CLASS,
                    SpecialGoodsListActivity.class.getName(), "specialId=" + val$item.getSpecialId());
        } else {
            IntentRouter.open(SpecialListAdapter.access$5000(this$0), val$item.getSpecialName(), val$item.getType(),
                    val$item.getAction(), val$item.getArgs());
        }
    }
}
