/*
 * A static facade over Logger in which each level has a one-argument form that uses DEFAULT_TAG
 * and a two-argument form that takes a tag. initLogger installs the single LogAdapter that all
 * these calls go through, either with the default configuration or with one supplied by the
 * caller.
 */
package com.dalviria.easyandroid.util;

import com.dalviria.easyandroid.logger.LogAdapter;
import com.dalviria.easyandroid.logger.LogConfig;
import com.dalviria.easyandroid.logger.Logger;

public final class LogUtils {
    /**
     * The tag is read on each call, and by initLogger() when it builds its configuration. Because
     * the field is public and not final, assigning it changes the tag of later calls.
     */
    public static String DEFAULT_TAG = "EASY_LOG";

    /**
     * Builds the default configuration with DEFAULT_TAG as the global tag and installs it through
     * initLogger(LogConfig).
     */
    public static void initLogger() {
        LogConfig logConfig = LogConfig.newBuilder()//(全球配置)
                .showThreadInfo(false)//是否显示线程信息
                .methodCount(2)//(方法数)显示多少行的方法调用堆栈（设置为0以隐藏）
                .methodOffset(2)//日志偏移
                .tag(DEFAULT_TAG)//全局标记
                .build();

        initLogger(logConfig);
    }

    /**
     * The adapters are cleared first, so calling this again replaces the previous configuration
     * instead of adding a second adapter.
     */
    public static void initLogger(LogConfig logConfig) {
        Logger.clearLogAdapters();

        Logger.addLogAdapter(new LogAdapter(logConfig));
    }


    /**
     * Each one-argument method below passes DEFAULT_TAG to its two-argument form, which sends the
     * message through Logger.tag(tag).
     */
    public static void logVerbose(String msg) {
        logVerbose(DEFAULT_TAG, msg);
    }

    public static void logVerbose(String tag, String msg) {
        Logger.tag(tag).verbose(msg);
    }

    public static void logException(Throwable thrown, String msg) {
        logException(DEFAULT_TAG, thrown, msg);
    }

    /**
     * The throwable and the message are passed to the same tagged Logger call.
     */
    public static void logException(String tag, Throwable thrown, String msg) {
        Logger.tag(tag).exception(thrown, msg);
    }

    public static void logInfo(String msg) {
        logInfo(DEFAULT_TAG, msg);
    }

    public static void logInfo(String tag, String msg) {
        Logger.tag(tag).info(msg, new Object[0]);
    }

    public static void logWarning(String msg) {
        logWarning(DEFAULT_TAG, msg);
    }

    public static void logWarning(String tag, String msg) {
        Logger.tag(tag).warn(msg);
    }

    public static void logDebug(String msg) {
        logDebug(DEFAULT_TAG, msg);
    }

    public static void logDebug(String tag, String msg) {
        Logger.tag(tag).debug(msg);
    }


    public static void logError(String msg) {
        logError(DEFAULT_TAG, msg);
    }

    public static void logError(String tag, String msg) {
        Logger.tag(tag).error(msg, new Object[0]);
    }

    public static void logWtf(String msg) {
        logWtf(DEFAULT_TAG, msg);
    }

    public static void logWtf(String tag, String msg) {
        Logger.tag(tag).wtf(msg);
    }

    public static void logJson(String json) {
        logJson(DEFAULT_TAG, json);
    }

    /**
     * The json and xml forms pass the raw text to Logger's json and xml methods.
     */
    public static void logJson(String tag, String json) {
        Logger.tag(tag).json(json);
    }

    public static void logXml(String xml) {
        logXml(DEFAULT_TAG, xml);
    }

    public static void logXml(String tag, String xml) {
        Logger.tag(tag).xml(xml);
    }
}
