/*
 * Helpers that make wrapper rows full width. onAttachedToRecyclerView installs a grid
 * SpanSizeLookup that defers to a SpanSizeCallback, handing it the previous lookup for ordinary
 * rows. setFullSpan flags staggered-grid items. Other layout managers are left unchanged.
 */
package com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

public class WrapperUtils
{
public static void onAttachedToRecyclerView(RecyclerView recyclerView, final SpanSizeCallback callback)
{

RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
if (manager instanceof GridLayoutManager)
{
    final GridLayoutManager gridManager = (GridLayoutManager) manager;
    // The old lookup is captured before the replacement, so the callback can delegate to it
    // instead of to the new lookup.
    final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridManager.getSpanSizeLookup();
    gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
    {
        @Override
        public int getSpanSize(int position)
        {
            return callback.getSpanSize(gridManager, spanSizeLookup, position);
        }
    });
    gridManager.setSpanCount(gridManager.getSpanCount());
}
}

public static void setFullSpan(RecyclerView.ViewHolder holder)
{

ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
// Only staggered-grid params carry a full-span flag; grids get their spans from the lookup above.
if (params != null && params instanceof StaggeredGridLayoutManager.LayoutParams)
{
    StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) params;
    lp.setFullSpan(true);
}
}

public interface SpanSizeCallback
{
int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position);
}
}
