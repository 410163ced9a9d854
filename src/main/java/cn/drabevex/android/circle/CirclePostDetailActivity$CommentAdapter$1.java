package cn.drabevex.android.circle;

import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.drabevex.android.R;
import cn.drabevex.android.user.UserBaseUtils;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;

/**
 * A tap on a comment: a logged-in user picks upvote or report (CircleApi's comment actions).
 * Captures the comment bound at creation; RecyclerView may later rebind holder to another row, so
 * holder and comment can then disagree.
 */
class CirclePostDetailActivity$CommentAdapter$1 implements View.OnClickListener {
    final CirclePostDetailActivity.CommentAdapter adapter;
    final ViewHolder holder;
    final CirclePostComment comment;

    static {
        fixHelper.fixfunc(new int[]{2727, 1});
    }
    
    CirclePostDetailActivity$CommentAdapter$1(CirclePostDetailActivity.CommentAdapter adapter, ViewHolder holder, CirclePostComment comment) {
        this.adapter = adapter;
        this.holder = holder;
        this.comment = comment;
    }
    
    @Override
    public void onClick(View v) {
        EasyActivity activity = adapter.getDetailActivity();
        if (UserBaseUtils.getCurUser(activity, true) != null) {
            new AlertDialog.Builder(activity).setItems(R.array.circle_comment_actions,
                    new CirclePostDetailActivity$CommentAdapter$1$1(this)).show();
        }
    }
}
