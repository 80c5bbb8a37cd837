// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.client.channel

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.result.call.Call

/** Requests on one channel, made as the client's connected user. */
class ChannelClient internal constructor(
    val channelType: String,
    val channelId: String,
    private val client: ChatClient,
) {
    fun removeMembers(memberIds: List<String>): Call<Channel> = client.removeMembers(channelType, channelId, memberIds)
}
