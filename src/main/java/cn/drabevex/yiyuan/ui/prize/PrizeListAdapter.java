package cn.drabevex.yiyuan.ui.prize;

import cn.drabevex.android.R;
import cn.drabevex.yiyuan.entity.Prize;

import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper.CommonHeaderFooterAdapter;

/**
 * Rows of the Prize list in PrizeSearchListActivity, each inflated from
 * cn_drabevex_prize_list_item.
 */
public class PrizeListAdapter extends CommonHeaderFooterAdapter<Prize> {

    public PrizeListAdapter(EasyActivity activity) {
        super(activity, R.layout.cn_drabevex_prize_list_item);
    }

    @Override
    public native void convert(ViewHolder holder, Prize prize, int position);
}
