/*
 * Reaches the activity through the row listener and then its adapter; the Object overload casts
 * the reply and forwards it to the typed handler.
 */
package cn.drabevex.android.choosearea;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.http.callback.ListCallback;

/**
 * Callback of the cities of the chosen province: the list shows at step 1.
 */
class ChooseAreaActivity$AreaAdapter$1$1 extends ListCallback{
    final ChooseAreaActivity$AreaAdapter$1 parent;
    static{fixHelper.fixfunc(new int[]{13055,13056});}ChooseAreaActivity$AreaAdapter$1$1(ChooseAreaActivity$AreaAdapter$1 listener, Class class1)
    {
        super(class1);
        parent = listener;
    }

    public void onResponse(ListResult<Area> listResult, int id) {
        ChooseAreaActivity activity = parent.parent.getActivity();
        // Step is set before the list is handed on, so onEventMainThread titles the screen with
        // the province and a later row tap stores a city.
        activity.step = 1;
        activity.onEventMainThread(listResult);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Object result, int id) {
        onResponse((ListResult<Area>) result, id);
    }
}
