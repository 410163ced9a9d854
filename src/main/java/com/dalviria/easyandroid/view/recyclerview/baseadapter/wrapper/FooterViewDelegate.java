/*
 * Wraps a fixed footer View. getItemView returns that same View each time, and the adapter hashes
 * it into the footer's view type and wraps it directly in a ViewHolder. convert binds nothing, and
 * the adapter argument is not kept.
 */
package com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper;

import android.view.View;

import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;

class FooterViewDelegate implements MultiItemHeaderFooterAdapter.HeaderFooterItemViewDelegate {
    FooterViewDelegate(MultiItemHeaderFooterAdapter adapter, View footerView) {
        this.footerView = footerView;
    }

    private View footerView;

    @Override
    public View getItemView() {
        return footerView;
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        // footerView中点击事件一般与底部Adapter无关或者自行设置
    }
}
