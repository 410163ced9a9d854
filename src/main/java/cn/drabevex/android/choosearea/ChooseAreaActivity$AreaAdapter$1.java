package cn.drabevex.android.choosearea;

import android.view.View;

import com.ali.fixHelper;

/**
 * Row click listener fixed to one Area and the adapter that created it.
 */
class ChooseAreaActivity$AreaAdapter$1
        implements android.view.View.OnClickListener
{
    final ChooseAreaActivity.AreaAdapter parent;
    final Area area;

    static{fixHelper.fixfunc(new int[]{5343,1});}ChooseAreaActivity$AreaAdapter$1(ChooseAreaActivity.AreaAdapter adapter, Area area1)
    {
        parent = adapter;
        area = area1;
    }

    @Override
    public native void onClick(View view);
}
