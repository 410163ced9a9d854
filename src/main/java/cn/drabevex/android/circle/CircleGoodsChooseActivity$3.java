/*
 * Callback for the goods request sent by CircleGoodsChooseActivity.onLoad. It forwards each loaded
 * page to the activity tagged REQUEST_LOAD, so the page is appended to the rows already shown.
 */
package cn.drabevex.android.circle;

import cn.drabevex.dailycoupon.ui.goods.GoodsApi.GoodsListCallback;
import cn.drabevex.dailycoupon.ui.goods.GoodsApi.GoodsListResult;

import com.ali.fixHelper;

class CircleGoodsChooseActivity$3 extends GoodsListCallback {
    final CircleGoodsChooseActivity activity;

    static {
        // registers this class's native methods
        fixHelper.fixfunc(new int[]{12938, 12939});
    }

    CircleGoodsChooseActivity$3(CircleGoodsChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(GoodsListResult goodsListResult, int id) {
        // With REQUEST_LOAD, a failed page leaves the existing rows in place rather than clearing
        // them.
        activity.onEventMainThread(goodsListResult, CircleListFragment.REQUEST_LOAD);
    }

    @Override
    public void onSuccess(Object result, int id) {
        super.onSuccess(result, id);
    }
}
