package com.dalviria.easyandroid.view.swipyrefreshlayout;

/**
 * Edges of the list a RefreshLayout reacts to: pull down to refresh (TOP), load at the bottom
 * (BOTTOM), or both.
 */
public enum SwipyRefreshLayoutDirection {
    TOP,
    BOTTOM,
    BOTH
}
