package cn.drabevex.duobao360.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

/**
 * 项目默认微信处理
 */
public class WXEntryActivity extends WXCallbackActivity {

}
