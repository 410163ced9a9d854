package com.dalviria.easyandroid.view.swipyrefreshlayout;

/**
 * Listener for load events.
 */
public interface OnLoadListener {

    /**
     * Called when a load is triggered.
     */
    void onLoad();

}
