/*
 * Wraps one chat SDK client behind suspend calls for connecting users, querying and changing
 * "messaging" channels, registering push devices and flagging content. initialize builds the
 * client with offline and state plugins and Firebase push settings, and it must run before any
 * call that reads the client without an isInitialized check. Every network call goes through
 * toResult or toNullableResult, which await the SDK Call, log any failure and turn it into a
 * ChatException, or into null for the flag calls. The push provider name and intent factory stored
 * by initialize are shared with the notification setup and with addDevice.
 */
package com.evsara.shared.presentation.ui.chat.common.wrapper

import android.content.Context
import android.content.Intent
import chatmapper.toChatApiModel
import chatmapper.toChatException
import chatmodel.ChatAdminInfo
import chatmodel.ChatChannelDetails
import chatmodel.ChatUserModel
import com.evsara.shared.common.dispatchers.DispatcherProvider
import com.evsara.shared.common.models.exceptions.ChatException
import com.evsara.shared.common.models.exceptions.ChatUnavailableException
import dagger.hilt.android.qualifiers.ApplicationContext
import io.getstream.android.push.firebase.FirebasePushDeviceGenerator
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.api.models.QueryChannelRequest
import io.getstream.chat.android.client.api.models.QueryUsersRequest
import io.getstream.chat.android.client.extensions.isMutedFor
import io.getstream.chat.android.client.logger.ChatLogLevel
import io.getstream.chat.android.client.notifications.handler.NotificationConfig
import io.getstream.chat.android.client.notifications.handler.NotificationHandlerFactory
import io.getstream.chat.android.client.token.TokenProvider
import io.getstream.chat.android.compose.ui.util.isOneToOne
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Device
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.Flag
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.PushProvider
import io.getstream.chat.android.models.UploadAttachmentsNetworkType
import io.getstream.chat.android.models.User
import io.getstream.chat.android.offline.plugin.factory.StreamOfflinePluginFactory
import io.getstream.chat.android.state.plugin.config.StatePluginConfig
import io.getstream.chat.android.state.plugin.factory.StreamStatePluginFactory
import io.getstream.result.Error
import io.getstream.result.Result
import io.getstream.result.call.Call
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import java.util.UUID
import timber.log.Timber

/**
 * One instance per Hilt component, so every caller shares the same client and push settings.
 */
@Singleton
class ChatClientProvider @Inject constructor(
    @ApplicationContext val context: Context,
    private val dispatcherProvider: DispatcherProvider,
) {

    /**
     * Both plugin factories are lazy and are first built when initialize hands them to the
     * builder; they receive the application context.
     */
    private val offlinePluginFactory by lazy {
        StreamOfflinePluginFactory(
            context,
        )
    }

    private val statePluginFactory by lazy {
        StreamStatePluginFactory(
            StatePluginConfig(
                true,
                true,
            ),
            context,
        )
    }

    /**
     * Set by initialize and read later by notificationsConfig and addDevice.
     */
    private var pushProviderName: String = ""
    private var pushIntentFactory: ((String) -> Intent)? = null

    /**
     * Reads pushProviderName when first accessed, which is inside initialize after the field has
     * been assigned, so the Firebase generator gets the given name; the permission prompt on app
     * launch is turned off.
     */
    private val notificationsConfig by lazy {
        NotificationConfig(
            pushDeviceGenerators = listOf(
                FirebasePushDeviceGenerator(providerName = pushProviderName),
            ),
            requestPermissionOnAppLaunch = { false },
        )
    }

    /**
     * Adapts the String-to-Intent factory into the SDK's message-and-channel callback by passing
     * only channel.id; with no factory, null is passed and the handler keeps its own default.
     */
    private val notificationHandler by lazy {
        NotificationHandlerFactory.createNotificationHandler(
            context,
            pushIntentFactory?.let { factory ->
                { _: Message, channel: Channel -> factory(channel.id) }
            },
        )
    }

    /**
     * Assigned only by initialize; methods that touch it without the isInitialized guard throw if
     * initialize has not run or got a blank key.
     */
    private lateinit var client: ChatClient

    /**
     * Returns the connected user's id and unread count; an SDK failure surfaces as a ChatException
     * from toResult.
     */
    suspend fun connect(userInfo: ChatUserModel, tokenLoader: suspend () -> String): ChatAdminInfo {
        val currentUser = client.getCurrentUser()
        // Connecting again as the same user skips a new connectUser call and reuses the current
        // user's data.
        if (currentUser != null && userInfo.id == currentUser.id) {
            return currentUser.toChatAdminInfo()
        }

        // The SDK requests tokens synchronously, so the suspending loader is bridged with runBlocking.
        val tokenProvider = object : TokenProvider {
            override fun loadToken(): String = runBlocking(dispatcherProvider.io()) { tokenLoader() }
        }

        return client.connectUser(
            userInfo.toChatApiModel(),
            tokenProvider,
        ).toResult()
            .user
            .toChatAdminInfo()
    }

    suspend fun disconnect(flushPersistence: Boolean) {
        // Safe to call before initialize: it simply returns, so callers need not track whether the
        // client exists.
        if (!::client.isInitialized) return

        client.disconnect(flushPersistence).toResult()
    }

    suspend fun setOnline(online: Boolean) {
        // Does nothing before initialize() or when getCurrentToken() yields null.
        if (!::client.isInitialized || client.getCurrentToken() == null) return

        client.setUserPresence(online).toResult()
    }

    /**
     * Queries the channel once and derives the member list and the allowed actions from its
     * ownCapabilities strings.
     */
    suspend fun getChannelDetails(channelId: String): ChatChannelDetails {
        val channel = client.queryChannel(
            "messaging",
            channelId,
            QueryChannelRequest(),
        ).toResult()

        val currentUser = client.getCurrentUser()

        // For example, capabilities ["leave-channel", "update-channel-members"] give actions
        // [Leave, UpdateMembers]; Mute is added only when "mute-channel" is present.
        return ChatChannelDetails(
            members = channel.members.map { ChatUserModel(it.user.id, it.user.name, it.user.image) },
            actions = listOfNotNull(
                if (channel.ownCapabilities.firstOrNull { it == "mute-channel" } != null) {
                    // Without a current user the channel is reported as not muted rather than
                    // failing.
                    val isMuted = currentUser != null && channel.isMutedFor(currentUser)
                    ChatChannelDetails.Action.Mute(isMuted)
                } else {
                    null
                },
                ChatChannelDetails.Action.Leave.takeIf {
                    channel.ownCapabilities.firstOrNull { it == "leave-channel" } != null
                },
                ChatChannelDetails.Action.UpdateMembers.takeIf {
                    channel.ownCapabilities.firstOrNull { it == "update-channel-members" } != null
                },
            ),
            chatChannelType = channel.isOneToOne(currentUser),
            createdBy = channel.createdBy.id,
        )
    }

    fun currentUser(): ChatAdminInfo? {
        if (!::client.isInitialized) return null

        return client.getCurrentUser()?.toChatAdminInfo()
    }

    /**
     * Asks for exactly one page, offset 0 and limit equal to the number of ids, so three ids fetch
     * at most three users; the result keeps only their ids.
     */
    suspend fun getConnectedUserIds(userIds: List<String>): List<String> {
        val request = QueryUsersRequest(
            Filters.`in`("id", userIds),
            0,
            userIds.size,
        )

        return client.queryUsers(request)
            .toResult().map { it.id }
    }

    fun initialize(
        apiKey: String,
        pushProviderName: String,
        pushIntentFactory: ((String) -> Intent)? = null,
    ) {
        // A blank key leaves the client unassigned, so guarded methods become no-ops and the
        // others throw.
        if (apiKey.isBlank()) return

        // These fields must be set before the builder below touches the lazy notification values,
        // which read them at that moment.
        this.pushProviderName = pushProviderName
        this.pushIntentFactory = pushIntentFactory
        client =
            ChatClient.Builder(apiKey, context)
                .logLevel(
                    ChatLogLevel.ALL,
                )
                .withPlugins(
                    offlinePluginFactory,
                    statePluginFactory,
                )
                .notifications(
                    notificationsConfig,
                    notificationHandler,
                )
                .uploadAttachmentsNetworkType(
                    UploadAttachmentsNetworkType.NOT_ROAMING,
                )
                .build()
    }

    suspend fun markChannelRead(channelId: String) {
        // Marks the whole "messaging" channel read for the connected user; failures throw as
        // ChatException.
        client.markRead(
            "messaging",
            channelId,
        ).toResult()
    }

    suspend fun startChannel(userId: String): String {
        // Needs a connected user, because both members of the one-to-one channel are listed
        // explicitly.
        val currentUserId = client.getCurrentUser()?.id ?: throw IllegalStateException("Current user is not connected")
        val memberIds = listOf(currentUserId, userId)

        // Uses ChatExceptionMapper, so a network error with server code 4 throws
        // ChatUnavailableException and every other failure throws the usual ChatException.
        return client.createChannel(
            "messaging",
            "",
            memberIds,
            emptyMap(),
        ).toResult(ChatExceptionMapper)
            .id
    }

    suspend fun addMembers(channelId: String, memberIds: List<String>) {
        client.addMembers(
            "messaging",
            channelId,
            memberIds,
        ).toResult()
    }

    suspend fun startGroupChannel(memberIds: List<String>, name: String): String {
        // A random UUID gives each group channel its own id, and the name is stored as extra
        // channel data under "name".
        return client.createChannel(
            "messaging",
            UUID.randomUUID().toString(),
            memberIds,
            mapOf(
                "name" to name,
            ),
        ).toResult()
            .id
    }

    suspend fun addDevice(deviceToken: String) {
        // Registers the token as a Firebase device under the provider name stored by initialize.
        client.addDevice(
            Device(
                deviceToken,
                PushProvider.FIREBASE,
                pushProviderName,
            ),
        ).toResult()
    }

    suspend fun hideChannel(channelId: String) {
        // Hiding removes only the current user from the channel's members; with no connected user
        // it returns without a call.
        val currentUserId = client.getCurrentUser()?.id ?: return

        client.channel(
            "messaging",
            channelId,
        ).removeMembers(
            listOf(currentUserId),
        ).toResult()
    }

    suspend fun truncateChannel(channelId: String) {
        client.truncateChannel(
            "messaging",
            channelId,
        ).toResult()
    }

    suspend fun removeMember(
        channelId: String,
        memberId: String,
    ) {
        client.removeMembers(
            "messaging",
            channelId,
            listOf(memberId),
        ).toResult()
    }

    suspend fun flagMessage(messageId: String) {
        // Uses FlagErrorMapper, so the -1 / 1000 network error ends quietly with no result while
        // other failures throw.
        client.flagMessage(messageId).toNullableResult(FlagErrorMapper)
    }

    suspend fun flagUser(userId: String) {
        client.flagUser(userId).toNullableResult(FlagErrorMapper)
    }

    suspend fun muteChannel(channelId: String, muted: Boolean) {
        if (muted) {
            client.muteChannel("messaging", channelId).toResult()
        } else {
            client.unmuteChannel("messaging", channelId).toResult()
        }
    }

    // A network error with status -1 and code 1000 is not treated as a failure when flagging.
    private object FlagErrorMapper : Function1<Error?, Flag?> {
        override fun invoke(error: Error?): Flag? {
            // Any error that is not a NetworkError is thrown, so only the -1 / 1000 pair below yields
            // null.
            if (error !is Error.NetworkError) throw error.toChatException()

            // For example, statusCode -1 with serverErrorCode 1000 returns null, while statusCode
            // 500 with code 1000 throws.
            return if (error
                    .statusCode == -1 &&
                error.serverErrorCode == 1000
            ) {
                null
            } else {
                throw error.toChatException()
            }
        }
    }

    private object ChatExceptionMapper : (Error?) -> ChatException {
        /**
         * Every path throws, so the declared return value is never produced and the exception
         * leaves from inside toResult's mapper call.
         */
        override fun invoke(error: Error?): ChatException {
            if (error !is Error.NetworkError) throw error.toChatException()

            return if (error.serverErrorCode ==
                4
            ) {
                throw ChatUnavailableException(error.message)
            } else {
                throw error.toChatException()
            }
        }
    }

    /**
     * On success returns the value; on failure logs the error and returns whatever mapError gives,
     * which lets a mapper turn chosen errors into null.
     */
    private suspend fun <T> Call<T>.toNullableResult(
        mapError: (Error?) -> T?,
    ): T? {
        val result = await()
        return when (result) {
            is Result.Success -> result.value
            else -> {
                val error = result.errorOrNull()

                Timber.e("Chat error: $error cause: ${error?.message}")

                return mapError(error)
            }
        }
    }

    /**
     * On success returns the value; on failure logs and throws, using mapError when given and
     * otherwise the default toChatException mapping.
     */
    private suspend fun <T> Call<T>.toResult(mapError: ((Error?) -> ChatException)? = null): T {
        val result = await()
        return when (result) {
            is Result.Success -> result.value
            else -> {
                val error = result.errorOrNull()

                Timber.e("Chat error: $error cause: ${error?.message}")

                // A mapper that throws itself, as ChatExceptionMapper does, ends here before the
                // fallback runs.
                throw mapError?.invoke(error) ?: error.toChatException()
            }
        }
    }

    /**
     * Keeps only the id and total unread count, the two values callers receive from connect and
     * currentUser.
     */
    private fun User.toChatAdminInfo() =
        ChatAdminInfo(
            id = id,
            totalUnreadCount = totalUnreadCount,
        )
}
