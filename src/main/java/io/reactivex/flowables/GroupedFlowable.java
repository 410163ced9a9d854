/*
 * A Flowable that carries the key of its group, set at construction and possibly null.
 */
package io.reactivex.flowables;

import com.ali.fixHelper;

import io.reactivex.Flowable;
import io.reactivex.annotations.Nullable;

public abstract class GroupedFlowable<K, T> extends Flowable<T> {
    final K key;

    static {
        fixHelper.fixfunc(new int[]{11852, 1});
    }

    protected GroupedFlowable(@Nullable K key) {
        this.key = key;
    }

    @Nullable
    public native K getKey();
}
