/*
 * Collects ImageSelectorActivity options as extras on one Intent, then starts the activity for a
 * result. getResultPaths reads the returned paths. Options never set are left to onCreate's
 * defaults: camera tile on, multi mode on, nine images at most.
 */
package com.dalviria.easyandroid.imageselector;

import android.content.Context;
import android.content.Intent;

import com.dalviria.easyandroid.EasyActivity;

import java.util.ArrayList;

public class ImageSelectorBuilder
{
    /**
     * The same Intent is reused across chained setters and by start. buildIntent only adds the
     * target class.
     */
    private Intent intent = new Intent();

    private ImageSelectorBuilder()
    {

    }

    public static ImageSelectorBuilder create()
    {
        return new ImageSelectorBuilder();
    }

    public ImageSelectorBuilder setShowCamera(boolean showCamera)
    {
        intent.putExtra(ImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera);
        return this;
    }

    public ImageSelectorBuilder setMultiMode(boolean multiMode)
    {
        intent.putExtra(ImageSelectorActivity.EXTRA_MULTI_MODE, multiMode);
        return this;
    }

    public ImageSelectorBuilder setMaxCount(int maxCount)
    {
        intent.putExtra(ImageSelectorActivity.EXTRA_MAX_COUNT, maxCount);
        return this;
    }

    public ImageSelectorBuilder setSelectedPaths(ArrayList<String> selectedPaths)
    {
        intent.putExtra(ImageSelectorActivity.EXTRA_SELECTED_LIST, selectedPaths);
        return this;
    }

    public void start(EasyActivity activity, int requestCode)
    {
        activity.startActivityForResult(buildIntent(activity), requestCode);
    }

    private Intent buildIntent(Context context)
    {
        intent.setClass(context, ImageSelectorActivity.class);
        return intent;
    }

    /**
     * Returns an empty list when data is null or lacks EXTRA_RESULT, for instance after the user
     * backed out.
     */
    public static ArrayList<String> getResultPaths(Intent data)
    {
        if (data != null)
        {
            if (data.hasExtra(ImageSelectorActivity.EXTRA_RESULT))
            {
                return data.getStringArrayListExtra(ImageSelectorActivity.EXTRA_RESULT);
            }
        }

        return new ArrayList<>();
    }
}
