/*
 * Binds one CirclePost to a list row. The row shows the title, the first usable image scaled to
 * half the screen width, the author's avatar and nickname, and the upvote count and icon. Tapping
 * the row opens PostCommentListActivity for the post. Tapping the upvote icon calls
 * CircleHttpClient.postUpvote on an io thread and handles the reply on the main thread. On success
 * the upvote is stored through CircleUtils. The icon view's selected flag and tag connect the
 * click handler with the later reply.
 */
package cn.drabevex.android.circle;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.drabevex.android.circle.content.ContentInfo;

import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.eventbus.ui.EasyObjectEvent;
import com.dalviria.easyandroid.http.OkHttpHelper;
import com.dalviria.easyandroid.util.LogUtils;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper.CommonHeaderFooterAdapter;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class CirclePostListAdapter extends CommonHeaderFooterAdapter<CirclePost> {
	
	public CirclePostListAdapter(EasyActivity activity) {
		this(activity, 0);
	}
	
	/**
	 * Any itemIndex other than 0 picks the alternate row layout. Both layouts must contain every
	 * view id that convert looks up, because the lookups are used without null checks.
	 */
	public CirclePostListAdapter(EasyActivity activity, int itemIndex) {
		super(activity, itemIndex == 0 ? R.layout.lay_circle_post_list_item : R.layout.lay_circle_post_list_item_1);
	}
	
	@Override
	public void convert(final ViewHolder holder, final CirclePost item, final int position) {
		// Nothing is bound when the holder has no view or the item is null.
		if (holder.getConvertView() == null) return;
		if (item == null) return;

		// 内容
		((TextView)holder.getConvertView().findViewById(R.id.tv_circle_post_list_item_title)).setText(item.getPostTitle());
		// 图片
		ImageView ivImg = (ImageView) holder.getConvertView().findViewById(R.id.iv_circle_post_list_item_image);
		// Only the first image from getItemContentImageList is shown; any further images are not
		// displayed in the row.
		ArrayList<ContentInfo> images = getItemContentImageList(item);
		if (images.size() > 0) {
			ivImg.setVisibility(View.VISIBLE);
			//图片宽高
			float width = Float.parseFloat(images.get(0).getWidth());
			float height = Float.parseFloat(images.get(0).getHeight());
			//布局宽度/高度/比例
			int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
			int w = screenWidth/2;
			// Keeps the image's aspect ratio at half the screen width. Example: a 1080 screen and
			// an 800x600 image give w = 540 and h = 600*540/800 = 405. The sizes are read as decimals,
			// so a size such as 800.5 works too.
			int h = (int) (height*w/width);
			// ImageView
			ivImg.setLayoutParams(new LinearLayout.LayoutParams(w, h));
			OkHttpHelper.displayImage(activity, images.get(0).getSrc(), ivImg);
		} else {
			// GONE rather than INVISIBLE, so a post without a usable image takes up no image space
			// in the row.
			ivImg.setVisibility(View.GONE);
		}

		// 用户
		ImageView ivUserImg = (ImageView) holder.getConvertView().findViewById(R.id.iv_circle_post_list_item_user_img);
		TextView tvUserName = (TextView) holder.getConvertView().findViewById(R.id.tv_circle_post_list_item_user_name);
		// The whole author block is hidden when userInfo is null, so a reused row never keeps
		// showing an earlier post's author.
		if (item.getUserInfo() != null) {
			holder.getConvertView().findViewById(R.id.ll_circle_post_list_item_user_info).setVisibility(View.VISIBLE);
			// The default user photo resource is passed to displayImage along with the post's
			// image URL.
			OkHttpHelper.displayImage(activity, item.getUserInfo().getUserImageUrl(), ivUserImg, R.mipmap.icon_user_photo_default);
			tvUserName.setText(item.getUserInfo().getUserNickname());
		} else {
			holder.getConvertView().findViewById(R.id.ll_circle_post_list_item_user_info).setVisibility(View.GONE);
		}

		// 赞
		TextView tvUpvoteNum = (TextView) holder.getConvertView().findViewById(R.id.tv_circle_post_list_item_upvote_num);
		int upvoteNum = item.getPostUpvote();
		// A count of 0 or below shows a fixed label instead of a number.
		tvUpvoteNum.setText(upvoteNum > 0 ? (upvoteNum + "") : "点赞");
		// 点赞状态
		ImageView ivUpvote = (ImageView) holder.getConvertView().findViewById(R.id.iv_circle_post_list_item_upvote);
		// The icon state comes from the flag stored by CircleUtils, not from any field of the
		// post, so it shows upvotes recorded by this app.
		boolean selected = CircleUtils.isCirclePostSelected(activity, item);
		ivUpvote.setImageResource(!selected ? R.mipmap.icon_circle_post_item_upvote : R.mipmap.icon_circle_post_item_upvote_selected);
		// The tag tells an upvote result whether the icon still shows this post.
		ivUpvote.setTag(item);
		// 点击事件
		holder.getConvertView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The whole row opens the post's comment screen; the upvote icon has its own
				// listener below.
				Intent intent = PostCommentListActivity.newIntent(v.getContext(), item);
				activity.startActivity(intent);
			}
		});
		ivUpvote.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				if (v.isSelected()) {
					return;
				}
				// A post already stored as upvoted sends nothing, so a successful upvote is
				// recorded at most once per post.
				if(!CircleUtils.isCirclePostSelected(v.getContext(), item)) {
					// Selected marks a request on its way: taps meanwhile send nothing.
					v.setSelected(true);
					// 在后台线程请求，结果回到主线程处理
					Observable.defer(new Func0<Observable<EasyObjectEvent<String>>>() {
						@Override
						public Observable<EasyObjectEvent<String>> call() {
							return Observable.just(CircleHttpClient.postUpvote(activity, item.getPostId()));
						}
					}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<EasyObjectEvent<String>>() {
						@Override
						public void call(EasyObjectEvent<String> event) {
							// Cleared on every reply, so the icon takes taps again, including a
							// retry after the server refuses.
							v.setSelected(false);
							// On success the state is persisted before the icon changes, so a
							// later rebind also shows the selected icon. A recycled icon that
							// shows another post now keeps its own.
							if (event.isSuccess()) {
								// 点赞操作
								CircleUtils.setCirclePostSelected(v.getContext(), item, true);
								if (v.getTag() == item) ((ImageView)v).setImageResource(R.mipmap.icon_circle_post_item_upvote_selected);
							} else {
								Toast.makeText(v.getContext(), event.getMessage() + "", Toast.LENGTH_SHORT).show();
							}
						}
					}, new Action1<Throwable>() {
						@Override
						public void call(Throwable throwable) {
							// The error path also clears the flag. Without this, a failed request
							// would leave the icon ignoring all further taps.
							v.setSelected(false);
							if (throwable != null) LogUtils.logError("" + throwable.toString());
							Toast.makeText(v.getContext(), "点赞失败，请重试", Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		});
	}

	/**
	 * 获取图片列表
	 * @param item
	 */
	public ArrayList<ContentInfo> getItemContentImageList(CirclePost item) {
		// Returns a new list, in content order, of each entry whose type and action are both
		// "image" and whose src, width and height are all non-empty. A null or empty postContent
		// gives an empty list rather than null, which convert relies on when it calls size.
		ArrayList<ContentInfo> images = new ArrayList<>();
		if (item.getPostContent() != null && item.getPostContent().size() > 0) {
			for (ContentInfo content : item.getPostContent()) {
				if (TextUtils.equals("image", content.getType())
						&& TextUtils.equals("image", content.getAction()) ) {
					// Width and height are required because convert parses them to size the image
					// view.
					if (!TextUtils.isEmpty(content.getSrc())
							&& !TextUtils.isEmpty(content.getWidth())
							&& !TextUtils.isEmpty(content.getHeight())) {
						images.add(content);
					}
				}
			}
		}
		return images;
	}
	
}
