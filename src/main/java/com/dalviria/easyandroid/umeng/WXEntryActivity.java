/*
 * Activity that adds nothing and takes all behavior from WXCallbackActivity.
 */
package com.dalviria.easyandroid.umeng;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity{

}
