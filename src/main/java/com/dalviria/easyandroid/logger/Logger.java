/*
 * Each Logger carries one tag, turns a call into a priority and a message, and hands both with its
 * tag to every adapter in one static list shared by all instances. The info and error methods run
 * String.format only when arguments are passed, and json and xml re-indent their input by two
 * spaces or log an error line when it cannot be parsed. Adapters can be added or cleared at any
 * time; a message reaches whichever adapters are in the list when it is sent, since adding,
 * clearing and sending all lock the same list.
 */
package com.dalviria.easyandroid.logger;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Small logger: messages go to every added LogAdapter (none until one is added). Logger.tag(tag)
 * gives a printer for one tag.
 */
public final class Logger {
    /**
     * Every read or write of this list synchronizes on the list itself.
     */
    private static final List<LogAdapter> adapters = new ArrayList<LogAdapter>();

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static void addLogAdapter(LogAdapter adapter) {
        synchronized (adapters) {
            adapters.add(adapter);
        }
    }

    public static void clearLogAdapters() {
        synchronized (adapters) {
            adapters.clear();
        }
    }

    public static Logger tag(String tag) {
        return new Logger(tag);
    }

    public void verbose(Object object) {
        // String.valueOf turns a null object into the text "null".
        log(Log.VERBOSE, String.valueOf(object));
    }

    public void debug(String message) {
        log(Log.DEBUG, message);
    }

    public void info(String message, Object... args) {
        // With no arguments the message passes untouched, so info("50%") logs "50%", while
        // info("%d items", 3) logs "3 items".
        log(Log.INFO, format(message, args));
    }

    public void warn(String message) {
        log(Log.WARN, message);
    }

    public void error(String message, Object... args) {
        log(Log.ERROR, format(message, args));
    }

    public void exception(Throwable throwable, String message) {
        // A null throwable logs the message alone; otherwise " : " and the full stack trace follow
        // it.
        log(Log.ERROR, message + (throwable == null ? "" : " : " + Log.getStackTraceString(throwable)));
    }

    public void wtf(String message) {
        log(Log.ASSERT, message);
    }

    public void json(String json) {
        try {
            // Null becomes an empty string, which does not start with "[", fails as an object and
            // is logged as "Invalid Json: null".
            String text = json == null ? "" : json.trim();
            log(Log.DEBUG, text.startsWith("[") ? new JSONArray(text).toString(2) : new JSONObject(text).toString(2));
        } catch (JSONException e) {
            log(Log.ERROR, "Invalid Json: " + json);
        }
    }

    public void xml(String xml) {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            // A transformer that does not support this property throws, which lands in the catch
            // below and logs the input as invalid.
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            StringWriter writer = new StringWriter();
            transformer.transform(new StreamSource(new StringReader(xml)), new StreamResult(writer));
            log(Log.DEBUG, writer.toString());
        } catch (Exception e) {
            log(Log.ERROR, "Invalid Xml: " + xml);
        }
    }

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? message : String.format(message, args);
    }

    private void log(int priority, String message) {
        // Adapters run while the lock is held, so an adapter must not add or clear adapters from
        // inside its own log call.
        synchronized (adapters) {
            for (LogAdapter adapter : adapters) {
                adapter.log(priority, tag, message);
            }
        }
    }
}
