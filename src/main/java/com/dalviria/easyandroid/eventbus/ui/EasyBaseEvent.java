package com.dalviria.easyandroid.eventbus.ui;

/**
 * Event of the older request style: the reply's code and message and the api path it answers.
 */
public class EasyBaseEvent {
    private int code;
    private String message;
    private String api;

    public EasyBaseEvent(int code, String message, String api) {
        this.code = code;
        this.message = message;
        this.api = api;
    }
}
