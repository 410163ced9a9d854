/*
 * Click listener for one goods card on the publish screen. A tap removes that goods from the
 * post's goods list and redraws it, so the goods is not sent with the post.
 */
package cn.drabevex.android.circle;

import android.view.View;

import cn.drabevex.dailycoupon.ui.goods.Goods;

import com.ali.fixHelper;

class CirclePostAddActivity$PostGoodsAdapter$1 implements View.OnClickListener {
    final CirclePostAddActivity.PostGoodsAdapter adapter;
    final Goods goods;

    static {
        // registers this class's native methods
        fixHelper.fixfunc(new int[]{861, 1});
    }

    CirclePostAddActivity$PostGoodsAdapter$1(final CirclePostAddActivity.PostGoodsAdapter adapter, final Goods goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    /**
     * A tap takes the goods off the post.
     */
    @Override
    public void onClick(final View view) {
        // List.remove(Object) drops only the first element equal to the goods, so goods added
        // twice need two taps.
        adapter.getDataList().remove(goods);
        // The whole list is redrawn, since the removed row's position is not tracked.
        adapter.notifyDataSetChanged();
    }
}
