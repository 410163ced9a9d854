/*
 * Builds and posts status bar notifications through NotificationCompat. showActivityNotification
 * wraps a target activity in a PendingIntent and passes it to showNotificationWithIntent, which
 * fills in empty sub and summary texts. showStyledNotification and showProgressNotification call
 * buildNotification with different defaults and progress values, while showCustomNotification uses
 * buildCustomNotification for RemoteViews content. Every path ends in postNotification, which keys
 * the notification by tag, so posting again with that tag replaces it and cancelNotification
 * removes it.
 */
package com.dalviria.easyandroid.util.system;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

/**
 * 系统状态Notification工具类
 */
public class NotificationUtils {

    /**
     * A shared tag that callers can pass to the show and cancel methods.
     */
    public static String defaultTag = "NewMessage";

    public static void showActivityNotification(Context context, String tag, int largeIcon, int smallIcon,
                                                String ticker, String title, String text, boolean autoCancel, boolean cannotClear, Class<?> targetClass) {
        // NEW_TASK with CLEAR_TASK makes a tap start targetClass as the root of a fresh task. With
        // request code 0 and an equal intent, later calls for the same class get back the existing
        // PendingIntent. FLAG_IMMUTABLE is added only from API 23, where it exists.
        PendingIntent intent = PendingIntent.getActivity(context, 0, new Intent(context, targetClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK), Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        showNotificationWithIntent(context, tag, largeIcon, smallIcon, ticker, title, text, autoCancel, cannotClear, intent);
    }

    public static void showNotificationWithIntent(Context context, String tag, int largeIcon, int smallIcon,
                                                  String ticker, String title, String text, boolean autoCancel, boolean cannotClear, PendingIntent intent) {
        // buildNotification skips the empty subText and summaryText, and a null style keeps the
        // default layout.
        showStyledNotification(context, tag, largeIcon, smallIcon, ticker, title, text, "", "", autoCancel, cannotClear, null, intent);
    }


    public static void showStyledNotification(Context context, String tag, int largeIcon, int smallIcon,
                                              String ticker, String title, String text, String subText, String summaryText, boolean autoCancel, boolean cannotClear, NotificationCompat.Style style, PendingIntent intent, NotificationCompat.Action... actions) {
        // Progress values of 0 keep the progress bar off. DEFAULT_ALL asks for the default sound,
        // vibration and lights.
        postNotification(context, tag, buildNotification(context, largeIcon, smallIcon, ticker, title, text, subText, summaryText, 0, 0, Notification.DEFAULT_ALL, autoCancel, cannotClear, style, intent, actions));
    }

    public static void showProgressNotification(Context context, String tag, int largeIcon,
                                                int smallIcon, String ticker, String title, String text, int maxProgress, int currentProgress, boolean autoCancel, boolean cannotClear, PendingIntent intent) {
        // Only DEFAULT_LIGHTS is set, so re-posting under the same tag to move the bar plays no
        // default sound and does not vibrate. The bar appears only when maxProgress is above 0.
        postNotification(context, tag, buildNotification(context, largeIcon, smallIcon, ticker, title, text, "", "", maxProgress, currentProgress, Notification.DEFAULT_LIGHTS, autoCancel, cannotClear, null, intent));
    }

    public static void showCustomNotification(Context context, String tag, int smallIcon, String ticker,
                                              RemoteViews customNotificationViews, boolean autoCancel, boolean cannotClear, int defaults, PendingIntent intent) {
        postNotification(context, tag, buildCustomNotification(context, smallIcon, ticker, customNotificationViews, autoCancel, cannotClear, defaults, intent));
    }

    public static Notification buildNotification(Context context, int largeIcon, int smallIcon,
                                                 String ticker, String title, String text, String subText, String summaryText, int maxProgress, int currentProgress, int defaults, boolean autoCancel, boolean cannotClear, NotificationCompat.Style style, PendingIntent intent, NotificationCompat.Action... actions) {
        final Resources res = context.getResources();
        // A largeIcon of 0 or less means no large icon, so nothing is decoded. setWhen stamps the
        // notification with the build time.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setLargeIcon(largeIcon > 0 ? BitmapFactory.decodeResource(res, largeIcon) : null)
                .setSmallIcon(smallIcon)
                .setTicker(ticker)
                .setContentTitle(title)
                .setAutoCancel(autoCancel)
                .setDefaults(defaults)
                .setOngoing(cannotClear).setContentIntent(intent)
                .setStyle(style)
                .setWhen(System.currentTimeMillis());

        // Empty or null texts are left unset instead of being set to empty strings.
        if (!TextUtils.isEmpty(text)) {
            builder.setContentText(text);
        }

        if (!TextUtils.isEmpty(subText)) {
            builder.setSubText(subText);
        }

        if (!TextUtils.isEmpty(summaryText)) {
            // summaryText goes into the content info slot, not into a style's summary.
            builder.setContentInfo(summaryText);
        }

        // Adds a determinate bar only for a positive maximum; for example, 100 and 40 shows the
        // bar 40 percent full.
        if (maxProgress > 0) {
            builder.setProgress(maxProgress, currentProgress, false);
        }

        // Each action is copied by icon, title and intent onto the builder. A null or empty
        // varargs adds none.
        if (null != actions && actions.length > 0) {
            for (int i = 0; i < actions.length; i++) {
                builder.addAction(actions[i].icon, actions[i].title, actions[i].actionIntent);
            }
        }

        return builder.build();
    }


    public static Notification buildCustomNotification(Context context, int smallIcon, String ticker, RemoteViews customNotificationViews, boolean autoCancel, boolean cannotClear, int defaults, PendingIntent intent) {
        // Title and text are set empty because the RemoteViews supply the visible content.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(smallIcon)
                .setTicker(ticker)
                .setContentTitle("")
                .setContentText("")

                .setContent(customNotificationViews)
                .setAutoCancel(autoCancel)
                .setDefaults(defaults)
                .setOngoing(cannotClear).setContentIntent(intent);
        return builder.build();
    }

    public static void postNotification(Context context, String tag, Notification notification) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id is tag.hashCode(), so tag must not be null. Because Android keys the notification
        // on both tag and id, two tags with equal hash codes still stay separate.
        notificationManager.notify(tag, tag.hashCode(), notification);
    }


    public static void cancelNotification(Context context, String tag) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Needs the same tag used in postNotification, so that the tag and hash code pair matches.
        notificationManager.cancel(tag, tag.hashCode());
    }
}
