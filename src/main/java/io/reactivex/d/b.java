package io.reactivex.d;

import com.ali.fixHelper;

import io.reactivex.annotations.Nullable;
import io.reactivex.w;

public abstract class b<K, T> extends w<T> {
    /**
     * Set once in the constructor and may be null.
     */
    final K b;

    static {
        fixHelper.fixfunc(new int[]{3742, 1});
    }

    /**
     * Stored as given, and a null key is allowed.
     */
    protected b(@Nullable K key) {
        this.b = key;
    }

    @Nullable
    public native K P();
}
