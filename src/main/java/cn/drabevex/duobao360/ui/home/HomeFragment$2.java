/*
 * Response callback for a home refresh: the typed onSuccess hands the HomeDetail to
 * HomeFragment.onEventMainThread tagged REQUEST_REFRESH, which rebuilds the header and replaces
 * the goods; the request id is not used.
 */
package cn.drabevex.duobao360.ui.home;

import cn.drabevex.duobao360.api.DaogouApi;

import com.ali.fixHelper;

/**
 * Refresh callback: hands page 1 to the fragment as a refresh.
 */
class HomeFragment$2 extends DaogouApi.HomeDetailCallback {
    final HomeFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{11077, 11078});
    }

    HomeFragment$2(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(DaogouApi.HomeDetail result, int id) {
        fragment.onEventMainThread(result, HomeFragment.REQUEST_REFRESH);
    }

    @Override
    public void onSuccess(Object result, int id) {
        // The untyped entry casts and forwards, so a result that is not a HomeDetail throws
        // ClassCastException here.
        onSuccess((DaogouApi.HomeDetail) result, id);
    }
}
