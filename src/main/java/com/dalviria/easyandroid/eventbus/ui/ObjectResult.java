package com.dalviria.easyandroid.eventbus.ui;

/**
 * A SimpleResult carrying the reply's "data" as one entity, and an optional extra.
 */
public class ObjectResult<T> extends SimpleResult {
    private T result;
    private Object extra;

    public ObjectResult(int code, String desc, T result, Object extra) {
        super(code, desc);
        this.result = result;
        this.extra = extra;
    }

    public T getResult() {
        return result;
    }

    public Object getExtra() {
        return extra;
    }
}
