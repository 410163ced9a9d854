/*
 * Click listener for one row of the goods chooser. It returns that row's goods to the screen that
 * started the chooser and closes it. One listener is created for each bind, holding the goods
 * bound at that moment.
 */
package cn.drabevex.android.circle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.drabevex.dailycoupon.ui.goods.Goods;

import com.ali.fixHelper;

class CircleGoodsChooseActivity$ChooseGoodsAdapter$1 implements View.OnClickListener {
    final CircleGoodsChooseActivity.ChooseGoodsAdapter adapter;
    final Goods goods;

    static {
        // registers this class's native methods
        fixHelper.fixfunc(new int[]{3994, 1});
    }

    CircleGoodsChooseActivity$ChooseGoodsAdapter$1(final CircleGoodsChooseActivity.ChooseGoodsAdapter adapter, final Goods goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    /**
     * The goods chosen goes back to the publish screen (EXTRA_GOODS).
     */
    @Override
    public void onClick(final View view) {
        // CirclePostAddActivity reads this extra with getSerializableExtra under
        // REQUEST_GOODS_SELECTOR and adds the goods to its goods list.
        adapter.activity.setResult(Activity.RESULT_OK, new Intent().putExtra(CirclePostAddActivity.EXTRA_GOODS, goods));
        // Finishing delivers RESULT_OK and the intent to the caller's onActivityResult.
        adapter.activity.finish();
    }
}
