// Stand-in for the Umeng Push SDK's TagManager: tags live on the push server, which the stand-in has
// not, so each call answers its callback with success.
package com.umeng.message.tag;

import com.umeng.message.common.inter.ITagManager;

public class TagManager {

    public interface TCallBack {

        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public void add(TCallBack callBack, String... tags) {
        callBack.onMessage(true, new ITagManager.Result("ok"));
    }

    public void delete(TCallBack callBack, String... tags) {
        callBack.onMessage(true, new ITagManager.Result("ok"));
    }
}
