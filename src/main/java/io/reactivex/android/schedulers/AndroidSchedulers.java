/*
 * Supplies RxJava schedulers that run work through Android Handlers. from wraps any Looper in a
 * new HandlerScheduler. mainThread returns the stored main-thread scheduler after passing it
 * through RxAndroidPlugins.onMainThreadScheduler, so plugin hooks can replace it.
 */
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import com.ali.fixHelper;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;

import java.util.concurrent.Callable;

public final class AndroidSchedulers {
    /**
     * Set once when the class loads, via RxAndroidPlugins.initMainThreadScheduler and the Callable
     * below.
     */
    private static final Scheduler MAIN_THREAD = RxAndroidPlugins.initMainThreadScheduler(new Callable() {
        static {
            fixHelper.fixfunc(new int[]{10095, 10096});
        }

        public native Scheduler a() throws Exception;

        @Override
        public native Object call() throws Exception;
    });

    public static Scheduler from(Looper looper) {
        if (looper == null) {
            // Fails early with a message naming the argument.
            throw new NullPointerException("looper == null");
        }

        return new HandlerScheduler(new Handler(looper));
    }

    public static Scheduler mainThread() {
        return RxAndroidPlugins.onMainThreadScheduler(MAIN_THREAD);
    }

    private AndroidSchedulers() {
        // Thrown even if reached by reflection, so the class stays a holder of static methods.
        throw new AssertionError("No instances.");
    }

    private static final class MainHolder {
        /**
         * Built only when MainHolder is first accessed, not when AndroidSchedulers loads.
         */
        static final Scheduler DEFAULT = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }
}
