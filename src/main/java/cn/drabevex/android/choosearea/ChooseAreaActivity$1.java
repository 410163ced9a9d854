/*
 * Built with Area.class so that the list reply is typed as areas. The Object overload casts and
 * forwards to the typed one, which hands the result to the activity unchanged, leaving step as
 * onRefresh set it.
 */
package cn.drabevex.android.choosearea;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.http.callback.ListCallback;

/**
 * Callback of the provinces request: hands the list to the activity.
 */
class ChooseAreaActivity$1 extends ListCallback{
    final ChooseAreaActivity parent;
    static{fixHelper.fixfunc(new int[]{1943,1944});}ChooseAreaActivity$1(ChooseAreaActivity activity, Class class1)
    {
        super(class1);
        parent = activity;
    }

    public void onResponse(ListResult<Area> listResult, int id) {
        parent.onEventMainThread(listResult);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Object result, int id) {
        onResponse((ListResult<Area>) result, id);
    }
}
