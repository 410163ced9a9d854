package cn.drabevex.android.choosearea;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener that keeps a reference to the activity.
 */
class ChooseAreaActivity$2
        implements android.view.View.OnClickListener
{
    static{fixHelper.fixfunc(new int[]{2148,1});}ChooseAreaActivity$2(ChooseAreaActivity choosearea)
    {
        activity = choosearea;
    }

    @Override
    public native void onClick(View view);

    final ChooseAreaActivity activity;
}
