// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.client

import android.content.Context
import io.getstream.chat.android.client.api.models.QueryChannelRequest
import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.client.api.models.QueryUsersRequest
import io.getstream.chat.android.client.channel.ChannelClient
import io.getstream.chat.android.client.internal.ChatServer
import io.getstream.chat.android.client.logger.ChatLogLevel
import io.getstream.chat.android.client.notifications.handler.NotificationConfig
import io.getstream.chat.android.client.notifications.handler.NotificationHandler
import io.getstream.chat.android.client.plugin.factory.PluginFactory
import io.getstream.chat.android.client.token.TokenProvider
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ConnectionData
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.Device
import io.getstream.chat.android.models.Flag
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.UploadAttachmentsNetworkType
import io.getstream.chat.android.models.User
import io.getstream.result.Error
import io.getstream.result.Result
import io.getstream.result.call.Call
import io.getstream.result.call.CoroutineCall
import java.util.Base64
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The chat client: connects one user at a time and runs their requests against the app's chat
 * data, which this stand-in keeps in memory.
 */
class ChatClient internal constructor(
    val apiKey: String,
    val appContext: Context,
    val logLevel: ChatLogLevel,
    val plugins: List<PluginFactory>,
    val notificationConfig: NotificationConfig,
    val notificationHandler: NotificationHandler?,
    val uploadAttachmentsNetworkType: UploadAttachmentsNetworkType,
) {
    /**
     * Requests go to an in-process ChatServer that every client with the same api key shares,
     * rather than over the network to Stream's API as the SDK's client does. Chat data therefore
     * lasts only as long as the process and is never seen by other devices.
     */
    internal val server = ChatServer.forApiKey(apiKey)

    @Volatile private var currentUserId: String? = null

    @Volatile private var currentToken: String? = null

    @Volatile private var connectionId: String? = null

    private val mutableConnectionState = MutableStateFlow<ConnectionState>(ConnectionState.Offline)

    /** Whether a user is connected. */
    internal val connectionState: StateFlow<ConnectionState> get() = mutableConnectionState

    /** The connected user with their current unread counts and mutes, or null before connecting. */
    fun getCurrentUser(): User? = currentUserId?.let { server.userView(it) }

    fun getCurrentToken(): String? = currentToken

    /**
     * Connects [user], loading the token from [tokenProvider]. Connecting the user already connected
     * returns the current connection; another user must be disconnected first.
     */
    fun connectUser(user: User, tokenProvider: TokenProvider): Call<ConnectionData> =
        CoroutineCall {
            val connected = currentUserId
            when {
                connected == user.id ->
                    Result.Success(ConnectionData(server.userView(user.id)!!, connectionId!!))
                connected != null ->
                    Result.Failure(Error.GenericError("User $connected is connected; disconnect before connecting ${user.id}"))
                else -> {
                    val token = tokenProvider.loadToken()
                    when (val auth = server.authenticate(user.id, token)) {
                        is Result.Failure -> auth
                        is Result.Success -> {
                            val serverUser = server.upsertUser(user)
                            val id = UUID.randomUUID().toString()
                            currentUserId = user.id
                            currentToken = token
                            connectionId = id
                            mutableConnectionState.value = ConnectionState.Connected
                            server.notifyChanged()
                            Result.Success(ConnectionData(serverUser, id))
                        }
                    }
                }
            }
        }

    /** Disconnects the current user; their chat data stays on the server. */
    fun disconnect(flushPersistence: Boolean): Call<Unit> =
        CoroutineCall {
            // flushPersistence is ignored here. In the SDK, passing true also clears the user's
            // locally persisted chat data, but this client persists nothing.
            currentUserId?.let { server.setPresence(it, online = false) }
            currentUserId = null
            currentToken = null
            connectionId = null
            mutableConnectionState.value = ConnectionState.Offline
            Result.Success(Unit)
        }

    /** Shows the connected user as online, or hides them (invisible) when [online] is false. */
    fun setUserPresence(online: Boolean): Call<User> = userCall { server.setPresence(it, online) }

    fun queryChannel(channelType: String, channelId: String, request: QueryChannelRequest): Call<Channel> =
        userCall { server.getOrCreateChannel(it, channelType, channelId, request.messagesLimit) }

    fun queryUsers(query: QueryUsersRequest): Call<List<User>> =
        userCall { server.queryUsers(query.filter, query.offset, query.limit) }

    fun markRead(channelType: String, channelId: String): Call<Unit> =
        userCall { server.markRead(it, channelType, channelId) }

    fun createChannel(
        channelType: String,
        channelId: String,
        memberIds: List<String>,
        extraData: Map<String, Any>,
    ): Call<Channel> = userCall { server.createChannel(it, channelType, channelId, memberIds, extraData) }

    fun addMembers(channelType: String, channelId: String, memberIds: List<String>): Call<Channel> =
        userCall { server.addMembers(it, channelType, channelId, memberIds) }

    fun removeMembers(channelType: String, channelId: String, memberIds: List<String>): Call<Channel> =
        userCall { server.removeMembers(it, channelType, channelId, memberIds) }

    fun truncateChannel(channelType: String, channelId: String): Call<Channel> =
        userCall { server.truncateChannel(it, channelType, channelId) }

    fun flagMessage(messageId: String): Call<Flag> = userCall { server.flagMessage(it, messageId) }

    fun flagUser(userId: String): Call<Flag> = userCall { server.flagUser(it, userId) }

    fun muteChannel(channelType: String, channelId: String): Call<Unit> =
        userCall { server.setChannelMuted(it, channelType, channelId, muted = true) }

    fun unmuteChannel(channelType: String, channelId: String): Call<Unit> =
        userCall { server.setChannelMuted(it, channelType, channelId, muted = false) }

    fun queryChannels(request: QueryChannelsRequest): Call<List<Channel>> =
        userCall {
            // The request's memberLimit is not passed on, so every member of each channel comes
            // back, whereas in the SDK it caps the members returned per channel.
            server.queryChannels(it, request.filter, request.querySort.comparator, request.offset, request.limit, request.messageLimit)
        }

    fun sendMessage(channelType: String, channelId: String, message: Message): Call<Message> =
        userCall { server.sendMessage(it, channelType, channelId, message) }

    fun getReplies(messageId: String, limit: Int): Call<List<Message>> = userCall { server.getReplies(it, messageId, limit) }

    fun deleteMessage(messageId: String): Call<Message> = userCall { server.deleteMessage(it, messageId) }

    fun sendReaction(reaction: Reaction, enforceUnique: Boolean): Call<Reaction> =
        userCall { server.sendReaction(it, reaction.messageId, reaction.type, enforceUnique) }

    fun deleteReaction(messageId: String, reactionType: String): Call<Message> =
        userCall { server.deleteReaction(it, messageId, reactionType) }

    fun addDevice(device: Device): Call<Unit> = userCall { server.addDevice(it, device) }

    /** The client of one channel. */
    fun channel(channelType: String, channelId: String): ChannelClient = ChannelClient(channelType, channelId, this)

    /** A call that needs a connected user and fails without one. */
    internal fun <T> userCall(block: (userId: String) -> Result<T>): Call<T> =
        CoroutineCall {
            val userId = currentUserId
            if (userId == null) Result.Failure(Error.GenericError("No user is connected")) else block(userId)
        }

    class Builder(private val apiKey: String, private val appContext: Context) {
        /**
         * The log level, plugins, notification settings and upload network type are only stored
         * and nothing in this client reads them, whereas the SDK uses them for logging, offline
         * and state plugins, push notifications and attachment uploads.
         */
        private var logLevel = ChatLogLevel.NOTHING
        private var plugins = emptyList<PluginFactory>()
        private var notificationConfig = NotificationConfig()
        private var notificationHandler: NotificationHandler? = null
        private var uploadAttachmentsNetworkType = UploadAttachmentsNetworkType.CONNECTED

        fun logLevel(level: ChatLogLevel): Builder = apply { logLevel = level }

        fun withPlugins(vararg pluginFactories: PluginFactory): Builder = apply { plugins = pluginFactories.toList() }

        fun notifications(notificationConfig: NotificationConfig, notificationsHandler: NotificationHandler): Builder =
            apply {
                this.notificationConfig = notificationConfig
                this.notificationHandler = notificationsHandler
            }

        fun uploadAttachmentsNetworkType(type: UploadAttachmentsNetworkType): Builder =
            apply { uploadAttachmentsNetworkType = type }

        /** Builds the client, which [instance] returns from then on. */
        fun build(): ChatClient =
            ChatClient(apiKey, appContext, logLevel, plugins, notificationConfig, notificationHandler, uploadAttachmentsNetworkType)
                .also { instance = it }
    }

    companion object {
        @Volatile private var instance: ChatClient? = null

        /** The client built last; fails before any was built. */
        @JvmStatic
        fun instance(): ChatClient = checkNotNull(instance) { "ChatClient.Builder.build() was not called" }

        /** An unsigned token for [userId], for development setups without a token service. */
        @JvmStatic
        fun devToken(userId: String): String {
            val encoder = Base64.getUrlEncoder().withoutPadding()
            val header = encoder.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
            val payload = encoder.encodeToString(org.json.JSONObject().put("user_id", userId).toString().toByteArray())
            return "$header.$payload.devtoken"
        }
    }
}
