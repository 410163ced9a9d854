/*
 * Controls the push service through PushAgent, gated by a user switch that SpUtils stores under
 * pushSwitchKey. enablePush and disablePush write the switch first and then call the matching
 * callback method. Because of that order, the stored value decides what enablePushWithCallback
 * does: it enables the agent when the switch is on and disables it when the switch is off. The
 * alias and tag methods return without calling the agent when the switch is off or an argument is
 * empty, and they drop the agent's result. PushAction is a plain holder for a type, a key and a
 * payload.
 */
package com.dalviria.easyandroid.util.umeng;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;
import com.dalviria.easyandroid.util.SpUtils;

public class UmengPush {

    /**
     * SpUtils key for the user switch: stored "1" means on, "0" means off, and a missing value
     * reads as on.
     */
    public static String pushSwitchKey = "UMENG_PUSH_SWITCH";

    public static String pushAliasKey = "UMENG_PUSH_ALIAS";

    public static String appTag = "YIYUAN";

    /**
     * 启用U-Push
     */
    public static void enablePush(Context context) {
        // The switch is written before the call so that the isPushEnabled check inside
        // enablePushWithCallback sees "1" and takes the enable branch.
        SpUtils.putString2(context, pushSwitchKey, "1");
        enablePushWithCallback(context, null);
    }

    /**
     * 停用U-Push
     */
    public static void disablePush(Context context) {
        // Writing "0" first also stops later alias and tag calls from reaching the agent.
        SpUtils.putString2(context, pushSwitchKey, "0");

        disablePushWithCallback(context, null);
    }

    /**
     * 判断U-Push开关是否开启，不是判断U-Push服务是否启动
     */
    public static boolean isPushEnabled(Context context) {
        // The default "1" makes a fresh install with no stored value count as enabled. Any stored
        // value other than "1" counts as disabled.
        return TextUtils.equals(SpUtils.getString2(context, pushSwitchKey, "1"), "1");
    }

    /**
     * 启用U-Push<br/>
     * 开关关闭时改为停用U-Push<br/>
     *
     * @param callback 操作结果回调
     */
    public static void enablePushWithCallback(final Context context, final IUmengCallback callback) {
        if (isPushEnabled(context)) {
            PushAgent pushAgent = PushAgent.getInstance(context);
            // onAppStart runs before enable every time the enable branch is taken.
            pushAgent.onAppStart();
            // The wrapper forwards success and failure only when a callback was given, so callers
            // may pass null.
            pushAgent.enable(new IUmengCallback() {

                @Override
                public void onSuccess() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onFailure(String s, String s1) {
                    if (callback != null) {
                        callback.onFailure(s, s1);
                    }
                }
            });
        } else {
            // With the switch off, this branch actively disables the agent rather than doing
            // nothing, and the caller's callback reports the result of that disable.
            disablePushWithCallback(context, callback);
        }
    }

    /**
     * 停用U-Push<br/>
     *
     * @param callback 操作结果回调
     */
    public static void disablePushWithCallback(Context context, final IUmengCallback callback) {
        // Leaves the stored switch untouched, so a later enablePushWithCallback with the switch
        // still on turns push back on.
        PushAgent.getInstance(context).disable(new IUmengCallback() {

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                if (callback != null) {
                    callback.onFailure(s, s1);
                }
            }
        });
    }

    /**
     * 获取RegistrationId
     */
    public static String getRegistrationId(Context context) {
        // Reads straight from the agent and ignores the user switch.
        return PushAgent.getInstance(context).getRegistrationId();
    }

    /**
     * 设置别名<br/>
     *
     * @param alias 别名的具体内容
     * @param type 别名的类型
     */
    public static void addAlias(Context context, String alias, String type) {
        // Both guards return silently, so the caller gets no sign that nothing was sent.
        if (!isPushEnabled(context)) {
            return;
        }

        if (TextUtils.isEmpty(alias) || TextUtils.isEmpty(type)) {
            return;
        }


        // The callback body is empty, so the result flag and the message are discarded.
        PushAgent.getInstance(context).addAlias(alias, type, new UTrack.ICallBack() {

            @Override
            public void onMessage(boolean result, String s) {

            }
        });
    }

    /**
     * 设置独占别名<br/>
     *
     * @param alias 别名的具体内容。为空时不做处理
     * @param type 别名的类型。为空时不做处理
     */
    public static void addExclusiveAlias(Context context, String alias, String type) {
        if (!isPushEnabled(context)) {
            return;
        }

        if (TextUtils.isEmpty(alias) || TextUtils.isEmpty(type)) {
            return;
        }

        // Same guards as addAlias: switch off or empty alias or type does nothing.
        PushAgent.getInstance(context).addExclusiveAlias(alias, type, new UTrack.ICallBack() {

            @Override
            public void onMessage(boolean result, String s) {

            }
        });
    }

    /**
     * 删除同一个type下的alias
     *
     * @param alias 别名的具体内容。为空时不做处理
     * @param type 别名的类型。为空时不做处理
     */
    public static void removeAlias(Context context, String alias, String type) {
        if (!isPushEnabled(context)) {
            return;
        }

        if (TextUtils.isEmpty(alias) || TextUtils.isEmpty(type)) {
            return;
        }

        // Same guards as addAlias; the removal result is discarded.
        PushAgent.getInstance(context).removeAlias(alias, type, new UTrack.ICallBack() {

            @Override
            public void onMessage(boolean result, String s) {

            }
        });
    }

    /**
     * 添加tag
     */
    public static void addTag(Context context, String tag) {
        // Tags follow the same switch check and empty-argument check as aliases.
        if (!isPushEnabled(context)) {
            return;
        }

        if (TextUtils.isEmpty(tag)) {
            return;
        }

        // The tag is passed after the callback as a trailing argument, and the callback's success
        // flag and result are ignored.
        PushAgent.getInstance(context).getTagManager().add(new TagManager.TCallBack() {

            @Override
            public void onMessage(boolean isSuccess, ITagManager.Result
                    result) {

            }
        }, tag);
    }

    /**
     * 删除tag
     */
    public static void deleteTag(Context context, String tag) {
        if (!isPushEnabled(context)) {
            return;
        }

        if (TextUtils.isEmpty(tag)) {
            return;
        }

        // Deletion uses the same guards as addTag, and its result is likewise dropped.
        PushAgent.getInstance(context).getTagManager().delete(new TagManager.TCallBack() {

            @Override
            public void onMessage(boolean isSuccess, ITagManager.Result
                    result) {

            }
        }, tag);

    }

    /**
     * Bundles a push operation as a numeric type, a key and an untyped payload. The string
     * constants beside it are action names, and nothing in this class ties them to the int type
     * field.
     */
    public static class PushAction {

        public static final String ALIAS_ADD_ACTION = "ACTION_ALIAS_ADD";

        public static final String ALIAS_REMOVE_ACTION = "ACTION_ALIAS_REMOVE";

        public static final String ALIAS_ADD_EXCLUSIVE_ACTION = "ACTION_ALIAS_ADD_EXCLUSIVE";

        public static final String TAG_ADD_ACTION = "ACTION_TAG_ADD";

        public static final String TAG_DELETE_ACTION = "ACTION_TAG_DELETE";

        public int type;

        public String key;

        public Object payload;

        public PushAction(int type, String key, Object payload) {
            super();
            this.type = type;
            this.key = key;
            this.payload = payload;
        }
    }
}
