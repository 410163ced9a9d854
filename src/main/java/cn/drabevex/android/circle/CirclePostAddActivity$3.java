package cn.drabevex.android.circle;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.SimpleResult;

import io.reactivex.ObservableSource;

import java.util.concurrent.Callable;

/**
 * Raw Callable, so call returns Object, while createEventSource declares the narrower
 * ObservableSource<SimpleResult> type.
 */
class CirclePostAddActivity$3 implements Callable {
    final CirclePostAddActivity activity;

    static {
        // registers this class's native methods
        fixHelper.fixfunc(new int[]{1830, 1831});
    }

    CirclePostAddActivity$3(CirclePostAddActivity activity) {
        this.activity = activity;
    }

    public native ObservableSource<SimpleResult> createEventSource() throws Exception;

    @Override
    public native Object call() throws Exception;
}
