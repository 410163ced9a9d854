package cn.drabevex.duobao360.ui.home;

import cn.drabevex.duobao360.api.DaogouApi;

import com.ali.fixHelper;

/**
 * Same shape as HomeFragment$2, but it is a separate class with its own native handlers, so its
 * behaviour can differ.
 */
class HomeFragment$3 extends DaogouApi.HomeDetailCallback {
    final HomeFragment val$a;

    static {
        fixHelper.fixfunc(new int[]{11097, 11098});
    }

    HomeFragment$3(HomeFragment fragment) {
        super();
        val$a = fragment;
    }

    @Override
    public native void onSuccess(DaogouApi.HomeDetail result, int statusCode);

    @Override
    public native void onSuccess(Object result, int statusCode);
}
