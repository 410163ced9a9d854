package com.dalviria.easyandroid.eventbus.ui;

/**
 * An EasyBaseEvent carrying the reply's "data" as one entity, and an optional extra.
 */
public class EasyObjectEvent<T> extends EasyBaseEvent {
    private T data;
    private Object extra;

    public EasyObjectEvent(int code, String message, String api, T data, Object extra) {
        super(code, message, api);
        this.data = data;
        this.extra = extra;
    }
}
