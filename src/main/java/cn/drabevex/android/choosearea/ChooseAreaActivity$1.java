package cn.drabevex.android.choosearea;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.http.callback.ListCallback;

/**
 * List callback bound to the activity. The typed and untyped onResponse overloads are both native.
 */
class ChooseAreaActivity$1 extends ListCallback{
    final ChooseAreaActivity parent;
    static{fixHelper.fixfunc(new int[]{1943,1944});}ChooseAreaActivity$1(ChooseAreaActivity chooseareaactivity, Class class1)
    {
        super(class1);
        parent = chooseareaactivity;
    }

    public native void onResponse(ListResult<Area> listResult, int i);

    @Override
    public native void onResponse(Object result, int i);
}
