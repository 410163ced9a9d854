/*
 * An RxJava Scheduler that runs tasks on the thread of one Android Handler. The scheduler,
 * HandlerWorker and ScheduledRunnable each hold a Handler. The worker and the runnable also keep a
 * volatile disposed flag.
 */
package io.reactivex.android.schedulers;

import android.os.Handler;

import com.ali.fixHelper;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

final class HandlerScheduler extends Scheduler {

    /**
     * Fixed at construction; AndroidSchedulers passes one built on the given Looper or on the main
     * Looper.
     */
    private final Handler handler;

    static {
        fixHelper.fixfunc(new int[]{9143, 9144});
    }

    HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public native Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit);

    @Override
    public native Scheduler.Worker createWorker();

    private static final class HandlerWorker extends Scheduler.Worker {
        private final Handler handler;

        /**
         * Volatile, so a write on one thread is seen by reads on other threads without locking.
         */
        private volatile boolean disposed;

        static {
            fixHelper.fixfunc(new int[]{3338, 3339, 3340});
        }

        HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public native Disposable schedule(Runnable run, long delay, TimeUnit unit);

        @Override
        public native void dispose();

        @Override
        public native boolean isDisposed();
    }

    private static final class ScheduledRunnable implements Disposable, Runnable {
        private final Handler handler;
        /**
         * The caller's task; this wrapper serves as both the Runnable and the Disposable for it.
         */
        private final Runnable delegate;

        private volatile boolean disposed;

        static {
            fixHelper.fixfunc(new int[]{3290, 3291, 3292});
        }

        ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.delegate = runnable;
        }

        @Override
        public native void dispose();

        @Override
        public native boolean isDisposed();

        @Override
        public native void run();
    }
}
