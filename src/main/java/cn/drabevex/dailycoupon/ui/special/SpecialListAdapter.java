package cn.drabevex.dailycoupon.ui.special;

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper.CommonHeaderFooterAdapter;

/**
 * List adapter that inflates special_list_item for each row.
 */
public class SpecialListAdapter extends CommonHeaderFooterAdapter {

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
     * Typed binder for one Special, separate from the Object-typed convert override.
     */
    public native void bindSpecial(ViewHolder holder, Special item, int position);

    @Override
    public native void convert(ViewHolder holder, Object item, int position);
}
