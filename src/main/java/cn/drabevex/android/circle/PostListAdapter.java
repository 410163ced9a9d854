package cn.drabevex.android.circle;

import cn.drabevex.android.R;
import cn.drabevex.android.circle.content.ContentInfo;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper.CommonHeaderFooterAdapter;

import java.util.ArrayList;

/**
 * Adapter for post rows. The default layout is R.layout.circle_post_list_item.
 */
public class PostListAdapter extends CommonHeaderFooterAdapter {

    // binds the native methods below to their implementations
    static {
        fixHelper.fixfunc(new int[]{6834, 6835, 6836});
    }

    /**
     * All eight getters return the same activity field.
     */
    static EasyActivity access$4900(PostListAdapter adapter) {
        return adapter.activity;
    }

    static EasyActivity access$5000(PostListAdapter adapter) {
        return adapter.activity;
    }

    static EasyActivity access$5100(PostListAdapter adapter) {
        return adapter.activity;
    }

    static EasyActivity access$5200(PostListAdapter adapter) {
        return adapter.activity;
    }

    static EasyActivity access$5300(PostListAdapter adapter) {
        return adapter.activity;
    }

    static EasyActivity access$5400(PostListAdapter adapter) {
        return adapter.activity;
    }

    static EasyActivity access$5500(PostListAdapter adapter) {
        return adapter.activity;
    }

    static EasyActivity access$5600(PostListAdapter adapter) {
        return adapter.activity;
    }

    public PostListAdapter(EasyActivity easyActivity) {
        super(easyActivity, R.layout.circle_post_list_item);
    }

    /**
     * Lets a caller reuse the native post binding with a different row layout.
     */
    public PostListAdapter(EasyActivity easyActivity, int layout) {
        super(easyActivity, layout);
    }

    @Override
    public native void convert(ViewHolder holder, Object data, int position);

    public native void bindPost(ViewHolder holder, CirclePost data, int position);

    /**
     * Native; returns post contents as a list of ContentInfo.
     */
    public native ArrayList<ContentInfo> getPostContents(CirclePost post);
}
