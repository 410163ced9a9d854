/*
 * Forwards each next-page result, failures included as code -1, to
 * CircleFragment.onEventMainThread with REQUEST_LOAD, so posts are appended and the header is left
 * alone.
 */
package cn.drabevex.duobao360.ui.circle;

import cn.drabevex.duobao360.api.DaogouApi;

import com.ali.fixHelper;

/**
 * Load-more callback: hands the next page to the fragment to append.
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
    public void onSuccess(DaogouApi.IndexDetail data, int id) {
        fragment.onEventMainThread(data, CircleFragment.REQUEST_LOAD);
    }
    /**
     * Casts the parsed result back to IndexDetail for the typed handler.
     */
    @Override
    public void onSuccess(Object data, int id) {
        onSuccess((DaogouApi.IndexDetail) data, id);
    }

}
