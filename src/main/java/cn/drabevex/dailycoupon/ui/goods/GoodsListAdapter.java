/*
 * Binds each goods item in a header/footer-aware list row: image, name, three formatted prices and
 * sold count, plus a click listener per row. Price text comes from GoodsUrlHelper, and the click
 * listener reaches the adapter's activity through the static getActivityOf accessor.
 */
package cn.drabevex.dailycoupon.ui.goods;

import android.widget.ImageView;
import android.widget.TextView;

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper.CommonHeaderFooterAdapter;

public class GoodsListAdapter
  extends CommonHeaderFooterAdapter
{
  static {
    fixHelper.fixfunc(new int[]{3763, 3764});
  }

  /**
   * Package-level access to the adapter's activity, used by the row click listener to open the
   * detail screen.
   */
  static EasyActivity getActivityOf(GoodsListAdapter adapter) {
    return adapter.activity;
  }

  /**
   * Without a layout id the goods_list_item layout is used; any other layout must contain the same
   * view ids bindGoods looks up.
   */
  public GoodsListAdapter(EasyActivity activity)
  {
    this(activity, R.layout.goods_list_item);
  }
  
  public GoodsListAdapter(EasyActivity activity, int layoutId)
  {
    super(activity, layoutId);
  }
  
  /**
   * Shows the goods' image, name, sale price, price after the coupon, coupon value and sold
   * count; a tap on the row opens the goods' detail.
   */
  public void bindGoods(ViewHolder holder, Goods goods, int position)
  {
    // Glide shows the default image until the goods image loads.
    Glide.with(activity).load(goods.getGoodsImg()).placeholder(R.drawable.image_default)
            .into(holder.<ImageView>getView(R.id.goods_list_item_image));
    holder.<TextView>getView(R.id.goods_list_item_name).setText(goods.getGoodsName());
    holder.<TextView>getView(R.id.goods_list_item_sale_price)
            .setText(activity.getString(R.string.widgets_goods_sale_price, GoodsUrlHelper.formatSalePrice(goods)));
    holder.<TextView>getView(R.id.goods_list_item_final_price)
            .setText(activity.getString(R.string.widgets_goods_final_price, GoodsUrlHelper.formatFinalPrice(goods)));
    holder.<TextView>getView(R.id.goods_list_item_coupon_value)
            .setText(activity.getString(R.string.widgets_goods_coupon_value, GoodsUrlHelper.formatCouponValue(goods)));
    holder.<TextView>getView(R.id.goods_list_item_sell_num)
            .setText(activity.getString(R.string.widgets_goods_sell_num, goods.getSellNum()));
    // A new listener is set on every bind, so a recycled row always opens the goods it currently
    // shows.
    holder.getConvertView().setOnClickListener(new GoodsListAdapter$1(this, goods));
  }
  
  @Override
  public void convert(ViewHolder holder, Object item, int position)
  {
    bindGoods(holder, (Goods) item, position);
  }
}
