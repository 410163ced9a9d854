package com.dalviria.easyandroid.eventbus.ui;

import android.os.Bundle;

import com.dalviria.easyandroid.EasyActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

/**
 * EasyActivity that receives events of the default EventBus in its onEventMainThread(X) methods.
 * It registers when created; it unregisters when destroyed, or, if
 * isEventBusUnRegisteredWhenPause() says so, while paused (registering again on resume).
 */
public class EasyEventActivity extends EasyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        register();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isEventBusUnRegisteredWhenPause()) {
            register();
        }
    }

    @Override
    protected void onPause() {
        if (isEventBusUnRegisteredWhenPause()) {
            unregister();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        unregister();
        super.onDestroy();
    }

    /**
     * true: receive events only while in the foreground; false (default): until destroyed.
     */
    protected boolean isEventBusUnRegisteredWhenPause() {
        return false;
    }

    private void register() {
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // a screen without onEventMainThread(X) methods has nothing to receive
            }
        }
    }

    private void unregister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
