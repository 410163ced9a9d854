/*
 * Response callback for loading more goods: the typed onSuccess hands the HomeDetail to
 * HomeFragment.onEventMainThread tagged REQUEST_LOAD, which appends its goods without touching the
 * header; the request id is not used.
 */
package cn.drabevex.duobao360.ui.home;

import cn.drabevex.duobao360.api.DaogouApi;

import com.ali.fixHelper;

/**
 * Load-more callback: hands the next page to the fragment to append.
 */
class HomeFragment$3 extends DaogouApi.HomeDetailCallback {
    final HomeFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{11097, 11098});
    }

    HomeFragment$3(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(DaogouApi.HomeDetail result, int id) {
        fragment.onEventMainThread(result, HomeFragment.REQUEST_LOAD);
    }

    @Override
    public void onSuccess(Object result, int id) {
        // Same cast-and-forward as the refresh callback; only the request tag differs.
        onSuccess((DaogouApi.HomeDetail) result, id);
    }
}
