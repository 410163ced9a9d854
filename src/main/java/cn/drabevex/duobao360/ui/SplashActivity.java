package cn.drabevex.duobao360.ui;

import android.content.Intent;

import com.ali.fixHelper;
import com.dalviria.easyandroid.ui.EasySplashActivity;

/**
 * Splash screen; the work on preload completion and the intent for the main screen are both
 * native.
 */
public class SplashActivity extends EasySplashActivity {
	// Native method bodies are bound at runtime by fixHelper.
	static {
		fixHelper.fixfunc(new int[]{6759, 6760});
	}

	@Override
	public native void onPreloadFinish();

	@Override
	public native Intent getMainActivityIntent();
}
