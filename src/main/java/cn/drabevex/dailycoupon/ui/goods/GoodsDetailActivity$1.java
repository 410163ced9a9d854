/*
 * Share action of the goods detail page's title bar. It reads the activity's goods through
 * getGoodsOf, which is null until the detail reply arrives; until then a tap does nothing.
 * Otherwise the share board gets the link built by GoodsUrlHelper, the goods name as title, a text
 * holding the final and sale prices, and the launcher icon as picture.
 */
package cn.drabevex.dailycoupon.ui.goods;

import android.view.View;

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.dalviria.easyandroid.util.umeng.UmengShare;
import com.dalviria.easyandroid.view.titlebar.TitleBar;
import com.umeng.socialize.media.UMImage;

class GoodsDetailActivity$1 extends TitleBar.BaseAction
{
    final GoodsDetailActivity activity;

    static
    {
    	fixHelper.fixfunc(new int[] {
    		6688, 1
    	});
    }

    /**
     * Shares the goods' page (with the user's id when logged in) with its name and prices, once it
     * has loaded.
     */
    @Override
    public void perform(View view)
    {
    	Goods goods = GoodsDetailActivity.getGoodsOf(activity);
    	if (goods != null) {
    		UmengShare.shareBoard(activity, GoodsUrlHelper.buildShareUrl(activity, goods), goods.getGoodsName(),
    				activity.getString(R.string.goods_detail_share_content, GoodsUrlHelper.formatFinalPrice(goods),
    						GoodsUrlHelper.formatSalePrice(goods)), new UMImage(activity, R.drawable.ic_launcher), null);
    	}
    }

    GoodsDetailActivity$1(GoodsDetailActivity activity, int iconId)
    {
    	super(iconId);
    	this.activity = activity;
    }
}
