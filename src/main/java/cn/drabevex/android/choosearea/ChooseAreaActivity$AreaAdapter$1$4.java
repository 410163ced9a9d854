/*
 * Holds the area row listener that created it and passes the given class to ListCallback; its
 * typed and untyped onResponse are native methods with no Java body.
 */
package cn.drabevex.android.choosearea;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.http.callback.ListCallback;

class ChooseAreaActivity$AreaAdapter$1$4 extends ListCallback{
    final ChooseAreaActivity$AreaAdapter$1 parent;
    static{fixHelper.fixfunc(new int[]{13083,13084});}ChooseAreaActivity$AreaAdapter$1$4(ChooseAreaActivity$AreaAdapter$1 listener, Class class1)
    {
        super(class1);
        parent = listener;
    }

    public native void onResponse(ListResult<Area> listResult, int i);

    @Override
    public native void onResponse(Object result, int i);
}
