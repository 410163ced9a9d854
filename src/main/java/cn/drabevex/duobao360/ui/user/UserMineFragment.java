package cn.drabevex.duobao360.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.drabevex.android.user.UserApi;
import cn.drabevex.duobao360.R;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyFragment;
import com.dalviria.easyandroid.bind.annotation.Bind;
import com.dalviria.easyandroid.bind.annotation.event.OnClick;
import com.dalviria.easyandroid.view.swiperefreshlayout.RefreshLayout;

public class UserMineFragment extends EasyFragment implements SwipeRefreshLayout.OnRefreshListener {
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

    // method bodies are supplied at runtime by the hotfix loader
    static {
        // Runs once on class load, before any instance exists or any native method below can be
        // called.
        fixHelper.fixfunc(new int[]{634, 635, 636, 637, 638, 639, 640, 641, 642, 643, 644, 645, 646, 647, 648, 649, 650,
                651});
    }


    /**
     * Declared native with no Java body. A call throws UnsatisfiedLinkError unless an
     * implementation was registered first. This applies to every native method here, including
     * onActivityResult.
     */
    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Takes no arguments, so the system can rebuild the fragment through its no-argument
     * constructor.
     */
    public static UserMineFragment newInstance() {
        return new UserMineFragment();
    }

    @Override
    public native void onViewCreated(View view, @Nullable Bundle savedInstanceState);

    @Override
    public native void onResume();

    @Override
    public native void onPause();

    @Override
    public native void onRefresh();

    public native void onEventMainThread(UserApi.LoginResult result);


    //更新用户信息
    public native void updateUserInfo();

    //我的头像跳转
    @OnClick(R.id.user_mine_my_userinfo)
    public native void onMyUserInfoClick(View v);


    /**
     * Shares its id with userMakeBeanView, so tapping the count opens this handler.
     */
    @OnClick(R.id.user_mine_make_bean)
    public native void onMineMakeBeanClick(View v);

    /**
     * Shares its id with userRedBeanView, so tapping the count opens this handler.
     */
    @OnClick(R.id.user_mine_red_bean)
    public native void onMineBeanClick(View v);

    //订单列表
    @OnClick(R.id.user_mine_order_list)
    public native void onOrderListClick(View v);

    //我的帖子
    @OnClick(R.id.user_mine_post)
    public native void onMinePostClick(View v);

    //我的QQ群
    @OnClick(R.id.user_mine_qqgroup)
    public native void onQQgroupClick(View v);

    //我的微信
    @OnClick(R.id.user_mine_weixin)
    public native void onWeixinClick(View v);

    //分享应用
    @OnClick(R.id.user_mine_share)
    public native void onShareClick(View v);

    //我的设置
    @OnClick(R.id.user_mine_setting)
    public native void onSettingClick(View v);

    //我的留下好评
    @OnClick(R.id.user_mine_haoping)
    public native void onHaopingClick(View v);

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);
}
