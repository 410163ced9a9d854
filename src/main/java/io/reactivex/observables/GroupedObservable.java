/*
 * An Observable that carries the key of its group, set at construction and possibly null.
 */
package io.reactivex.observables;

import com.ali.fixHelper;

import io.reactivex.Observable;
import io.reactivex.annotations.Nullable;

public abstract class GroupedObservable<K, T> extends Observable<T> {
    final K key;

    static {
        fixHelper.fixfunc(new int[]{3742, 1});
    }

    protected GroupedObservable(@Nullable K key) {
        this.key = key;
    }

    @Nullable
    public native K getKey();
}
