/*
 * Builds each line from an optional thread name, a few caller stack frames and the message, then
 * writes it with Log.println. firstCallerIndex finds the first frame outside the logger package;
 * log then skips methodOffset frames and prints up to methodCount.
 */
package com.dalviria.easyandroid.logger;

import android.text.TextUtils;
import android.util.Log;

/**
 * Writes Logger messages to android.util.Log in the format its LogConfig describes.
 */
public class LogAdapter {
    private final LogConfig config;

    public LogAdapter(LogConfig config) {
        this.config = config;
    }

    void log(int priority, String tag, String message) {
        // An empty tag, or one equal to the global tag, gives the global tag alone; global
        // "LOGGER" with tag "Net" gives "LOGGER-Net".
        String fullTag = TextUtils.isEmpty(tag) || TextUtils.equals(tag, config.tag) ? config.tag : config.tag + "-" + tag;
        StringBuilder builder = new StringBuilder();
        if (config.showThreadInfo) {
            builder.append("Thread: ").append(Thread.currentThread().getName()).append('\n');
        }
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        int start = firstCallerIndex(trace) + config.methodOffset;
        // The trace length bounds the loop, so a large offset or count prints fewer frames or
        // none.
        for (int i = start; i < trace.length && i < start + config.methodCount; i++) {
            builder.append(trace[i].getClassName()).append('.').append(trace[i].getMethodName())
                    .append(" (").append(trace[i].getFileName()).append(':').append(trace[i].getLineNumber()).append(")\n");
        }
        builder.append(message);
        Log.println(priority, fullTag, builder.toString());
    }

    /**
     * Index of the first stack element outside the logger package, i.e. the method that logged.
     */
    private static int firstCallerIndex(StackTraceElement[] trace) {
        String loggerPackage = LogAdapter.class.getPackage().getName() + ".";
        boolean inLogger = false;
        for (int i = 0; i < trace.length; i++) {
            boolean logger = trace[i].getClassName().startsWith(loggerPackage);
            if (inLogger && !logger) {
                return i;
            }
            // Frames before the first logger frame, such as getStackTrace itself, are passed over;
            // with no non-logger frame after them the result is trace.length and no frames print.
            inLogger |= logger;
        }
        return trace.length;
    }
}
