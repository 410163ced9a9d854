/*
 * Entry points for two share-token flows, both run with RxJava: the blocking HTTP work runs on the
 * io scheduler and the result action runs on the main thread. shareMaster registers an invite link
 * token and shares it. parseShareToken looks for a token in the clipboard and opens the link it
 * resolves to.
 */
package cn.drabevex.android.sharetoken;

import android.text.TextUtils;

import cn.drabevex.android.user.UserBase;
import cn.drabevex.android.user.UserBaseUtils;

import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.dialog.LoadingDialogFragment;
import com.dalviria.easyandroid.util.PreferencesUtils;
import com.dalviria.easyandroid.util.system.ClipboardUtils;
import com.dalviria.easyandroid.util.umeng.SocialUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareTokenHelper {
    /**
     * Does nothing when no user is logged in. The loading dialog shown here is dismissed by either
     * the success action or the error action. The invite count defaults to "100" when the
     * preference is unset.
     */
    public static final void shareMaster(EasyActivity easyActivity) {
        UserBase curUser = UserBaseUtils.getCurUser(easyActivity, false);
        if (curUser != null) {
            LoadingDialogFragment.newInstance().show(easyActivity.getSupportFragmentManager());
            final String inviteFriendsRedBean = PreferencesUtils.get(easyActivity, "invite_friends_redbean", "100");
            final String url = "http://maker.example/user/userMasterAdd?app=" + SocialUtils.getShareApp(easyActivity) + "&uid=" + curUser.getUserId();
            Observable.defer(new ShareMasterRequest(easyActivity, inviteFriendsRedBean, url)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ShareMasterSuccessAction(easyActivity, curUser, inviteFriendsRedBean), new ShareMasterErrorAction(easyActivity));
        }
    }

    public static final void parseShareToken(EasyActivity easyActivity) {
        CharSequence clipboardText = ClipboardUtils.getText(easyActivity);
        if (!TextUtils.isEmpty(clipboardText)) {
            // A share token is an alphanumeric code enclosed in '&' characters
            Matcher matcher = Pattern.compile("&[0-9a-zA-Z]*&").matcher(clipboardText);
            if (matcher != null && matcher.find()) {
                Observable.defer(new ParseShareTokenRequest(easyActivity, matcher.group())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ParseShareTokenSuccessAction(easyActivity), new ParseShareTokenErrorAction());
            }
        }
    }
}
