package com.dalviria.easyandroid.eventbus.ui;

import java.util.List;

/**
 * Event of the older request style: one page of a list from the server, with the reply's code and
 * message and the api path it answers, so that receivers can tell lists of the same type apart.
 */
public class EasyListEvent<T> {
    private int code;
    private String message;
    private String api;
    private int page;
    private List<T> list;
    private Object extra;

    public EasyListEvent(int code, String message, String api, int page, List<T> list, Object extra) {
        this.code = code;
        this.message = message;
        this.api = api;
        this.page = page;
        this.list = list;
        this.extra = extra;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getApi() {
        return api;
    }

    public int getPage() {
        return page;
    }

    public List<T> getList() {
        return list;
    }

    public Object getExtra() {
        return extra;
    }
}
