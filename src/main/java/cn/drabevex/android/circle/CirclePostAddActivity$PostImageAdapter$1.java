package cn.drabevex.android.circle;

import android.view.View;

import com.ali.fixHelper;
import com.dalviria.easyandroid.imageselector.ImageSelectorBuilder;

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

    /**
     * The add cell opens the image picker with the images chosen so far. The cell is inflated with
     * the publish screen, which is its context.
     */
    @Override
    public void onClick(View view) {
        CirclePostAddActivity activity = (CirclePostAddActivity) view.getContext();
        ImageSelectorBuilder.create().setShowCamera(true).setMultiMode(true).setMaxCount(CirclePostAddActivity.MAX_IMAGE_COUNT)
                .setSelectedPaths(activity.mChoosenPicList).start(activity, CirclePostAddActivity.REQUEST_IMAGE_SELECTOR);
    }
}
