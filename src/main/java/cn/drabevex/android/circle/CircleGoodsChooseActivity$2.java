/*
 * Callback for the goods request sent by CircleGoodsChooseActivity.onRefresh. It forwards each
 * loaded page to the activity tagged REQUEST_REFRESH, so the page replaces the list instead of
 * being appended.
 */
package cn.drabevex.android.circle;

import cn.drabevex.dailycoupon.ui.goods.GoodsApi.GoodsListCallback;
import cn.drabevex.dailycoupon.ui.goods.GoodsApi.GoodsListResult;

import com.ali.fixHelper;

class CircleGoodsChooseActivity$2 extends GoodsListCallback {
    final CircleGoodsChooseActivity activity;

    static {
        // registers this class's native methods
        fixHelper.fixfunc(new int[]{12816, 12817});
    }

    CircleGoodsChooseActivity$2(CircleGoodsChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(GoodsListResult goodsListResult, int id) {
        // The tag is what makes onEventMainThread clear the list on failure and pass refresh=true
        // to showPage.
        activity.onEventMainThread(goodsListResult, CircleListFragment.REQUEST_REFRESH);
    }

    @Override
    public void onSuccess(Object result, int id) {
        super.onSuccess(result, id);
    }
}
