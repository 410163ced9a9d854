package com.dalviria.easyandroid.eventbus;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.URLUtil;

import com.dalviria.easyandroid.IntentRouter;
import com.dalviria.easyandroid.util.LogUtils;

import java.lang.reflect.Method;

import de.greenrobot.event.EventBus;

/**
 * Event helpers over the default EventBus (onEventMainThread(X) receivers).
 */
public class EasyEventBus {

    /**
     * Delivers an event for a screen: through the EventBus when the context is registered there,
     * else straight to the context's own onEventMainThread method for the event's type, on the
     * main thread.
     */
    public static void post(final Context context, final Object event) {
        if (EventBus.getDefault().isRegistered(context)) {
            EventBus.getDefault().post(event);
            return;
        }
        for (final Method method : context.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if ("onEventMainThread".equals(method.getName()) && types.length == 1 && types[0].isInstance(event)) {
                Runnable delivery = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            method.invoke(context, event);
                        } catch (Exception e) {
                            LogUtils.logException(e, "onEventMainThread failed");
                        }
                    }
                };
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    delivery.run();
                } else {
                    new Handler(Looper.getMainLooper()).post(delivery);
                }
                return;
            }
        }
    }

    /**
     * Carries out a clicked item's action with the view's context: a web address opens in the
     * in-app browser, anything else is taken as an activity class name; args go along as extras.
     */
    public static void sendExecuteEvent(View view, String action, String args) {
        String type = URLUtil.isNetworkUrl(action) ? IntentRouter.TYPE_URL : IntentRouter.TYPE_CLASS;
        IntentRouter.open(view.getContext(), "", type, action, args);
    }
}
