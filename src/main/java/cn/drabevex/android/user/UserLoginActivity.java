package cn.drabevex.android.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dalviria.easyandroid.IntentRouter;
import com.dalviria.easyandroid.eventbus.ui.EasyEventActivity;
import com.dalviria.easyandroid.http.HttpRequestHelper;
import com.dalviria.easyandroid.util.CookieUtils;
import com.dalviria.easyandroid.util.UrlParamUtils;
import com.dalviria.easyandroid.util.umeng.UmengShare;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

import java.util.ArrayList;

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
    TextView mInputAccount;

    static {
        fixHelper.fixfunc(new int[]{3525, 3526, 3527, 3528, 3529, 3530, 3531, 3532, 3533, 3534, 3535, 3536, 3537, 3538,
                3539, 3540, 3541});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_login_activity);
        UrlParamUtils.extractArgsToIntent(getIntent());
        mTitleBar = (TitleBar) findViewById(R.id.titlebar);
        mLoginServiceAgreement = (TextView) findViewById(R.id.user_login_service_agreement);
        mInputAccount = (TextView) findViewById(R.id.user_login_account);
        mInputLpwd = (EditText) findViewById(R.id.user_login_lpwd);
        mTitleBar.setTitle(R.string.user_login_title);
        mTitleBar.addLeftAction(new TitleBar.BackAction(this)).setOnClickListener(this);
        mLoginServiceAgreement.setText(getString(R.string.user_login_service_agreement, getString(R.string.app_name)));
        findViewById(R.id.user_login_qq).setVisibility(UserBaseUtils.isLoginTypeQQEnable(this) ? View.VISIBLE : View.GONE);
        findViewById(R.id.user_login_weixin).setVisibility(UserBaseUtils.isLoginTypeWeixinEnable(this) ? View.VISIBLE : View.GONE);
        findViewById(R.id.user_login_sina).setVisibility(UserBaseUtils.isLoginTypeSinaEnable(this) ? View.VISIBLE : View.GONE);
        // the reason the login was asked for (the "login tips" route: "loginTips=<message>")
        if (!TextUtils.isEmpty(getIntent().getStringExtra("loginTips"))) {
            mInputAccount.post(new UserLoginActivity$2(this));
        }
    }

    /**
     * The title bar's back arrow: back, as the back key.
     */
    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    public void onPhoneForgetClick(View view) {
        openWebPage(R.string.user_login_phone_forget, R.string.user_login_phone_forget_url, -1);
    }

    public void onPhoneRegisterClick(View view) {
        openWebPage(R.string.user_login_phone_register, R.string.user_login_phone_register_url, -1);
    }

    public void onServiceAgreementClick(View view) {
        openWebPage(R.string.user_login_service_agreement_title, R.string.user_login_service_agreement_url, -1);
    }

    /**
     * Opens one of the server's user pages in the in-app browser.
     */
    private void openWebPage(int titleRes, int pathRes, int requestCode) {
        IntentRouter.open(this, getString(titleRes), IntentRouter.TYPE_URL,
                HttpRequestHelper.resolveUrl(this, getString(pathRes)), "", requestCode, false);
    }

    /**
     * Picks one of the accounts logged in with before.
     */
    public void onShowAccountClick(View view) {
        ArrayList<String> accounts = UserBaseUtils.inputIdList(this);
        if (accounts.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(this).setItems(accounts.toArray(new String[accounts.size()]), new UserLoginActivity$5(this, accounts))
                .show();
    }

    /**
     * Shows or hides the password.
     */
    public void onShowLpwdClick(View view) {
        boolean shown = mInputLpwd.getTransformationMethod() == null;
        mInputLpwd.setTransformationMethod(shown ? PasswordTransformationMethod.getInstance() : null);
        mInputLpwd.setSelection(mInputLpwd.length());
        ((TextView) view).setText(shown ? R.string.user_login_lpwd_show : R.string.user_login_lpwd_hide);
    }

    /**
     * An empty account or password is refused here and nothing is sent.
     */
    public void onLoginAccountClick(View view) {
        String account = mInputAccount.getText().toString().trim();
        String lpwd = mInputLpwd.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showToast(getString(R.string.user_login_account_empty));
        } else if (TextUtils.isEmpty(lpwd)) {
            showToast(getString(R.string.user_login_lpwd_empty));
        } else {
            UserApi.userLogin(this, account, lpwd).execute(new UserLoginActivity$6(this, this, UserApi.LoginResult.FLAG_ACCOUNT, true));
        }
    }

    /**
     * QQ logs in through its web page when the server's settings say so, else through the QQ app.
     */
    public void onPlatformQQClick(View view) {
        if (UserBaseUtils.isLoginTypeQQwebEnable(this)) {
            openWebPage(R.string.user_login_qq, R.string.user_login_qq_web_url, REQUEST_LOGIN_QQ_WEB);
        } else {
            doOauthVerify(SHARE_MEDIA.QQ);
        }
    }

    public void onPlatformWeixinClick(View view) {
        doOauthVerify(SHARE_MEDIA.WEIXIN);
    }

    public void onPlatformSinaClick(View view) {
        doOauthVerify(SHARE_MEDIA.SINA);
    }

    /**
     * Second step of a platform login: the platform's profile of the authorized user.
     */
    public void getPlatformInfo(SHARE_MEDIA share_media) {
        UmengShare.fetchPlatformInfo(this, share_media, new UserLoginActivity$3(this, share_media));
    }

    /**
     * First step of a platform login: the user authorizes this app on the platform.
     */
    public void doOauthVerify(SHARE_MEDIA share_media) {
        UmengShare.authorize(this, share_media, new UserLoginActivity$1(this, share_media));
    }

    /**
     * Results of the platforms' apps; back from a web page (register, forgotten password, QQ), a
     * user that the page logged in has left the token in the web cookies: log in with it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UmengShare.handleActivityResult(this, requestCode, resultCode, data);
        String userId = CookieUtils.getCookie(this, "userId");
        String token = CookieUtils.getCookie(this, "token");
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token)) {
            UserApi.tokenLogin(this, userId, token).execute(new UserLoginActivity$4(this, this));
        }
    }

    @Override
    public void onBackPressed() {
        finish(FINISH_TYPE_PUSH, 0);
    }

    /**
     * false: a login finished while the screen is covered (by a platform's app or a web page)
     * still closes it.
     */
    @Override
    protected boolean isEventBusUnRegisteredWhenPause() {
        return false;
    }

    /**
     * A login's result: the user (stored by UserCallback) is logged in, the screen closes with
     * RESULT_OK; else the server's message shows.
     */
    public void onEventMainThread(UserApi.LoginResult result) {
        if (result.code == 0 && result.user != null) {
            if (UserApi.LoginResult.FLAG_ACCOUNT.equals(result.flag)) {
                UserBaseUtils.inputIdAdd(this, mInputAccount.getText().toString().trim());
            }
            setResult(RESULT_OK);
            finish(FINISH_TYPE_PUSH, 0);
        } else {
            showToast(TextUtils.isEmpty(result.message) ? getString(R.string.tips_login_fail) : result.message);
        }
    }
}
