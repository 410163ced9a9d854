package cn.drabevex.android.circle;

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper.CommonHeaderFooterAdapter;

/**
 * Adapter for circle rows using R.layout.circle_list_item. Row binding is native.
 */
public class CircleListAdapter extends CommonHeaderFooterAdapter {

    // binds the native methods below to their implementations
    static {
        fixHelper.fixfunc(new int[]{7190, 7191});
    }

    /**
     * All three getters return the same activity field.
     */
    static EasyActivity access$4900(CircleListAdapter adapter) {
        return adapter.activity;
    }

    static EasyActivity access$5000(CircleListAdapter adapter) {
        return adapter.activity;
    }

    static EasyActivity access$5100(CircleListAdapter adapter) {
        return adapter.activity;
    }

    public CircleListAdapter(EasyActivity easyActivity) {
        super(easyActivity, R.layout.circle_list_item);
    }

    @Override
    public native void convert(ViewHolder holder, Object data, int position);

    public native void bindCircle(ViewHolder holder, Circle data, int position);
}
