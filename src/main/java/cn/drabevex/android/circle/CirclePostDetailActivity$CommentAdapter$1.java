package cn.drabevex.android.circle;

import android.view.View;

import com.ali.fixHelper;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;

/**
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
    public native void onClick(View v);
}
