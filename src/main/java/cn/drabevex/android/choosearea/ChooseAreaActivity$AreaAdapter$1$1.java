package cn.drabevex.android.choosearea;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.http.callback.ListCallback;

/**
 * List callback created by a row click listener. It keeps that listener and passes the item class
 * to ListCallback.
 */
class ChooseAreaActivity$AreaAdapter$1$1 extends ListCallback{
    final ChooseAreaActivity$AreaAdapter$1 parent;
    static{fixHelper.fixfunc(new int[]{13055,13056});}ChooseAreaActivity$AreaAdapter$1$1(ChooseAreaActivity$AreaAdapter$1 listener, Class class1)
    {
        super(class1);
        parent = listener;
    }

    public native void onResponse(ListResult<Area> listResult, int i);

    @Override
    public native void onResponse(Object result, int i);
}
