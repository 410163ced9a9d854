package io.reactivex.a.b;

import android.os.Handler;
import android.os.Looper;

import com.ali.fixHelper;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

/**
 * Holds static Scheduler factories and cannot be instantiated.
 */
public final class a {
    /**
     * Built once, when the class loads, from the Callable below.
     */
    private static final Scheduler a_4 = io.reactivex.a.a.a.a(new Callable() {
        static {
            fixHelper.fixfunc(new int[]{10095, 10096});
        }

        public native Scheduler a() throws Exception;

        @Override
        public native Object call() throws Exception;
    });

    public static Scheduler a(Looper looper) {
        // A null looper is rejected before any Handler is created.
        if (looper == null) {
            throw new NullPointerException("looper == null");
        }

        return new b(new Handler(looper));
    }

    public static Scheduler a() {
        return io.reactivex.a.a.a.a(a_4);
    }

    private a() {
        // Throws even when reached by reflection, so no instance can exist.
        throw new AssertionError("No instances.");
    }

    private static final class a_2 {
        /**
         * Built only when a_2 is first accessed, not when a loads.
         */
        static final Scheduler a = new b(new Handler(Looper.getMainLooper()));
    }
}
