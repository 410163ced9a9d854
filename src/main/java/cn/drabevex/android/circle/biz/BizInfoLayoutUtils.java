/*
 * Builds one card view for each "goods" entry in the list and appends it to the LinearLayout, in
 * list order. Each card shows the entry's image, its title and a description line. When the
 * entry's extra JSON holds both salePrice and couponValue, the description starts with their
 * difference as a coloured, enlarged price. Entries of any other type are skipped. A null parent
 * does nothing, and a null list adds nothing.
 */
package cn.drabevex.android.circle.biz;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.drabevex.android.R;
import cn.drabevex.dailycoupon.ui.goods.GoodsUrlBuilder;

import com.bumptech.glide.Glide;
import com.dalviria.easyandroid.bind.ViewFindUtils;
import com.dalviria.easyandroid.util.character.Spanny;

import java.util.List;

public class BizInfoLayoutUtils {
    public static void addBizInfoGoodsLayout(LinearLayout parent, List<BizInfo> infos) {
        if (parent == null) return;
        // The null check sits in the loop condition, so a null list simply ends the loop before
        // the first pass.
        for (int i = 0; infos != null && i < infos.size(); i++) {
            final BizInfo info = infos.get(i);
            if (TextUtils.equals(info.getBizType(), "goods")) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_post_biz_goods_layout, parent, false);
                // Concatenating with "" turns a null image value into the text "null" rather than
                // passing null on to Glide.
                Glide.with(parent.getContext()).load("" + info.getBizImg()).into((ImageView) ViewFindUtils.findView(view, R.id.circle_post_biz_img));
                ((TextView) ViewFindUtils.findView(view, R.id.circle_post_biz_title)).setText("" + info.getBizTitle());
                Spanny spanny = new Spanny();
                // Both keys must be present. With salePrice 59.9 and couponValue 10, formatPrice
                // receives 49.9. With only one key, the description is just the fixed link text.
                if (info.getBizExtra() != null && info.getBizExtra().has("salePrice") && info.getBizExtra().has("couponValue")) {
                    spanny.append("￥", new ForegroundColorSpan(ContextCompat.getColor(parent.getContext(), R.color.easy_action_color)))
                            .append(GoodsUrlBuilder.formatPrice(info.getBizExtra().get("salePrice").getAsDouble() - info.getBizExtra().get("couponValue").getAsDouble()), new RelativeSizeSpan(1.5f),new ForegroundColorSpan(ContextCompat.getColor(parent.getContext(), R.color.easy_action_color)))
                            .append(" 券后价        ");
                }
                spanny.append("立即查看>>");
                ((TextView) ViewFindUtils.findView(view, R.id.circle_post_biz_desc)).setText(spanny);
                // Attaches the source entry to the view under the app_name id, so it can be read
                // back from the view later.
                view.setTag(R.string.app_name, info);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // Added as soon as it is built, so cards appear in the same order as their
                // entries.
                parent.addView(view);
            }
        }
    }
}
