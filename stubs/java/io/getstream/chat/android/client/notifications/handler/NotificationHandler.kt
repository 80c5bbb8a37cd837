// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.client.notifications.handler

import android.content.Context
import android.content.Intent
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message

/** Turns new messages into notifications. */
interface NotificationHandler {
    /** The intent that opens [channel] when the notification for [message] is tapped. */
    fun newMessageIntent(message: Message, channel: Channel): Intent
}

object NotificationHandlerFactory {
    /** A handler that opens the app's launcher activity unless [newMessageIntent] is given. */
    @JvmStatic
    fun createNotificationHandler(
        context: Context,
        newMessageIntent: ((message: Message, channel: Channel) -> Intent)? = null,
    ): NotificationHandler =
        object : NotificationHandler {
            override fun newMessageIntent(message: Message, channel: Channel): Intent =
                newMessageIntent?.invoke(message, channel)
                    ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
                    ?: Intent(Intent.ACTION_MAIN).setPackage(context.packageName)
        }
}
