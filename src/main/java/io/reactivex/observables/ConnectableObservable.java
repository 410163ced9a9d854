/*
 * Declares an Observable that starts its upstream only when connected, not on each subscription;
 * concrete subclasses implement connect(Consumer), which hands the connection's Disposable to the
 * callback, while connect(), refCount() and the three autoConnect overloads are native.
 */
package io.reactivex.observables;

import com.ali.fixHelper;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Subclasses must implement connect(Consumer). The remaining methods here are native.
 */
public abstract class ConnectableObservable<T> extends Observable<T> {

    static {
        // Runs once, at class initialisation, passing these ids to fixHelper.fixfunc as they
        // stand.
        fixHelper.fixfunc(new int[]{3662, 3663, 3664, 3665, 3666});
    }

    public final native Disposable connect();

    @NonNull
    public native Observable<T> refCount();

    @NonNull
    public native Observable<T> autoConnect(int count);

    @NonNull
    public native Observable<T> autoConnect();

    @NonNull
    public native Observable<T> autoConnect(int numberOfSubscribers, @NonNull Consumer<? super Disposable> connection);

    public abstract void connect(@NonNull Consumer<? super Disposable> connection);
}
