package cn.drabevex.android.circle;

import android.view.View;

import com.ali.fixHelper;

/**
 * Captures the image path at bind time; a recycled row needs a new listener to refer to a
 * different path.
 */
class CirclePostAddActivity$PostImageAdapter$2 implements View.OnClickListener {
    final CirclePostAddActivity.PostImageAdapter adapter;
    final String imagePath;

    static {
        // registers this class's native methods
        fixHelper.fixfunc(new int[]{2963, 1});
    }

    CirclePostAddActivity$PostImageAdapter$2(CirclePostAddActivity.PostImageAdapter postImageAdapter, String str) {
        this.adapter = postImageAdapter;
        this.imagePath = str;
    }

    /**
     * The delete mark takes the image off the post. The cell is inflated with the publish screen,
     * which is its context.
     */
    @Override
    public void onClick(View view) {
        CirclePostAddActivity activity = (CirclePostAddActivity) view.getContext();
        activity.mChoosenPicList.remove(imagePath);
        activity.refreshImgItem();
    }
}
