package cn.drabevex.dailycoupon.ui.special;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.http.callback.ListCallback;

/**
 * ListCallback whose Class argument is handed straight to the base constructor. Results surface as
 * ListResult<Special> through onSpecialEvent.
 */
class SpecialListActivity$4 extends ListCallback {
    final SpecialListActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{8870, 8871});
    }

    SpecialListActivity$4(SpecialListActivity this$0, Class x0) {
        super(x0);
        this.this$0 = this$0;
    }

    public native void onSpecialEvent(ListResult<Special> result, int tag);

    @Override
    public native void onResponse(Object result, int tag);
}
