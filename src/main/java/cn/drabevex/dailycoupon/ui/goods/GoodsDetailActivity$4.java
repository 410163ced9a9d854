package cn.drabevex.dailycoupon.ui.goods;

import android.view.View;
import android.widget.LinearLayout;

import com.ali.fixHelper;

class GoodsDetailActivity$4
    implements View.OnClickListener
{
    final GoodsDetailActivity activity;

    static
    {
    	fixHelper.fixfunc(new int[] {
    		6666, 1
    	});
    }

    /**
     * A tap on the pictures title folds the description pictures away or out again; with none
     * loaded (they failed) it loads them again.
     */
    @Override
    public void onClick(View view)
    {
    	LinearLayout pictures = GoodsDetailActivity.getPicListLayoutOf(activity);
    	if (pictures.getChildCount() == 0) {
    		activity.updateTaobaoItemInfoPicList();
    	} else {
    		boolean show = pictures.getVisibility() != View.VISIBLE;
    		pictures.setVisibility(show ? View.VISIBLE : View.GONE);
    		GoodsDetailActivity.getPicArrowOf(activity).setRotation(show ? 90 : -90);
    	}
    }

    /**
     * The activity is fixed at construction and cannot be swapped later.
     */
    GoodsDetailActivity$4(GoodsDetailActivity activity)
    {
    	this.activity = activity;
    }
}
