package cn.drabevex.android.choosearea;

import android.view.View;

import com.ali.fixHelper;
import com.dalviria.easyandroid.http.callback.ListCallback;

/**
 * Row click listener fixed to one Area and the adapter that created it: the area is taken at the current step;
 * the type's last level (the city for REQUEST_CODE_CHOOSE_CITY, else the county) ends the choice, any other
 * loads the area's children.
 */
class ChooseAreaActivity$AreaAdapter$1
        implements android.view.View.OnClickListener
{
    final ChooseAreaActivity.AreaAdapter parent;
    final Area area;

    static{fixHelper.fixfunc(new int[]{5343,1});}ChooseAreaActivity$AreaAdapter$1(ChooseAreaActivity.AreaAdapter adapter, Area area)
    {
        parent = adapter;
        this.area = area;
    }

    @Override
    public void onClick(View view) {
        ChooseAreaActivity activity = parent.getActivity();
        if (activity.step == 0) {
            activity.province = area.getAreaName();
        } else if (activity.step == 1) {
            activity.city = area.getAreaName();
        } else {
            activity.county = area.getAreaName();
        }
        if (activity.step >= (activity.mType == ChooseAreaActivity.REQUEST_CODE_CHOOSE_CITY ? 1 : 2)) {
            activity.finishChoice();
            return;
        }
        ListCallback callback = activity.step == 0 ? new ChooseAreaActivity$AreaAdapter$1$1(this, Area.class)
                : new ChooseAreaActivity$AreaAdapter$1$2(this, Area.class);
        activity.mRefreshLayout.setLoading(true);
        AreaApi.buildAreaListRequest(activity, area.getAreaId()).execute(callback);
    }
}
