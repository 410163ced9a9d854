package com.dalviria.easyandroid.eventbus.ui;

import android.os.Bundle;

import com.dalviria.easyandroid.EasyFragment;

import de.greenrobot.event.EventBus;

/**
 * EasyFragment that receives events of the default EventBus in its onEventMainThread(X) methods.
 * It registers when created; it unregisters when destroyed, or, if
 * isEventBusUnRegisteredWhenPause() says so, while paused (registering again on resume).
 */
public class EasyEventFragment extends EasyFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        register();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isEventBusUnRegisteredWhenPause()) {
            register();
        }
    }

    @Override
    public void onPause() {
        if (isEventBusUnRegisteredWhenPause()) {
            unregister();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        unregister();
        super.onDestroy();
    }

    /**
     * true: receive events only while resumed; false (default): until destroyed.
     */
    protected boolean isEventBusUnRegisteredWhenPause() {
        return false;
    }

    private void register() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void unregister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
