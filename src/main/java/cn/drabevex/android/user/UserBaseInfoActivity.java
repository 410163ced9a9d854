package cn.drabevex.android.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.EasyEventActivity;
import com.dalviria.easyandroid.view.swiperefreshlayout.RefreshLayout;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

/**
 * Profile screen for the logged-in user, with pull-to-refresh and per-field click handlers.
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

    // native method bodies are supplied by the hotfix runtime
    static {
        // Fourteen ids, one for each native method declared below.
        fixHelper.fixfunc(new int[]{133, 134, 135, 136, 137, 138, 139, 140, 141, 142, 143, 144, 145, 146});
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    public native void refreshUserInfo();

    @Override
    public native void onClick(View v);

    @Override
    public native void onRefresh();

    public native void onAvatarClick(View view);

    public native void onMasterLayoutClick(View view);

    public native void onNickNameClick(View view);

    public native void onSignatureClick(View view);

    public native void onPhoneClick(View view);

    public native void onLpwdClick(View view);

    public native void onExitClick(View view);

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent intent);

    @Override
    public native void onBackPressed();

    @Override
    protected native void onPause();
}
