/*
 * Handles the add-share-token result on the main thread for the invite flow. It first dismisses
 * the loading dialog, then, depending on the event's response code, opens the social share sheet,
 * falls back to a web page, or shows an error toast.
 */
package cn.drabevex.android.sharetoken;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.drabevex.android.R;
import cn.drabevex.android.user.UserBase;

import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.dialog.LoadingDialogFragment;
import com.dalviria.easyandroid.eventbus.ui.EasyObjectEvent;
import com.dalviria.easyandroid.util.umeng.SocialUtils;

import rx.functions.Action1;

class ShareMasterSuccessAction implements Action1<EasyObjectEvent<String>> {
    private EasyActivity activity;
    private String inviteFriendsRedBean;
    private UserBase user;

    ShareMasterSuccessAction(EasyActivity easyActivity, UserBase curUser, String inviteFriendsRedBean) {
        this.activity = easyActivity;
        this.user = curUser;
        this.inviteFriendsRedBean = inviteFriendsRedBean;
    }

    public void call(EasyObjectEvent<String> easyObjectEvent) {
        LoadingDialogFragment.dismissCurrent(((FragmentActivity) this.activity).getSupportFragmentManager());
        if (easyObjectEvent == null) {
            this.activity.onShowErrorToastMessage(this.activity.getString(R.string.common_load_error));
        } else if (easyObjectEvent.getResponseCode() == 0) {
            // For code 0 the share link carries app and uid. A sharetoken parameter is appended
            // only when the server returned a non-empty token, so uid 42 with token xyz ends in
            // &uid=42&sharetoken=xyz.
            String url = "http://maker.example/user/userMasterAdd?app=" + SocialUtils.getShareApp(this.activity) + "&uid=" + this.user.getUserId();
            if (!TextUtils.isEmpty(easyObjectEvent.getData())) {
                url = "http://maker.example/user/userMasterAdd?app=" + SocialUtils.getShareApp(this.activity) + "&uid=" + this.user.getUserId() + "&sharetoken=" + ((String) easyObjectEvent.getData());
            }
            SocialUtils.shareURL((FragmentActivity) this.activity, "", "邀请" + this.inviteFriendsRedBean + "心愿好友", this.inviteFriendsRedBean + "好友", url, this.activity.getDrawable(R.mipmap.icon));
        } else if (easyObjectEvent.getResponseCode() == -1) {
            SocialUtils.openCustomWebViewActivity(this.activity, "http://maker.example/master" + SocialUtils.getShareApp(this.activity) + ".html?uid=" + this.user.getUserId());
        } else {
            this.activity.onShowErrorToastMessage(easyObjectEvent.getMessage());
        }
    }
}
