/*
 * Forwards each page-1 circle index result, failures included as code -1, to
 * CircleFragment.onEventMainThread with REQUEST_REFRESH, so the fragment rewrites its header and
 * replaces the list.
 */
package cn.drabevex.duobao360.ui.circle;

import cn.drabevex.duobao360.api.DaogouApi;

import com.ali.fixHelper;

/**
 * Refresh callback: hands page 1 to the fragment as a refresh.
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
    public void onSuccess(DaogouApi.IndexDetail data, int id) {
        fragment.onEventMainThread(data, CircleFragment.REQUEST_REFRESH);
    }
    /**
     * Casts the parsed result back to IndexDetail for the typed handler.
     */
    @Override
    public void onSuccess(Object data, int id) {
        onSuccess((DaogouApi.IndexDetail) data, id);
    }

}
