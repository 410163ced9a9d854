/*
 * Binds each Prize to one recycled row. The image loads through Glide, text fields come from
 * string resources, and a progress bar shows how far curQty is toward needQty. Every bind sets a
 * fresh click listener for the prize at that position.
 */
package cn.drabevex.yiyuan.ui.prize;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.drabevex.android.R;
import cn.drabevex.yiyuan.entity.Prize;

import com.bumptech.glide.Glide;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper.CommonHeaderFooterAdapter;

/**
 * Rows of the Prize list in PrizeSearchListActivity, each inflated from
 * cn_drabevex_prize_list_item.
 */
public class PrizeListAdapter extends CommonHeaderFooterAdapter<Prize> {

    public PrizeListAdapter(EasyActivity activity) {
        super(activity, R.layout.cn_drabevex_prize_list_item);
    }

    /**
     * One prize: image, name, period, progress and what remains; a tap opens its detail.
     */
    @Override
    public void convert(ViewHolder holder, final Prize prize, int position) {
        Glide.with(activity).load(prize.getTopPic()).placeholder(R.drawable.image_default)
                .into(holder.<ImageView>getView(R.id.prize_list_item_image));
        holder.<TextView>getView(R.id.prize_list_item_name).setText(prize.getGoodsName());
        holder.<TextView>getView(R.id.prize_list_item_period).setText(activity.getString(R.string.yiyuan_prize_period, prize.getIndexNo()));
        ProgressBar progressBar = holder.getView(R.id.prize_list_item_progress);
        // Max is set before progress so the value is clamped against the new limit; with need 100
        // and cur 37 the bar is 37 percent full.
        progressBar.setMax(prize.getNeedQty());
        progressBar.setProgress(prize.getCurQty());
        // The remaining count is need minus cur: 100 minus 37 gives 63.
        holder.<TextView>getView(R.id.prize_list_item_remain)
                .setText(activity.getString(R.string.yiyuan_prize_remain, prize.getNeedQty() - prize.getCurQty()));
        // Replaced on each bind so a reused row opens the prize it now shows, not an earlier one.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, PrizeDetailActivity.class).putExtra("prizeId", prize.getPrizeId()));
            }
        });
    }
}
