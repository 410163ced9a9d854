// Stand-in for the Umeng Share SDK's UMImage: an image to share (here a drawable resource) with its
// title, thumbnail and description.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public final int resId;

    public String title;

    public UMImage thumb;

    public String description;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
