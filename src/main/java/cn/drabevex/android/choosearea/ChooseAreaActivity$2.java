package cn.drabevex.android.choosearea;

import android.view.View;

import com.ali.fixHelper;

/**
 * Retry of the loading layout's error state: shows loading and starts the choice again.
 */
class ChooseAreaActivity$2
        implements android.view.View.OnClickListener
{
    static{fixHelper.fixfunc(new int[]{2148,1});}ChooseAreaActivity$2(ChooseAreaActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mLoadingLayout.showLoading();
        activity.onRefresh();
    }

    final ChooseAreaActivity activity;
}
