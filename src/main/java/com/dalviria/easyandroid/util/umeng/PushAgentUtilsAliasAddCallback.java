/*
 * Posts the result of an alias add to the default EventBus as ACTION_ALIAS_ADD, with code 0 for
 * success or -1 for failure.
 */
package com.dalviria.easyandroid.util.umeng;

import com.umeng.message.UTrack;
import com.dalviria.easyandroid.util.umeng.PushAgentUtils.PushAgentActionEvent;

import org.greenrobot.eventbus.EventBus;

class PushAgentUtilsAliasAddCallback implements UTrack.ICallBack {

    @Override
    public void onMessage(boolean isSuccess, String message) {
        EventBus.getDefault().post(new PushAgentActionEvent((isSuccess ? 0 : -1), PushAgentActionEvent.ACTION_ALIAS_ADD, message));
    }
}
