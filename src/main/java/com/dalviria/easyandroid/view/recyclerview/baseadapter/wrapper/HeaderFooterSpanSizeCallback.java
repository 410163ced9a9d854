/*
 * Grid span rule for header/footer adapters. Header and footer positions take the full span count,
 * and data positions keep the earlier lookup's span. Example: with 2 headers, 5 items and 3 spans,
 * positions 0–1 and 7 onward span 3.
 */
package com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper;

import android.support.v7.widget.GridLayoutManager;

/****
 * 头部尾布局合并单元格 类
 * */
class HeaderFooterSpanSizeCallback implements WrapperUtils.SpanSizeCallback {
    private MultiItemHeaderFooterAdapter adapter;

    HeaderFooterSpanSizeCallback(MultiItemHeaderFooterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
        // 头部或者底部的view占满一行
        return (adapter.isHeaderViewPos(position) || adapter
                .isFooterViewPos(position)) ? layoutManager.getSpanCount() : oldLookup
                .getSpanSize(position);
    }
}
