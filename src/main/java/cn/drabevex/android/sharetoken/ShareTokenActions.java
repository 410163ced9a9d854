/*
 * Two share-token flows built on ShareTokenApi. inviteFriends creates a token on the server and,
 * on success, puts the invite link with that token appended on the share board.
 * fetchShareTokenFromClipboard looks for a token in the clipboard text, asks the server about it
 * and shows a ShareTokenDialogFragment when it is known. Each reply goes through an ObjectCallback
 * subclass whose raw onResponse(Object) casts and forwards to a typed overload. In inviteFriends
 * both the response and the error path dismiss the loading dialog shown before the request.
 */
package cn.drabevex.android.sharetoken;

import android.text.TextUtils;

import cn.drabevex.android.user.UserBase;
import cn.drabevex.android.user.UserBaseUtils;

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.dialog.LoadingDialogFragment;
import com.dalviria.easyandroid.eventbus.ui.ObjectResult;
import com.dalviria.easyandroid.http.callback.ObjectCallback;
import com.dalviria.easyandroid.util.SpUtils;
import com.dalviria.easyandroid.util.umeng.UmengShare;
import com.dalviria.easyandroid.util.system.ClipboardUtils;
import com.umeng.socialize.media.UMImage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

public class ShareTokenActions {

    public static final void inviteFriends(final EasyActivity activity) {
        // Without a logged-in user the method does nothing: no dialog and no request.
        UserBase user = UserBaseUtils.getCurUser(activity, false);
        if (user != null) {
            LoadingDialogFragment.newInstance().show(activity.getSupportFragmentManager());
            // Reward amount placed in the title, read from shared preferences with "100" as the
            // default.
            String redBean = SpUtils.getString2(activity, "invite_friends_redbean", "100");
            final String url = "http://share.example/user/userMasterAdd?app=" + UmengShare.getShareAppName(activity) + "&uid="
                    + user.getUserId();
            final String title = "\u586b\u5199\u63a8\u8350\u4eba\u5373\u53ef\u83b7\u5f97" + redBean + "\u91d1\u8c46";
            // Type "url" with the link as action, so opening the token later goes to the invite
            // link; the empty img makes the server get an empty image list.
            ShareTokenApi.addShareToken(activity, title, "", "url", url, "")
                    .execute(new ObjectCallback(ShareToken.class) {
                static {
                    fixHelper.fixfunc(new int[]{5768, 5769, 5770});
                }

                /**
                 * The invite link, with the new share token, goes to the share board.
                 */
                public void onResponse(ObjectResult<ShareToken> result, int id) {
                    LoadingDialogFragment.dismissCurrent(activity);
                    // A success flag without a token body counts as failure and falls through to
                    // the toast.
                    if (result.isSuccess() && result.getResult() != null) {
                        UmengShare.shareBoard(activity, url + "&sharetoken=" + result.getResult().getShareToken(), title, title,
                                new UMImage(activity, R.drawable.ic_launcher), null);
                    } else {
                        // Server's description when present, else the generic load error.
                        activity.showToast(TextUtils.isEmpty(result.getDesc()) ? activity.getString(R.string.common_load_error) : result.getDesc());
                    }
                }

                @SuppressWarnings("unchecked")
                @Override
                public void onResponse(Object result, int id) {
                    // Raw entry point from ObjectCallback: casts and forwards to the typed
                    // overload above.
                    onResponse((ObjectResult<ShareToken>) result, id);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    LoadingDialogFragment.dismissCurrent(activity);
                    activity.showToast(activity.getString(R.string.common_load_error));
                }
            });
        }
    }

    /**
     * Reads the clipboard once. Empty or missing text ends the call without a request. A token the
     * server knows shows in a ShareTokenDialogFragment.
     */
    public static final void fetchShareTokenFromClipboard(final EasyActivity activity) {
        CharSequence text = ClipboardUtils.getText(activity);
        if (!TextUtils.isEmpty(text)) {
            // a share token is wrapped in '&' characters
            Matcher matcher = Pattern.compile("&[0-9a-zA-Z]*&").matcher(text);
            if (matcher != null && matcher.find()) {
                ShareTokenApi.getShareToken(activity, matcher.group()).execute(new ObjectCallback(ShareToken.class) {
                    static {
                        fixHelper.fixfunc(new int[]{5755, 5756});
                    }

                    public void onResponse(ObjectResult<ShareToken> result, int id) {
                        // An unknown token or a failed reply shows nothing.
                        if (result.isSuccess() && result.getResult() != null) {
                            ShareTokenDialogFragment.newInstance().shareToken(result.getResult()).cancelable(true).show(activity);
                        }
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onResponse(Object result, int id) {
                        onResponse((ObjectResult<ShareToken>) result, id);
                    }
                });
            }
        }
    }

}
