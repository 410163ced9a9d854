/*
 * Reaches the activity through the row listener and its adapter; the untyped overload casts and
 * forwards.
 */
package cn.drabevex.android.choosearea;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.http.callback.ListCallback;

/**
 * Callback of the counties of the chosen city: the list shows at step 2.
 */
class ChooseAreaActivity$AreaAdapter$1$2 extends ListCallback{
    final ChooseAreaActivity$AreaAdapter$1 parent;
    static{fixHelper.fixfunc(new int[]{13072,13073});}ChooseAreaActivity$AreaAdapter$1$2(ChooseAreaActivity$AreaAdapter$1 listener, Class class1)
    {
        super(class1);
        parent = listener;
    }

    public void onResponse(ListResult<Area> listResult, int id) {
        ChooseAreaActivity activity = parent.parent.getActivity();
        // Step 2 is set first, so onEventMainThread titles the counties "province city", and a tap
        // there stores the county and ends the choice.
        activity.step = 2;
        activity.onEventMainThread(listResult);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Object result, int id) {
        onResponse((ListResult<Area>) result, id);
    }
}
