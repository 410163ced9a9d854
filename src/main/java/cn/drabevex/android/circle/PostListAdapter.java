package cn.drabevex.android.circle;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.drabevex.android.R;
import cn.drabevex.android.circle.biz.BizCardListRenderer;
import cn.drabevex.android.circle.content.ContentInfo;
import cn.drabevex.android.circle.content.ContentListRenderer;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper.CommonHeaderFooterAdapter;

import java.util.ArrayList;

/**
 * Adapter for post rows. The default layout is R.layout.circle_post_list_item.
 */
public class PostListAdapter extends CommonHeaderFooterAdapter {

    static {
        fixHelper.fixfunc(new int[]{6834, 6835, 6836});
    }

    /**
     * The activity the rows belong to, for the row listeners.
     */
    static EasyActivity getActivityOf(PostListAdapter adapter) {
        return adapter.activity;
    }

    public PostListAdapter(EasyActivity easyActivity) {
        super(easyActivity, R.layout.circle_post_list_item);
    }

    /**
     * Lets a caller reuse the post binding with a different row layout.
     */
    public PostListAdapter(EasyActivity easyActivity, int layout) {
        super(easyActivity, layout);
    }

    @Override
    public void convert(ViewHolder holder, Object data, int position) {
        bindPost(holder, (CirclePost) data, position);
    }

    /**
     * Shows the author (avatar and nickname; hidden when the post has none), the title, the
     * contents of getPostContents, the goods cards and the upvote count, selected once this device
     * upvoted the post. A tap on the upvote count upvotes, a tap on the row opens the post.
     */
    public void bindPost(ViewHolder holder, CirclePost data, int position) {
        View userLayout = holder.getView(R.id.circle_post_list_item_user);
        if (data.getUserInfo() != null) {
            userLayout.setVisibility(View.VISIBLE);
            Glide.with(activity).load(data.getUserInfo().getUserImageUrl()).placeholder(R.drawable.image_default)
                    .into(holder.<ImageView>getView(R.id.circle_post_list_item_avatar));
            holder.<TextView>getView(R.id.circle_post_list_item_nickname).setText(data.getUserInfo().getUserNickname());
        } else {
            userLayout.setVisibility(View.GONE);
        }
        holder.<TextView>getView(R.id.circle_post_list_item_title).setText(data.getPostTitle());

        // The renderers append, so a recycled row is emptied first.
        LinearLayout contentLayout = holder.getView(R.id.circle_post_list_item_content);
        contentLayout.removeAllViews();
        ContentListRenderer.renderContentItems(contentLayout, getPostContents(data));
        LinearLayout bizLayout = holder.getView(R.id.circle_post_list_item_biz);
        bizLayout.removeAllViews();
        BizCardListRenderer.renderBizCards(bizLayout, data.getBizData());

        TextView upvoteView = holder.getView(R.id.circle_post_list_item_upvote);
        int upvoteNum = data.getPostUpvote();
        upvoteView.setText(upvoteNum > 0 ? activity.getString(R.string.widgets_post_upvote_count, upvoteNum)
                : activity.getString(R.string.widgets_post_upvote));
        upvoteView.setSelected(PostReadStore.isPostRead(activity, data));
        // The tag tells an upvote result whether the row still shows this post.
        upvoteView.setTag(data);
        upvoteView.setOnClickListener(new PostListAdapter$1(this, holder, data));
        holder.getConvertView().setOnClickListener(new PostListAdapter$2(this, data));
    }

    /**
     * The contents a row shows: the post's first text, then its images, in their order.
     */
    public ArrayList<ContentInfo> getPostContents(CirclePost post) {
        ArrayList<ContentInfo> contents = new ArrayList<>();
        ArrayList<ContentInfo> images = new ArrayList<>();
        for (int i = 0; post.getPostContent() != null && i < post.getPostContent().size(); i++) {
            ContentInfo contentInfo = post.getPostContent().get(i);
            if (TextUtils.equals(contentInfo.getDataType(), "text") && contents.isEmpty()) {
                contents.add(contentInfo);
            } else if (TextUtils.equals(contentInfo.getDataType(), "image")) {
                images.add(contentInfo);
            }
        }
        contents.addAll(images);
        return contents;
    }
}
