package cn.drabevex.duobao360.ui;

import android.content.Intent;

import com.ali.fixHelper;
import com.dalviria.easyandroid.ui.EasySplashActivity;
import com.dalviria.easyandroid.util.umeng.UmengShare;

/**
 * Splash screen: leads to MainActivity; the share platforms take the app ids the preload stored.
 */
public class SplashActivity extends EasySplashActivity {
	static {
		fixHelper.fixfunc(new int[]{6759, 6760});
	}

	@Override
	public void onPreloadFinish() {
		UmengShare.configurePlatforms(this);
	}

	@Override
	public Intent getMainActivityIntent() {
		return new Intent(this, MainActivity.class);
	}
}
