package cn.drabevex.android.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ali.fixHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dalviria.easyandroid.eventbus.ui.EasyEventActivity;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

/**
 * Login screen offering account and password or QQ, Weixin and Sina authorization.
 */
public class UserLoginActivity extends EasyEventActivity implements View.OnClickListener {

    /**
     * 20061 and 20062 must not collide with the profile screen's 20051 to 20053.
     */
    public static final int REQUEST_CODE = 20061;
    public static final int REQUEST_LOGIN_QQ_WEB = 20062;

    private TitleBar mTitleBar;
    private TextView mLoginServiceAgreement;

    private EditText mInputLpwd;
    private TextView mInputAccount;

    // native method bodies are supplied by the hotfix runtime
    static {
        // Seventeen ids, one for each native method declared below.
        fixHelper.fixfunc(new int[]{3525, 3526, 3527, 3528, 3529, 3530, 3531, 3532, 3533, 3534, 3535, 3536, 3537, 3538,
                3539, 3540, 3541});
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onClick(View v);

    public native void onPhoneForgetClick(View view);

    public native void onPhoneRegisterClick(View view);

    public native void onServiceAgreementClick(View view);

    public native void onShowAccountClick(View view);

    public native void onShowLpwdClick(View view);

    public native void onLoginAccountClick(View view);

    public native void onPlatformQQClick(View view);

    public native void onPlatformWeixinClick(View view);

    public native void onPlatformSinaClick(View view);

    public native void getPlatformInfo(SHARE_MEDIA share_media);

    public native void doOauthVerify(SHARE_MEDIA share_media);

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native void onBackPressed();

    /**
     * Overrides whether the event bus unregisters when paused, which matters because LoginResult
     * events arrive via onEventMainThread.
     */
    @Override
    protected native boolean isEventBusUnRegisteredWhenPause();

    public native void onEventMainThread(UserApi.LoginResult result);
}
