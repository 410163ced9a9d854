package cn.drabevex.android.choosearea;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.http.callback.ListCallback;

/**
 * List callback owned by a row click listener. The given class goes to ListCallback for parsing.
 */
class ChooseAreaActivity$AreaAdapter$1$2 extends ListCallback{
    final ChooseAreaActivity$AreaAdapter$1 parent;
    static{fixHelper.fixfunc(new int[]{13072,13073});}ChooseAreaActivity$AreaAdapter$1$2(ChooseAreaActivity$AreaAdapter$1 listener, Class class1)
    {
        super(class1);
        parent = listener;
    }

    public native void onResponse(ListResult<Area> listResult, int i);

    @Override
    public native void onResponse(Object result, int i);
}
