// Stand-in for Stream's chat SDK (io.getstream.*): the calls tests make on its in-memory server, as
// the chat service's own backend and dashboard would.
package io.getstream.chat.android.client.internal

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.result.Result
import java.util.UUID

/** Test-facing calls on the chat data of the app with an api key. */
object ChatStandIn {
    /** Empties the chat data of every app, as a test starts. */
    @JvmStatic
    fun reset() = ChatServer.clearAll()

    /** Adds a chat user, as the service does for a customer before they first connect. */
    @JvmStatic
    fun addUser(apiKey: String, id: String, name: String) {
        ChatServer.forApiKey(apiKey).upsertUser(User(id = id, name = name))
    }

    /** Adds a group channel named [name] that [createdBy] made with [memberIds]; returns its id. */
    @JvmStatic
    fun addGroup(apiKey: String, createdBy: String, memberIds: List<String>, name: String): String =
        ChatServer.forApiKey(apiKey)
            .createChannel(createdBy, "messaging", UUID.randomUUID().toString(), memberIds, mapOf("name" to name))
            .let { (it as Result.Success).value.id }

    /** Sends [text] as [userId] to the group [channelId], as the service's backend may for a user. */
    @JvmStatic
    fun sendMessage(apiKey: String, userId: String, channelId: String, text: String) {
        ChatServer.forApiKey(apiKey).sendMessage(userId, "messaging", channelId, Message(text = text))
    }
}
