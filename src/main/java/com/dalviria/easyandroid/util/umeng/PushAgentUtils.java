/*
 * Controls Umeng push through an on/off switch stored in preferences. switchOn and switchOff store
 * "1" or "0" and then call enable or disable. enable checks the switch again, so it turns push off
 * when the stored value is off. Alias and tag calls run only while the switch is on and their
 * arguments are non-empty. Their results arrive asynchronously as a PushAgentActionEvent posted on
 * the default EventBus by small callback classes. Enable and disable results go instead to an
 * optional IUmengCallback.
 */
package com.dalviria.easyandroid.util.umeng;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.dalviria.easyandroid.util.PreferencesUtils;

/**
 * 推送Agent
 */

public class PushAgentUtils {

    /**
     * Preference key for the switch: "1" means on and "0" means off.
     */
    public static String UMENG_PUSH_SWITCH = "UMENG_PUSH_SWITCH";
    public static String UMENG_PUSH_ALIAS = "UMENG_PUSH_ALIAS";
    public static String UMENG_PUSH_ALIAS_TYPE = "YIYUAN";

    public static void switchOn(Context context) {
        // The switch is written before enable is called, so enable's isSwitchOn check sees the new
        // value. In the reverse order, enable would still read "0" and disable push.
        PreferencesUtils.set(context, UMENG_PUSH_SWITCH, "1");
        PushAgentUtils.enable(context, null);
    }

    public static void switchOff(Context context) {
        PreferencesUtils.set(context, UMENG_PUSH_SWITCH, "0");
        PushAgentUtils.disable(context, null);
    }

    public static boolean isSwitchOn(Context context) {
        // The default is "1", so push counts as on until switchOff has stored "0". Any stored
        // value other than "1" counts as off.
        String pushSwitch = PreferencesUtils.get(context, UMENG_PUSH_SWITCH, "1");
        return TextUtils.equals(pushSwitch, "1");
    }

    public static void enable(Context context, IUmengCallback callback) {
        boolean isSwitchOn = PushAgentUtils.isSwitchOn(context);
        if (isSwitchOn) {
            PushAgent pushAgent = PushAgent.getInstance(context);
            pushAgent.onAppStart();
            pushAgent.enable(new PushAgentUtilsEnableCallback(context, callback));
        } else {
            // enable therefore never starts the agent while the switch is off, and the caller's
            // callback receives the disable result instead.
            disable(context, callback);
        }
    }

    public static void disable(Context context, IUmengCallback callback) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        pushAgent.disable(new PushAgentUtilsDisableCallback(callback));
    }

    /**
     * Not gated by the switch, so the registration id is returned even while push is switched off.
     */
    public static String getDeviceToken(Context context) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        return pushAgent.getRegistrationId();
    }

    public static void addAlias(Context context, String uuid, String alias_type) {
        boolean isSwitchOn = PushAgentUtils.isSwitchOn(context);
        if (isSwitchOn) {
            // If the switch is off or either argument is empty, nothing is sent and no event is
            // ever posted.
            if (!TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(alias_type)) {
                PushAgent pushAgent = PushAgent.getInstance(context);
                pushAgent.addAlias(uuid, alias_type, new PushAgentUtilsAliasAddCallback());
            }
        }
    }

    public static void addExclusiveAlias(Context context, String uuid, String alias_type) {
        boolean isSwitchOn = PushAgentUtils.isSwitchOn(context);
        if (isSwitchOn) {
            if (!TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(alias_type)) {
                PushAgent pushAgent = PushAgent.getInstance(context);
                pushAgent.addExclusiveAlias(uuid, alias_type, new PushAgentUtilsAliasAddExclusiveCallback());
            }
        }
    }

    public static void removeAlias(Context context, String uuid, String alias_type) {
        boolean isSwitchOn = PushAgentUtils.isSwitchOn(context);
        if (isSwitchOn) {
            if (!TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(alias_type)) {
                PushAgent pushAgent = PushAgent.getInstance(context);
                pushAgent.removeAlias(uuid, alias_type, new PushAgentUtilsAliasRemoveCallback());
            }
        }
    }

    public static void addTag(Context context, String tag) {
        boolean isSwitchOn = PushAgentUtils.isSwitchOn(context);
        if (isSwitchOn) {
            if (!TextUtils.isEmpty(tag)) {
                PushAgent pushAgent = PushAgent.getInstance(context);
                pushAgent.getTagManager().add(new PushAgentUtilsTagAddCallback(), tag);
            }
        }
    }

    public static void deleteTag(Context context, String tag) {
        boolean isSwitchOn = PushAgentUtils.isSwitchOn(context);
        if (isSwitchOn) {
            if (!TextUtils.isEmpty(tag)) {
                PushAgent pushAgent = PushAgent.getInstance(context);
                pushAgent.getTagManager().delete(new PushAgentUtilsTagDeleteCallback(), tag);
            }
        }
    }

    /**
     * Event posted by the alias and tag callbacks. code is 0 on success and -1 on failure, and
     * action is one of the constants below. result holds the agent's message String for alias
     * calls or an ITagManager.Result for tag calls.
     */
    public static class PushAgentActionEvent {
        public static final String ACTION_ALIAS_ADD = "ACTION_ALIAS_ADD";
        public static final String ACTION_ALIAS_ADD_EXCLUSIVE = "ACTION_ALIAS_ADD_EXCLUSIVE";
        public static final String ACTION_ALIAS_REMOVE = "ACTION_ALIAS_REMOVE";
        public static final String ACTION_TAG_ADD = "ACTION_TAG_ADD";
        public static final String ACTION_TAG_DELETE = "ACTION_TAG_DELETE";
        public int code;
        public String action;
        public Object result;

        public PushAgentActionEvent(int code, String action, Object result) {
            this.code = code;
            this.action = action;
            this.result = result;
        }
    }
}
