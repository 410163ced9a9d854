package cn.drabevex.android.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.dalviria.easyandroid.IntentRouter;
import com.dalviria.easyandroid.dialog.LoadingDialogFragment;
import com.dalviria.easyandroid.eventbus.ui.EasyEventActivity;
import com.dalviria.easyandroid.http.HttpRequestHelper;
import com.dalviria.easyandroid.imageselector.ImageSelectorBuilder;
import com.dalviria.easyandroid.view.swiperefreshlayout.RefreshLayout;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Profile screen for the logged-in user, with pull-to-refresh and per-field click handlers. An
 * EventBus receiver of the user's results (UserApi.LoginResult).
 */
public class UserBaseInfoActivity extends EasyEventActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Request codes 20051 and 20052 must stay distinct from each other and from the login screen's
     * 20061 and 20062.
     */
    public static final int REQUEST_USER_INFO_UPDATE = 20051;
    public static final int REQUEST_IMAGE_SELECTOR = 20052;

    /**
     * A result code, not a request code, so it shares the numbering space with the two above.
     */
    public static final int RESULT_EXIT = 20053;

    TitleBar mTitleBar;
    RefreshLayout mRefreshLayout;
    ImageView mAvatarImage;
    TextView mUserIdText;
    TextView mMasteridText;
    TextView mNickNameText;
    TextView mSignatureText;
    TextView mPhoneText;
    TextView mLpwdText;

    static {
        fixHelper.fixfunc(new int[]{133, 134, 135, 136, 137, 138, 139, 140, 141, 142, 143, 144, 145, 146});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_base_info_activity);
        mTitleBar = (TitleBar) findViewById(R.id.titlebar);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        mAvatarImage = (ImageView) findViewById(R.id.user_base_info_avatar);
        mUserIdText = (TextView) findViewById(R.id.user_base_info_userid);
        mMasteridText = (TextView) findViewById(R.id.user_base_info_masterid);
        mNickNameText = (TextView) findViewById(R.id.user_base_info_nickname);
        mSignatureText = (TextView) findViewById(R.id.user_base_info_signature);
        mPhoneText = (TextView) findViewById(R.id.user_base_info_phone);
        mLpwdText = (TextView) findViewById(R.id.user_base_info_lpwd);
        mTitleBar.setTitle(R.string.user_base_info_title);
        mTitleBar.addLeftAction(new TitleBar.BackAction(this)).setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        refreshUserInfo();
        mRefreshLayout.startRefresh();
    }

    /**
     * Shows the stored user.
     */
    public void refreshUserInfo() {
        UserBase user = UserBaseUtils.getCurUser(this, false);
        if (user == null) {
            return;
        }
        Glide.with(this).load(user.getAvatar()).placeholder(R.mipmap.icon_user_photo_default).into(mAvatarImage);
        mUserIdText.setText(user.getUserId());
        mMasteridText.setText(TextUtils.isEmpty(user.getMasterId()) ? getString(R.string.user_base_info_none) : user.getMasterId());
        mNickNameText.setText(user.getNickName());
        mSignatureText.setText(user.getSignature());
        mPhoneText.setText(TextUtils.isEmpty(user.getPhone()) ? getString(R.string.user_base_info_none) : user.getPhone());
    }

    /**
     * The title bar's back arrow: back, as the back key.
     */
    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    /**
     * Fetches the user again: a token login brings the user's current data.
     */
    @Override
    public void onRefresh() {
        UserBase user = UserBaseUtils.getCurUser(this, false);
        if (user == null) {
            mRefreshLayout.stopRefresh();
            return;
        }
        UserApi.tokenLogin(this, user.getUserId(), user.getToken()).execute(new UserBaseInfoActivity$5(this, this));
    }

    public void onAvatarClick(View view) {
        ImageSelectorBuilder.create().setShowCamera(true).setMultiMode(false).setMaxCount(1).start(this, REQUEST_IMAGE_SELECTOR);
    }

    /**
     * The inviter (master) page.
     */
    public void onMasterLayoutClick(View view) {
        startActivity(new Intent(this, UserMasterActivity.class).putExtra("title", getString(R.string.user_base_info_master)));
    }

    public void onNickNameClick(View view) {
        showEditDialog(R.string.user_base_info_nickname, mNickNameText.getText(), new UserBaseInfoActivity$1(this));
    }

    public void onSignatureClick(View view) {
        showEditDialog(R.string.user_base_info_signature, mSignatureText.getText(), new UserBaseInfoActivity$2(this));
    }

    /**
     * A dialog with one input holding the field's value; the listener sends the new value.
     */
    private void showEditDialog(int titleRes, CharSequence value, DialogInterface.OnClickListener listener) {
        EditText input = new EditText(this);
        input.setId(R.id.user_base_info_input);
        input.setText(value);
        new AlertDialog.Builder(this).setTitle(titleRes).setView(input).setPositiveButton(R.string.dialog_ok, listener)
                .setNegativeButton(R.string.dialog_cancel, null).show();
    }

    /**
     * Sends the edit dialog's value as the user's field name (the server's one-field update); an
     * empty value is refused.
     */
    void updateField(DialogInterface dialog, String name, int emptyTipsRes) {
        String value = ((TextView) ((Dialog) dialog).findViewById(R.id.user_base_info_input)).getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            showToast(getString(emptyTipsRes));
            return;
        }
        UserApi.userUpdate(this, name, value).execute(new UserBaseInfoActivity$5(this, this));
    }

    public void onPhoneClick(View view) {
        openWebPage(R.string.user_base_info_phone, R.string.user_base_info_phone_url);
    }

    public void onLpwdClick(View view) {
        openWebPage(R.string.user_base_info_lpwd, R.string.user_base_info_lpwd_url);
    }

    /**
     * One of the server's user pages (phone binding, login password) in the in-app browser; back
     * from it, the user is fetched again.
     */
    private void openWebPage(int titleRes, int pathRes) {
        IntentRouter.open(this, getString(titleRes), IntentRouter.TYPE_URL,
                HttpRequestHelper.resolveUrl(this, getString(pathRes)), "", REQUEST_USER_INFO_UPDATE, false);
    }

    /**
     * Logs out: the stored user is cleared and Mine gets RESULT_EXIT.
     */
    public void onExitClick(View view) {
        UserBaseUtils.setCurUser(this, null);
        setResult(RESULT_EXIT);
        finish(FINISH_TYPE_PUSH, 0);
    }

    /**
     * The image picked for the avatar is uploaded; its reply comes to UserBaseInfoActivity$3 (or
     * the failure to $4).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_USER_INFO_UPDATE) {
            mRefreshLayout.startRefresh();
        } else if (requestCode == REQUEST_IMAGE_SELECTOR && resultCode == RESULT_OK) {
            ArrayList<String> paths = ImageSelectorBuilder.getResultPaths(intent);
            if (!paths.isEmpty()) {
                LoadingDialogFragment.newInstance().show(this);
                UserApi.userUpdateAvatar(this, paths.get(0)).observeJson()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new UserBaseInfoActivity$3(this), new UserBaseInfoActivity$4(this));
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish(FINISH_TYPE_PUSH, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The reply of a refresh, a field update or the avatar upload (the user, stored by
     * UserCallback), or a login elsewhere: shows the user, else the server's message.
     */
    public void onEventMainThread(UserApi.LoginResult result) {
        mRefreshLayout.stopRefresh();
        if (result.code == 0) {
            refreshUserInfo();
        } else {
            showToast(TextUtils.isEmpty(result.message) ? getString(R.string.common_load_error) : result.message);
        }
    }
}
