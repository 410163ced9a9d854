/*
 * Activity that adds nothing and takes all behavior from WBShareCallBackActivity.
 */
package com.dalviria.easyandroid.umeng;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity{
	
    
}
