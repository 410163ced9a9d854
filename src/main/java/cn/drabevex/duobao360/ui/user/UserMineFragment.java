/*
 * Keeps no user of its own: updateUserInfo reads the stored user from UserBaseUtils.getCurUser
 * each time and redraws the avatar, name and bean texts. It runs after view creation, on resume,
 * after a token login and on return from another screen. Pull-to-refresh and a RESULT_OK return
 * both call UserApi.tokenLogin with the stored id and token, and their callbacks,
 * UserMineFragment$1 and $2, clear the stored user on codes 11001 or 11002 and then redraw.
 * Entries that need a user call getCurUser with true and act only when it returns one; the other
 * entries open pages, copy contact numbers, share or rate the app.
 */
package cn.drabevex.duobao360.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.drabevex.android.alibctrade.AlibcTradeHelper;
import cn.drabevex.android.circle.CircleUserPostListActivity;
import cn.drabevex.android.sharetoken.ShareTokenActions;
import cn.drabevex.android.user.UserApi;
import cn.drabevex.android.user.UserBase;
import cn.drabevex.android.user.UserBaseInfoActivity;
import cn.drabevex.android.user.UserBaseUtils;
import cn.drabevex.android.user.UserLoginActivity;
import cn.drabevex.android.user.UserMasterActivity;
import cn.drabevex.duobao360.R;
import cn.drabevex.duobao360.entity.DaogouUser;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.dalviria.easyandroid.bind.BindUtils;
import com.dalviria.easyandroid.bind.annotation.Bind;
import com.dalviria.easyandroid.bind.annotation.event.OnClick;
import com.dalviria.easyandroid.eventbus.ui.EasyEventFragment;
import com.dalviria.easyandroid.ui.EasySettingActivity;
import com.dalviria.easyandroid.util.QQUtils;
import com.dalviria.easyandroid.util.SpUtils;
import com.dalviria.easyandroid.util.system.ClipboardUtils;
import com.dalviria.easyandroid.util.system.MarketUtils;
import com.dalviria.easyandroid.util.umeng.UmengShare;
import com.dalviria.easyandroid.view.swiperefreshlayout.RefreshLayout;

/**
 * Mine tab: the logged-in user (avatar, nickname, beans) or the login prompt, and the user's
 * entries. An EventBus receiver, so logins elsewhere show here.
 */
public class UserMineFragment extends EasyEventFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Stopped directly when there is no stored user, otherwise through onEventMainThread once the
     * token login answers.
     */
    @Bind(R.id.refresh_layout)
    private RefreshLayout mRefreshLayout;

    @Bind(R.id.user_mine_avatar)
    private ImageView userMyAvatarImageView;
    @Bind(R.id.user_mine_nick_name)
    private TextView userMyNickNameTextView;

    @Bind(R.id.user_mine_make_bean)
    private TextView userMakeBeanView;
    @Bind(R.id.user_mine_red_bean)
    private TextView userRedBeanView;

    static {
        fixHelper.fixfunc(new int[]{634, 635, 636, 637, 638, 639, 640, 641, 642, 643, 644, 645, 646, 647, 648, 649, 650,
                651});
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.user_mine_fragment, container, false);
    }

    public static UserMineFragment newInstance() {
        return new UserMineFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before updateUserInfo, which returns early while the views are unbound.
        BindUtils.bind(this, view);
        mRefreshLayout.setOnRefreshListener(this);
        updateUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on every return to the tab, so changes made on other screens show.
        updateUserInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Logs the stored user in again with its token, which brings the user's current data.
     */
    @Override
    public void onRefresh() {
        // Passes false here, unlike the entry handlers, which pass true; a null result means no
        // one is logged in.
        UserBase user = UserBaseUtils.getCurUser(activity, false);
        if (user == null) {
            // With no user there is nothing to refresh: the spinner stops at once and the
            // logged-out state is drawn.
            mRefreshLayout.stopRefresh();
            updateUserInfo();
            return;
        }
        // The reply reaches onEventMainThread through UserMineFragment$1, which stops the spinner.
        UserApi.tokenLogin(activity, user.getUserId(), user.getToken()).execute(new UserMineFragment$1(this, activity));
    }

    /**
     * A login, logout or refresh of the current user happened.
     */
    public void onEventMainThread(UserApi.LoginResult result) {
        // Null until onViewCreated binds it; in that case only updateUserInfo runs, and it returns
        // early for the same reason.
        if (mRefreshLayout != null) {
            mRefreshLayout.stopRefresh();
        }
        updateUserInfo();
    }


    //更新用户信息
    public void updateUserInfo() {
        // The nickname view stands for all bound views: if it is unbound, there is nothing to
        // draw.
        if (userMyNickNameTextView == null) {
            return;
        }
        UserBase user = UserBaseUtils.getCurUser(activity, false);
        // Drawn in both states; the amount is the stored "invite_friends_redbean" preference, or
        // "100" when none is stored.
        userMakeBeanView.setText(getString(R.string.tabs_mine_make_bean, SpUtils.getString2(activity, "invite_friends_redbean", "100")));
        if (user == null) {
            // Logged out: default avatar, the login prompt as the name and the no-beans text.
            userMyAvatarImageView.setImageResource(R.mipmap.icon_user_photo_default);
            userMyNickNameTextView.setText(R.string.tabs_mine_login);
            userRedBeanView.setText(R.string.tabs_mine_red_bean_none);
            return;
        }
        Glide.with(activity).load(user.getAvatar()).placeholder(R.mipmap.icon_user_photo_default).into(userMyAvatarImageView);
        // An empty nickname falls back to the user id.
        userMyNickNameTextView.setText(TextUtils.isEmpty(user.getNickName()) ? user.getUserId() : user.getNickName());
        // Only a DaogouUser has an active point; for other users, or an empty value, the text
        // shows "0".
        String activePoint = user instanceof DaogouUser ? ((DaogouUser) user).getActivePoint() : null;
        userRedBeanView.setText(getString(R.string.tabs_mine_red_bean, TextUtils.isEmpty(activePoint) ? "0" : activePoint));
    }

    //我的头像跳转
    @OnClick(R.id.user_mine_my_userinfo)
    public void onMyUserInfoClick(View v) {
        if (UserBaseUtils.getCurUser(activity, false) == null) {
            // Started for a result so onActivityResult redraws and token-logs the new user after a
            // login.
            startActivityForResult(new Intent(activity, UserLoginActivity.class), UserLoginActivity.REQUEST_CODE);
        } else {
            startActivity(new Intent(activity, UserBaseInfoActivity.class));
        }
    }


    /**
     * Shares its id with userMakeBeanView, so tapping the count opens this handler: invites
     * friends, which earns beans.
     */
    @OnClick(R.id.user_mine_make_bean)
    public void onMineMakeBeanClick(View v) {
        if (UserBaseUtils.getCurUser(activity, true) != null) {
            ShareTokenActions.inviteFriends(activity);
        }
    }

    /**
     * Shares its id with userRedBeanView, so tapping the count opens this handler: the user's
     * master (referrer) page, where beans are earned.
     */
    @OnClick(R.id.user_mine_red_bean)
    public void onMineBeanClick(View v) {
        if (UserBaseUtils.getCurUser(activity, true) != null) {
            startActivity(new Intent(activity, UserMasterActivity.class).putExtra("title", getString(R.string.tabs_mine_bean_title)));
        }
    }

    //订单列表
    @OnClick(R.id.user_mine_order_list)
    public void onOrderListClick(View v) {
        AlibcTradeHelper.openTradeUrl(activity, "", getString(R.string.tabs_mine_order_list), getString(R.string.tabs_mine_order_list_url));
    }

    //我的帖子
    @OnClick(R.id.user_mine_post)
    public void onMinePostClick(View v) {
        if (UserBaseUtils.getCurUser(activity, true) != null) {
            startActivity(new Intent(activity, CircleUserPostListActivity.class));
        }
    }

    //我的QQ群
    @OnClick(R.id.user_mine_qqgroup)
    public void onQQgroupClick(View v) {
        String number = QQUtils.getQQGroupNumber(activity);
        // The number is copied and announced only when opening the group fails and there is a
        // number; with an empty number, a failed open does nothing.
        if (!QQUtils.openQQGroup(activity, number) && !TextUtils.isEmpty(number)) {
            ClipboardUtils.copyText(activity, number);
            activity.showToast(getString(R.string.tabs_mine_qqgroup_copied, number));
        }
    }

    //我的微信
    @OnClick(R.id.user_mine_weixin)
    public void onWeixinClick(View v) {
        // The stored "weixin_number" preference wins over the string resource; the number is
        // copied before the app is launched.
        String number = SpUtils.getString2(activity, "weixin_number", getString(R.string.tabs_mine_weixin_number));
        if (!TextUtils.isEmpty(number)) {
            ClipboardUtils.copyText(activity, number);
            activity.showToast(getString(R.string.tabs_mine_weixin_copied, number));
        }
        Intent weixin = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        // getLaunchIntentForPackage returns null when no app with that package is installed; then
        // only the copy happens.
        if (weixin != null) {
            startActivity(weixin);
        }
    }

    //分享应用
    @OnClick(R.id.user_mine_share)
    public void onShareClick(View v) {
        UmengShare.shareDefault(activity, null);
    }

    //我的设置
    @OnClick(R.id.user_mine_setting)
    public void onSettingClick(View v) {
        startActivity(new Intent(activity, EasySettingActivity.class));
    }

    //我的留下好评
    @OnClick(R.id.user_mine_haoping)
    public void onHaopingClick(View v) {
        MarketUtils.openAppMarket(activity);
    }

    /**
     * Back from another screen (login, profile, ...): shows the stored user and, when there is
     * one, fetches it again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Redrawn for any request and result code.
        updateUserInfo();
        UserBase user = UserBaseUtils.getCurUser(activity, false);
        // The token login runs only when a user is stored and the screen answered RESULT_OK; a
        // cancelled login screen, for example, only redraws.
        if (user != null && resultCode == Activity.RESULT_OK) {
            UserApi.tokenLogin(activity, user.getUserId(), user.getToken()).execute(new UserMineFragment$2(this, activity));
        }
    }
}
