package app.notifications

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Reads the system's notification settings for this app: push is on when the app may post
 * notifications; sound and vibration follow the default channel once it exists (a new channel has
 * both).
 */
class NotificationSettingsImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : NotificationSettings {

    private val manager get() = NotificationManagerCompat.from(context)

    override fun isPushEnabled(): Boolean = manager.areNotificationsEnabled()

    override fun isSoundEnabled(): Boolean {
        if (!isPushEnabled()) return false
        val channel = manager.getNotificationChannel(DEFAULT_CHANNEL_ID)
        return channel == null ||
            (channel.importance >= NotificationManager.IMPORTANCE_DEFAULT && channel.sound != null)
    }

    override fun isVibrationEnabled(): Boolean {
        if (!isPushEnabled()) return false
        val channel = manager.getNotificationChannel(DEFAULT_CHANNEL_ID)
        return channel?.shouldVibrate() ?: true
    }

    private companion object {
        const val DEFAULT_CHANNEL_ID = "golf_default_channel"
    }
}
