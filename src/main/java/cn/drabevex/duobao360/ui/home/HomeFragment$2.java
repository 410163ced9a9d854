package cn.drabevex.duobao360.ui.home;

import cn.drabevex.duobao360.api.DaogouApi;

import com.ali.fixHelper;

/**
 * Home detail callback. onSuccess receives a typed HomeDetail, while onResult receives a plain
 * Object.
 */
class HomeFragment$2 extends DaogouApi.HomeDetailCallback {
    final HomeFragment val$a;

    static {
        fixHelper.fixfunc(new int[]{11077, 11078});
    }

    HomeFragment$2(HomeFragment fragment) {
        super();
        val$a = fragment;
    }

    @Override
    public native void onSuccess(DaogouApi.HomeDetail result, int statusCode);

    @Override
    public native void onSuccess(Object result, int statusCode);
}
