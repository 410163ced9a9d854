package io.reactivex.b;

import com.ali.fixHelper;

import io.reactivex.annotations.NonNull;
import io.reactivex.c.g;
import io.reactivex.disposables.Disposable;
import io.reactivex.i;

/**
 * Subclasses must implement l. The remaining methods here are native.
 */
public abstract class a<T> extends i<T> {
    static {
        fixHelper.fixfunc(new int[]{11806, 11807, 11808, 11809, 11810});
    }

    public final native Disposable T();

    @NonNull
    public native i<T> U();

    @NonNull
    public native i<T> m(int count);

    @NonNull
    public native i<T> V();

    /**
     * connection accepts a consumer of Disposable or of any supertype, per the wildcard.
     */
    @NonNull
    public native i<T> a(int numberOfSubscribers, @NonNull g<? super Disposable> connection);

    /**
     * Called with a consumer typed to take a Disposable.
     */
    public abstract void l(@NonNull g<? super Disposable> connection);
}
