/*
 * Empty subclass of the Umeng Weibo share callback activity that inherits all its behavior.
 */
package cn.drabevex.duobao360;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
    public WBShareActivity() {
    }
}
