// Stand-in for the Umeng Push SDK's UTrack: only its alias result callback is used.
package com.umeng.message;

public class UTrack {

    public interface ICallBack {

        void onMessage(boolean isSuccess, String message);
    }
}
