package cn.elnelix.jfyd.v1.notification;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

/** Helper class that provides no content text for the MediaStyle notification. */
public final class NotificationTextHelper {

    @Nullable
    public static CharSequence getContentText(PlayerNotificationManager.MediaDescriptionAdapter adapter,
                                              Player player) {
        // Always null, so the notification gets no content text. The adapter and player are not
        // read.
        return null;
    }

}
