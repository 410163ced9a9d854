package io.reactivex.d;

import com.ali.fixHelper;

import io.reactivex.annotations.NonNull;
import io.reactivex.c.g;
import io.reactivex.disposables.Disposable;
import io.reactivex.w;

/**
 * Subclasses must implement k. The remaining methods here are native.
 */
public abstract class a<T> extends w<T> {

    static {
        fixHelper.fixfunc(new int[]{3662, 3663, 3664, 3665, 3666});
    }

    public final native Disposable O();

    @NonNull
    public native w<T> P();

    @NonNull
    public native w<T> i(int count);

    @NonNull
    public native w<T> Q();

    /**
     * connection accepts a consumer of Disposable or of any supertype, per the wildcard.
     */
    @NonNull
    public native w<T> a(int numberOfSubscribers, @NonNull g<? super Disposable> connection);

    /**
     * Called with a consumer typed to take a Disposable.
     */
    public abstract void k(@NonNull g<? super Disposable> connection);
}
