package cn.drabevex.duobao360.ui.circle;

import cn.drabevex.duobao360.api.DaogouApi;

import com.ali.fixHelper;

/**
 * Index callback bound to the fragment. It overrides both onSuccess overloads, replacing the
 * parent's Object version.
 */
class CircleFragment$3 extends DaogouApi.IndexDetailCallback {
    final CircleFragment fragment;
    static {
        fixHelper.fixfunc(new int[]{9529, 9530});
    }
    CircleFragment$3(CircleFragment circleFragment) {
        super();
        this.fragment = circleFragment;
    }
    @Override
    public native void onSuccess(DaogouApi.IndexDetail data, int id);
    @Override
    public native void onSuccess(Object o, int id);

}
