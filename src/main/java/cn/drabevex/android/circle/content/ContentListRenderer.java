/*
 * Appends one view per ContentInfo entry to a LinearLayout: "image" entries become a square image
 * loaded by Glide, and "text" entries become a text view. The match is case-sensitive, unlike
 * ContentInfoExtractor, and entries of any other type are skipped. As with the biz cards, existing
 * children are kept.
 */
package cn.drabevex.android.circle.content;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.drabevex.android.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalviria.easyandroid.bind.ViewFinder;
import com.dalviria.easyandroid.util.image.ImageQualityHelper;
import com.dalviria.easyandroid.view.squareview.SquareImageView;

import java.util.List;

public class ContentListRenderer {

    // 根据contentinfo对象列表渲染列表
    public static void renderContentItems(LinearLayout layout, List<ContentInfo> list) {
        if (layout != null) {
            for (int i = 0; list != null && i < list.size(); i++) {
                ContentInfo contentInfo = list.get(i);

                if (TextUtils.equals(contentInfo.getDataType(), "image")) {
                    View view = LayoutInflater.from(layout.getContext()).inflate(R.layout.circle_post_content_data_image_layout, layout, false);
                    final SquareImageView imageView = ViewFinder.findViewById(view, R.id.circle_post_content_data_image);
                    // The image stays hidden until Glide delivers a drawable. onResourceReady both
                    // sets the drawable and makes the view visible, so an image that never loads
                    // leaves no visible view.
                    imageView.setVisibility(View.GONE);
                    // The URL goes through adjustImageUrl twice, first with the extra argument 3
                    // and then with the two-argument form.
                    String url = ImageQualityHelper.adjustImageUrl(layout.getContext(), contentInfo.getDataContent(), 3);
                    Glide.with(layout.getContext()).load(ImageQualityHelper.adjustImageUrl(layout.getContext(), url))
                            .placeholder(R.drawable.image_default)
                            .error(R.drawable.image_default)
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> cVar) {
                                    imageView.setImageDrawable(resource);
                                    imageView.setVisibility(View.VISIBLE);
                                }
                            });

                    layout.addView(view);
                }
                if (TextUtils.equals(contentInfo.getDataType(), "text")) {
                    View view = LayoutInflater.from(layout.getContext()).inflate(R.layout.circle_post_content_data_text_layout, layout, false);
                    // Concatenating with "" makes null content appear as "null".
                    ViewFinder.<TextView>findViewById(view, R.id.circle_post_content_data_text).setText("" + contentInfo.getDataContent());

                    layout.addView(view);
                }
            }
        }
    }

}
