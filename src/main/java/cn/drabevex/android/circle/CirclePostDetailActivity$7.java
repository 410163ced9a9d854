package cn.drabevex.android.circle;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.SimpleResult;
import com.dalviria.easyandroid.http.callback.ResultCallback;

import okhttp3.Call;

/**
 * Unlike the other ResultCallback subclasses here, it overrides onError, so failed calls are
 * handled in this class rather than by the superclass.
 */
class CirclePostDetailActivity$7 extends ResultCallback<SimpleResult> {
    final CirclePostDetailActivity activity;

    static {
        fixHelper.fixfunc(new int[]{9018, 9019, 9020});
    }
    
    CirclePostDetailActivity$7(CirclePostDetailActivity activity) {
        this.activity = activity;
    }
    
    public native void onResponse(SimpleResult event, int id);
    
    @Override
    public native void onError(Call call, Exception e, int id);
}
