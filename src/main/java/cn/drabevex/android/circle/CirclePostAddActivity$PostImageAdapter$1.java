package cn.drabevex.android.circle;

import android.view.View;

import com.ali.fixHelper;

/**
 * Only the adapter is captured, with no per-row data, so one instance behaves the same on any row.
 */
class CirclePostAddActivity$PostImageAdapter$1 implements View.OnClickListener {
    final CirclePostAddActivity.PostImageAdapter adapter;

    static {
        // registers this class's native methods
        fixHelper.fixfunc(new int[]{2983, 1});
    }

    CirclePostAddActivity$PostImageAdapter$1(CirclePostAddActivity.PostImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public native void onClick(View view);
}
