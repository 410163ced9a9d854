package cn.drabevex.duobao360.ui.circle;

import cn.drabevex.duobao360.api.DaogouApi;

import com.ali.fixHelper;

/**
 * A second, separate index callback for the fragment. It also overrides both onSuccess overloads.
 */
class CircleFragment$4 extends DaogouApi.IndexDetailCallback {
    final CircleFragment fragment;
    static {
        fixHelper.fixfunc(new int[]{9595, 9596});
    }

    CircleFragment$4(CircleFragment circleFragment) {
        super();
        this.fragment = circleFragment;
    }
    @Override
    public native void onSuccess(DaogouApi.IndexDetail data, int id);
    @Override
    public native void onSuccess(Object o, int id);

}
