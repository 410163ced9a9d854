/*
 * Wraps a fixed header View. getItemView returns that same View each time, and the adapter hashes
 * it into the header's view type and wraps it directly in a ViewHolder. convert binds nothing, and
 * the adapter argument is not kept.
 */
package com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper;

import android.view.View;

import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;

class HeaderViewDelegate implements MultiItemHeaderFooterAdapter.HeaderFooterItemViewDelegate {
    HeaderViewDelegate(MultiItemHeaderFooterAdapter adapter, View headerView) {
        this.headerView = headerView;
    }

    private View headerView;

    @Override
    public View getItemView() {
        return headerView;
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        // headerView中点击事件一般与头部Adapter无关或者自行设置
    }
}
