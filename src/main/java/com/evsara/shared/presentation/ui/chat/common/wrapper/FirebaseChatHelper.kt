package com.evsara.shared.presentation.ui.chat.common.wrapper

import ag.b_2
import com.google.firebase.messaging.RemoteMessage
import io.getstream.chat.android.client.ChatClient
import jj.a_2
import jj.f_2

@f_2
class FirebaseChatHelper @a_2 constructor() {

    /**
     * @return the result of handling the message, or false if handling failed with an IllegalStateException
     */
    fun handlePushMessage(message: RemoteMessage): Boolean {
        return try {
            b_2.c(message)
        } catch (e: IllegalStateException) {
            // An IllegalStateException from the handler is reported as false instead of being
            // thrown to the caller.
            false
        }
    }

    fun registerDeviceToken(token: String) {
        if (!ChatClient.m()) return
        b_2.d(token, "firebase")
    }
}
