/*
 * Posts the result of a tag delete to EventBus as ACTION_TAG_DELETE, with code 0 or -1 and the
 * agent's ITagManager.Result as the payload.
 */
package com.dalviria.easyandroid.util.umeng;

import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;
import com.dalviria.easyandroid.util.umeng.PushAgentUtils.PushAgentActionEvent;

import org.greenrobot.eventbus.EventBus;

class PushAgentUtilsTagDeleteCallback implements TagManager.TCallBack {

    @Override
    public void onMessage(boolean isSuccess, ITagManager.Result result) {
        EventBus.getDefault().post(new PushAgentActionEvent((isSuccess ? 0 : -1), PushAgentActionEvent.ACTION_TAG_DELETE, result));
    }
}
