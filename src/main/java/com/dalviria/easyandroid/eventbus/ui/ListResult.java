package com.dalviria.easyandroid.eventbus.ui;

import java.util.List;

/**
 * A SimpleResult carrying the reply's "data" as a list of entities, and an optional extra.
 */
public class ListResult<T> extends SimpleResult {
    private List<T> result;
    private Object extra;

    public ListResult(int code, String desc, List<T> result, Object extra) {
        super(code, desc);
        this.result = result;
        this.extra = extra;
    }

    public List<T> getResult() {
        return result;
    }

    public Object getExtra() {
        return extra;
    }
}
