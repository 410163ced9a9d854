package cn.drabevex.android.circle;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.SimpleResult;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * Raw Consumer, so accept takes Object; the typed onEvent(SimpleResult) sits beside it, and accept
 * is the method the Consumer contract calls.
 */
class CirclePostAddActivity$2 implements Consumer {
    final CirclePostAddActivity activity;

    static {
        // registers this class's native methods
        fixHelper.fixfunc(new int[]{1684, 1685});
    }

    CirclePostAddActivity$2(CirclePostAddActivity activity) {
        this.activity = activity;
    }

    public native void onEvent(@NonNull SimpleResult simpleResult) throws Exception;

    @Override
    public native void accept(@NonNull Object obj) throws Exception;
}
