/*
 * Turns a list of BizInfo records into clickable card views appended to a LinearLayout. Only
 * records whose bizType equals BIZ_TYPE_GOODS produce a card. Each card shows the image, the title
 * and a description line built from bizExtra. Each card also keeps its BizInfo as a view tag, so
 * the click handler can send that record's action and args through EasyEventBus.
 */
package cn.drabevex.android.circle.biz;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.drabevex.android.R;
import cn.drabevex.dailycoupon.ui.goods.GoodsUrlHelper;

import com.bumptech.glide.Glide;
import com.dalviria.easyandroid.bind.ViewFinder;
import com.dalviria.easyandroid.eventbus.EasyEventBus;
import com.dalviria.easyandroid.util.image.ImageQualityHelper;
import com.dalviria.easyandroid.util.text.TextJoiner;

import java.util.List;

public class BizCardListRenderer {

    // 根据bizinfo对象列表渲染列表
    public static void renderBizCards(LinearLayout layout, List<BizInfo> list) {
        // A null layout does nothing, and a null list runs no iterations. Nothing is removed from
        // the layout first, so a second call appends a second set of cards.
        if (layout != null) {
            for (int i = 0; list != null && i < list.size(); i++) {
                final BizInfo bizInfo = list.get(i);
                if (TextUtils.equals(bizInfo.getBizType(), BizInfo.BIZ_TYPE_GOODS)) {
                    View view = LayoutInflater.from(layout.getContext()).inflate(R.layout.circle_post_biz_goods_layout, layout, false);
                    Glide.with(layout.getContext()).load(ImageQualityHelper.adjustImageUrl(layout.getContext(), bizInfo.getBizImg()))
                            .into(ViewFinder.<ImageView>findViewById(view, R.id.circle_post_biz_img));
                    // Concatenating with "" makes a null title display as the text "null".
                    ViewFinder.<TextView>findViewById(view, R.id.circle_post_biz_title).setText("" + bizInfo.getBizTitle());

                    TextJoiner textJoiner = new TextJoiner();
                    // The price part needs both keys; without them the line holds only the
                    // trailing link text. The shown price is salePrice minus couponValue, for
                    // example 59.9 - 10 = 49.9, before formatPrice formats it.
                    if (bizInfo.getBizExtra() != null && bizInfo.getBizExtra().has("salePrice") && bizInfo.getBizExtra().has("couponValue")) {
                        textJoiner.add("￥", new ForegroundColorSpan(ContextCompat.getColor(layout.getContext(), R.color.easy_action_color)))
                                .add(GoodsUrlHelper.formatPrice(bizInfo.getBizExtra().get("salePrice").getAsDouble() - bizInfo.getBizExtra().get("couponValue").getAsDouble()), new AbsoluteSizeSpan(18, true), new ForegroundColorSpan(ContextCompat.getColor(layout.getContext(), R.color.easy_action_color)))
                                .add(" 券后价        ");
                    }
                    textJoiner.add("立即查看>>");

                    ViewFinder.<TextView>findViewById(view, R.id.circle_post_biz_desc).setText(textJoiner);

                    // The tag is keyed by a resource id, as View.setTag(int, Object) requires. The
                    // listener reads the record back from the clicked view rather than capturing
                    // the loop variable.
                    view.setTag(R.string.app_name, bizInfo);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BizInfo bizInfo1 = (BizInfo) v.getTag(R.string.app_name);
                            EasyEventBus.sendExecuteEvent(v, bizInfo1.getAction(), bizInfo1.getArgs());
                        }
                    });

                    layout.addView(view);
                }
            }
        }
    }

}
