/*
 * Built with an area row listener and a result class like its sibling callbacks, but both response
 * overloads are declared native, so the reply is handled outside Java code.
 */
package cn.drabevex.android.choosearea;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.http.callback.ListCallback;

class ChooseAreaActivity$AreaAdapter$1$3 extends ListCallback{
    final ChooseAreaActivity$AreaAdapter$1 parent;
    static{fixHelper.fixfunc(new int[]{13077,13078});}ChooseAreaActivity$AreaAdapter$1$3(ChooseAreaActivity$AreaAdapter$1 listener, Class class1)
    {
        super(class1);
        parent = listener;
    }

    public native void onResponse(ListResult<Area> listResult, int i);

    @Override
    public native void onResponse(Object result, int i);
}
