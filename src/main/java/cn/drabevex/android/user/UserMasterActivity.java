package cn.drabevex.android.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.drabevex.android.R;
import cn.drabevex.android.sharetoken.ShareTokenActions;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.EasyWebFragment;
import com.dalviria.easyandroid.util.umeng.UmengShare;

/**
 * The inviter (master) page of the logged-in user, the web page of the user's inviter and invited
 * friends and the beans they earn, with a button that invites friends. Its title and url are
 * protected so subclasses can read them.
 */
public class UserMasterActivity extends EasyActivity implements View.OnClickListener {

    protected String title;
    protected String url;

    static {
        fixHelper.fixfunc(new int[]{3954, 3955, 3956, 3957});
    }

    /**
     * Opened with the "title" extra; without a logged-in user the login opens instead.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserBase user = UserBaseUtils.getCurUser(this, true);
        if (user == null) {
            finish();
            return;
        }
        setContentView(R.layout.user_master_activity);
        title = getIntent().getStringExtra("title");
        url = "http://maker.example/master" + UmengShare.getShareAppName(this) + ".html?uid=" + user.getUserId();
        findViewById(R.id.user_master_invite).setOnClickListener(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.user_master_container, EasyWebFragment.newBuilder(title, url).build()).commit();
        }
    }

    /**
     * The invite button: a share token and the invite link go to the share board.
     */
    @Override
    public void onClick(View v) {
        ShareTokenActions.inviteFriends(this);
    }

    /**
     * Results go to the web page, which hands them on to the share platforms.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean isActivityResultToFragment() {
        return true;
    }
}
