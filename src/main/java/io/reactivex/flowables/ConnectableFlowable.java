/*
 * Declares a Flowable that starts its upstream only when connected, not on each subscription;
 * concrete subclasses implement connect(Consumer), which hands the connection's Disposable to the
 * callback, while connect(), refCount() and the three autoConnect overloads are native.
 */
package io.reactivex.flowables;

import com.ali.fixHelper;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Subclasses must implement connect(Consumer). The remaining methods here are native.
 */
public abstract class ConnectableFlowable<T> extends Flowable<T> {
    static {
        // Runs once, at class initialisation, passing these ids to fixHelper.fixfunc as they
        // stand.
        fixHelper.fixfunc(new int[]{11806, 11807, 11808, 11809, 11810});
    }

    public final native Disposable connect();

    @NonNull
    public native Flowable<T> refCount();

    @NonNull
    public native Flowable<T> autoConnect(int count);

    @NonNull
    public native Flowable<T> autoConnect();

    @NonNull
    public native Flowable<T> autoConnect(int numberOfSubscribers, @NonNull Consumer<? super Disposable> connection);

    public abstract void connect(@NonNull Consumer<? super Disposable> connection);
}
