package com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper;

import android.support.v7.widget.GridLayoutManager;

/****
 * 头部尾布局合并单元格 类
 * */
class HeaderFooterSpanSizeCallback implements WrapperUtils.SpanSizeCallback {
    private MultiItemHeaderFooterAdapter outer;

    HeaderFooterSpanSizeCallback(MultiItemHeaderFooterAdapter outer) {
        this.outer = outer;
    }

    /**
     * Positions that are neither header nor footer keep the span size from the lookup that was set
     * before this one.
     */
    @Override
    public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
        // 头部或者底部的view占满一行
        return (outer.isHeaderViewPos(position) || outer
                .isFooterViewPos(position)) ? layoutManager.getSpanCount() : oldLookup
                .getSpanSize(position);
    }
}
