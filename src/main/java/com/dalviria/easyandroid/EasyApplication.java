package com.dalviria.easyandroid;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.dalviria.easyandroid.util.LogUtils;
import com.dalviria.easyandroid.util.umeng.UmengAnalytics;
import com.dalviria.easyandroid.util.umeng.UmengShare;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.util.Map;

public class EasyApplication extends Application {

    static {
        fixHelper.fixfunc(new int[]{5928, 5929, 5930, 5931, 5932});
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initDependencies();
        initPush();
    }

    /**
     * Logger, analytics and the share platforms.
     */
    public void initDependencies() {
        LogUtils.initLogger();
        UmengAnalytics.init(this, BuildConfig.DEBUG);
        UmengShare.configurePlatforms(this);
    }

    /**
     * Hands the push agent the message handler, the notification click handler, and registers the
     * device.
     */
    public void initPush() {
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.setMessageHandler(new EasyApplication$1(this));
        pushAgent.setNotificationClickHandler(new EasyApplication$2(this));
        pushAgent.register(new EasyApplication$3(this));
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Opens a pushed message's target with IntentRouter: its extras, overridden by the fields of its
     * custom payload when that is a JSON object, give type, target (or url), title and args.
     */
    static boolean openMessage(Context context, UMessage msg) {
        ArrayMap<String, String> fields = new ArrayMap<>();
        if (msg.extra != null) {
            fields.putAll(msg.extra);
        }
        if (!TextUtils.isEmpty(msg.custom)) {
            try {
                JsonObject custom = new JsonParser().parse(msg.custom).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : custom.entrySet()) {
                    fields.put(entry.getKey(), entry.getValue().getAsString());
                }
            } catch (Exception e) {
                LogUtils.logException(e, "push custom payload is no JSON object: " + msg.custom);
            }
        }
        String target = fields.containsKey("target") ? fields.get("target") : fields.get("url");
        return IntentRouter.open(context, fields.get("title"), fields.get("type"), target, fields.get("args"));
    }
}
