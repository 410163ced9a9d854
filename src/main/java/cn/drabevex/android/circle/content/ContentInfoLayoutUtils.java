/*
 * Turns a post's content entries into views appended to the LinearLayout in list order. "image"
 * entries become a SquareImageView that Glide fills asynchronously, and "text" entries become a
 * TextView. Entries of other types are skipped. Each image view starts with weights (2, 1). After
 * the first load the callback measures the drawable's aspect ratio. An image wider than 2:1
 * switches the view to (2, 2) and is requested again without centerCrop. Any other image keeps (2,
 * 1) and shows the drawable already loaded.
 */
package cn.drabevex.android.circle.content;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.drabevex.android.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalviria.easyandroid.bind.ViewFindUtils;
import com.dalviria.easyandroid.util.image.ImageQualityHelper;
import com.dalviria.easyandroid.view.squareview.SquareImageView;

import java.util.List;

public class ContentInfoLayoutUtils {
    public static void addContentInfoLayout(LinearLayout parent, List<ContentInfo> infos) {
        if (parent == null) return;
        // A null list is handled in the loop condition and adds nothing.
        for (int i = 0; infos != null && i < infos.size(); i++) {
            ContentInfo info = infos.get(i);
            if (TextUtils.equals(info.getDataType(), "image")) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_post_content_data_image_layout, parent, false);
                final SquareImageView squareImage = (SquareImageView) ViewFindUtils.findView(view, R.id.circle_post_content_data_image);
                // Preset to the pair used for ordinary images. The view keeps it unless the loaded
                // image turns out wider than 2:1.
                squareImage.setSquareWeight(2, 1);
                // Held in a final local so that the second request in the callback loads exactly
                // the same adjusted URL.
                final String pic = ImageQualityHelper.adjustImageUrl(parent.getContext(), info.getDataContent(), 1);
                Glide.with(parent.getContext()).load(pic)
                        .placeholder(R.drawable.image_default)
                        .error(R.drawable.image_default)
                        .centerCrop()
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                                // Float division: 1200x400 gives 3.0 and takes the wide branch,
                                // while 800x600 gives about 1.33 and takes the else branch. A zero
                                // height gives Infinity (wide branch), or NaN if both sizes are
                                // zero (else branch).
                                float rw = (float) resource.getIntrinsicWidth() / resource.getIntrinsicHeight();
                                if (rw > 2) {
                                    squareImage.setSquareWeight(2, 2);
                                    // This request has no centerCrop, so the wide image is not
                                    // cropped by this load.
                                    Glide.with(parent.getContext()).load(pic)
                                            .placeholder(R.drawable.image_default)
                                            .error(R.drawable.image_default)
                                            .into(new SimpleTarget<GlideDrawable>() {
                                                @Override
                                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                                                    squareImage.setImageDrawable(resource);
                                                }
                                            });
                                    ((ViewGroup.MarginLayoutParams) squareImage.getLayoutParams()).bottomMargin = 0;
                                } else {
                                    squareImage.setSquareWeight(2, 1);
                                    squareImage.setImageDrawable(resource);
                                    ((ViewGroup.MarginLayoutParams) squareImage.getLayoutParams()).bottomMargin = 0;
                                }
                            }
                        });
                // The view is added at once, and the image arrives later through the callback.
                parent.addView(view);
            }
            // A plain if rather than else-if. Since the two type strings differ, at most one
            // branch runs for an entry.
            if (TextUtils.equals(info.getDataType(), "text")) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_post_content_data_text_layout, parent, false);
                ((TextView) ViewFindUtils.findView(view, R.id.circle_post_content_data_text)).setText("" + info.getDataContent());
                parent.addView(view);
            }
        }
    }
}
