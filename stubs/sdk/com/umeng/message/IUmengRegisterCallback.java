// Stand-in for the Umeng Push SDK's IUmengRegisterCallback: result of the device registration.
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
