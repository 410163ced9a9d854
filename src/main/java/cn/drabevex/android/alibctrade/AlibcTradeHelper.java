/*
 * Opens a goods' buy url in one of three ways, picked by stored flags: through a copied tao token,
 * in the Taobao client, or in AlibcTradeWebActivity. With "open_taobao_token_dialog" at "1", a
 * notice dialog comes first once, then requestTaoToken posts TaoTokenApi's request behind a
 * loading dialog and showTaoToken copies the reply's token or reports the failure. Otherwise the
 * url goes to the Taobao package when allowed and resolvable, else to the in-app web page.
 */
package cn.drabevex.android.alibctrade;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.drabevex.android.R;
import cn.drabevex.android.taotoken.TaoToken;
import cn.drabevex.android.taotoken.TaoTokenApi;
import cn.drabevex.dailycoupon.ui.goods.Goods;
import cn.drabevex.dailycoupon.ui.goods.GoodsUrlHelper;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.dialog.LoadingDialogFragment;
import com.dalviria.easyandroid.dialog.MaterialDialogFragment;
import com.dalviria.easyandroid.eventbus.ui.ObjectResult;
import com.dalviria.easyandroid.http.callback.ObjectCallback;
import com.dalviria.easyandroid.util.SpUtils;
import com.dalviria.easyandroid.util.system.ActivityUtils;
import com.dalviria.easyandroid.util.system.ClipboardUtils;

import okhttp3.Call;

public class AlibcTradeHelper {

    /**
     * The url comes from GoodsUrlHelper; the goods' spu id and name go along as id and title.
     */
    public static void openTrade(EasyActivity activity, Goods goods){
        String url = GoodsUrlHelper.buildBuyUrl(activity, goods);
        openTradeUrl(activity, goods.getTbSpuId(), goods.getGoodsName(), url);
    }

    public static void openTradeUrl(final EasyActivity activity, final String tbSpuId, final String title, final String url){
        if(TextUtils.equals(SpUtils.getString2(activity, "open_taobao_token_dialog", "0"), "1")){
            int showTimes = SpUtils.getInt2(activity, "open_taobao_token_dialog_show_times", 0);
            // The counter starts at 0, so only the first call shows the notice and stores 1, and
            // later calls request the token directly. It is stored before the dialog opens, so
            // closing the dialog without the button still counts.
            if(showTimes<=0) {
                SpUtils.putInt2(activity, "open_taobao_token_dialog_show_times", 1);
                MaterialDialogFragment.newInstance().title(R.string.dialog_notice).message("请复制淘口令，并打开手机淘宝查看优惠券信息")
                        .positiveButton("复制淘口令", new DialogInterface.OnClickListener() {
                            static{fixHelper.fixfunc(new int[]{3876,1});}

                            /**
                             * The button asks for the tao token of the goods.
                             */
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestTaoToken(activity, tbSpuId, title, url);
                            }
                        }).show(activity);
            }else{
                requestTaoToken(activity, tbSpuId, title, url);
            }
        }else{
            Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
            intent.setPackage("com.taobao.taobao");
            // The client opens only if "open_taobao_client" (default "1") is "1" and
            // hasIntentActivity accepts this package-bound intent.
            if(TextUtils.equals(SpUtils.getString2(activity, "open_taobao_client", "1"), "1") && ActivityUtils.hasIntentActivity(activity, intent)) {
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.easy_push_in_from_right, R.anim.easy_push_out_to_left);
            }else{
                // Fallback extras use the keys title, url and tbSpuId, which AlibcTradeWebActivity
                // reads back.
                activity.startActivity(new Intent(activity, AlibcTradeWebActivity.class).putExtra("title", title).putExtra("url", url).putExtra("tbSpuId", tbSpuId));
            }
        }
    }

    /**
     * A stored "alibc_pid" wins over the alibc_pid string resource.
     */
    public static String getAlibcPid(Context context){
        return SpUtils.getString2(context, "alibc_pid", context.getString(R.string.alibc_pid));
    }

    public static void requestTaoToken(final EasyActivity activity, final String tbSpuId, final String title, final String url){
        // The loading dialog opened here is closed by showTaoToken when a response arrives.
        LoadingDialogFragment.newInstance().show(activity.getSupportFragmentManager());
        TaoTokenApi.createTaoToken(activity, tbSpuId, url).execute(new ObjectCallback(TaoToken.class) {
            static{fixHelper.fixfunc(new int[]{3851,3852,3853});}

            public void onResponse(ObjectResult<TaoToken> result, int retCode) {
                showTaoToken(activity, result);
            }

            // The untyped overload casts and forwards; the callback was built with TaoToken.class.
            @SuppressWarnings("unchecked")
            @Override
            public void onResponse(Object result, int retCode) {
                onResponse((ObjectResult<TaoToken>) result, retCode);
            }

            /**
             * A failed request is handed on as a failed result.
             */
            @Override
            public void onError(Call call, Exception e, int retCode) {
                super.onError(call, e, retCode);
            }
        });
    }

    /**
     * Closes the loading dialog, then copies the token of a successful reply to the clipboard and
     * says so, or shows why it failed.
     */
    public static void showTaoToken(EasyActivity activity, ObjectResult<TaoToken> result) {
        LoadingDialogFragment.dismissCurrent(activity);
        // All three must hold: a success flag, a non-null result and a non-empty token text.
        if (result.isSuccess() && result.getResult() != null && !TextUtils.isEmpty(result.getResult().getTokenContent())) {
            ClipboardUtils.copyText(activity, result.getResult().getTokenContent());
            activity.showToast(activity.getString(R.string.alibc_tao_token_copied, result.getResult().getTokenContent()));
        } else {
            // The server's desc is preferred; when it is empty, the generic load error string
            // shows.
            activity.showToast(TextUtils.isEmpty(result.getDesc()) ? activity.getString(R.string.common_load_error) : result.getDesc());
        }
    }
}
