package cn.drabevex.dailycoupon.ui.special;

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.view.recyclerview.adapter.CommonAdapter;
import com.dalviria.easyandroid.view.recyclerview.adapter.CommonViewHolder;

/**
 * List adapter that inflates special_list_item for each row.
 */
public class SpecialListAdapter extends CommonAdapter {

    // method bodies are restored at runtime by fixHelper
    static {
        fixHelper.fixfunc(new int[]{9349, 9350});
    }

    static EasyActivity access$4900(SpecialListAdapter adapter) {
        return adapter.activity;
    }

    static EasyActivity access$5000(SpecialListAdapter adapter) {
        return adapter.activity;
    }

    public SpecialListAdapter(EasyActivity activity) {
        super(activity, R.layout.special_list_item);
    }

    /**
     * Typed binder for one Special, separate from the Object-typed bindItem override.
     */
    public native void bindSpecial(CommonViewHolder holder, Special item, int position);

    @Override
    public native void bindItem(CommonViewHolder holder, Object item, int position);
}
