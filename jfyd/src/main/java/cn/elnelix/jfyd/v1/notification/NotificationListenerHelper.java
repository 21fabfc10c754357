/*
 * Static callbacks for notification posted and cancelled events. Both ignore every argument, so
 * the listener is never told, and the notification id and the ongoing and dismissedByUser flags
 * have no effect.
 */
package cn.elnelix.jfyd.v1.notification;

import android.app.Notification;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

/** No-op hooks for {@link PlayerNotificationManager.NotificationListener}. */
public final class NotificationListenerHelper {

    public static void onNotificationPosted(
            PlayerNotificationManager.NotificationListener notificationListener,
            int notificationId,
            Notification notification,
            boolean ongoing) {
    }

    public static void onNotificationCancelled(
            PlayerNotificationManager.NotificationListener notificationListener,
            int notificationId,
            boolean dismissedByUser) {
    }

}
