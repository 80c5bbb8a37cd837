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
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.api.models.f_2
import io.getstream.chat.android.client.api.models.h_2
import io.getstream.chat.android.client.extensions.h
import io.getstream.chat.android.compose.ui.util.f
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Device
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.Flag
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.PushProvider
import io.getstream.chat.android.models.UploadAttachmentsNetworkType
import io.getstream.chat.android.models.User
import io.getstream.result.a_2
import io.getstream.result.c_2
import kotlinx.coroutines.runBlocking
import java.util.UUID

@jj.f_2
class ChatClientProvider @jj.a_2 constructor(
    @ff.b_2 val context: Context,
    private val dispatcherProvider: DispatcherProvider,
) {

    private val offlinePluginFactory by lazy {
        io.getstream.chat.android.offline.plugin.factory.a_2(
            context,
        )
    }

    private val statePluginFactory by lazy {
        io.getstream.chat.android.state.plugin.factory.b_2(
            hi.a_2(
                true,
                true,
            ),
            context,
        )
    }

    private var pushProviderName: String = ""
    private var pushIntentFactory: ((String) -> Intent)? = null

    /**
     * Built lazily so that it reads pushProviderName only when initialize() first uses it. Later
     * calls to initialize() keep the first value.
     */
    private val notificationsConfig by lazy {
        io.getstream.chat.android.client.notifications.handler.d_2(
            pushDeviceGenerators = listOf(
                ag.d_2(providerName = pushProviderName),
            ),
            requestPermissionOnAppLaunch = { false },
        )
    }

    /**
     * Lazy for the same reason: pushIntentFactory is captured on first use. When no factory was
     * given, null is passed.
     */
    private val notificationHandler by lazy {
        io.getstream.chat.android.client.notifications.handler.f_2.o(
            context,
            pushIntentFactory?.let { factory ->
                { _: Message, channel: Channel -> factory(channel.id) }
            },
        )
    }

    private lateinit var client: ChatClient

    suspend fun connect(userInfo: ChatUserModel, tokenLoader: suspend () -> String): ChatAdminInfo {
        val currentUser = client.U0()
        // When the same user id is already present, this returns early without reconnecting, and
        // tokenLoader is never called.
        if (currentUser != null && userInfo.id == currentUser.id) {
            return currentUser.toChatAdminInfo()
        }

        // The SDK requests tokens synchronously, so the suspending loader is bridged with runBlocking.
        val tokenProvider = object : ah.e_2 {
            // This blocks the calling thread until tokenLoader finishes on the io dispatcher.
            override fun a(): String = runBlocking(dispatcherProvider.io) { tokenLoader() }
        }

        return client.f0(
            userInfo.toChatApiModel(),
            tokenProvider,
        ).toResult()
            .user
            .toChatAdminInfo()
    }

    suspend fun setOnline(online: Boolean) {
        // This quietly does nothing before initialize() or when S0() yields null, instead of
        // throwing.
        if (!::client.isInitialized || client.S0() == null) return

        client.z0(online).toResult()
    }

    suspend fun getChannelDetails(channelId: String): ChatChannelDetails {
        val channel = client.n2(
            "messaging",
            channelId,
            f_2(),
        ).toResult()

        val currentUser = client.U0()

        return ChatChannelDetails(
            members = channel.members.map { ChatUserModel(it.user.id, it.user.name, it.user.image) },
            actions = listOfNotNull(
                if (channel.ownCapabilities.firstOrNull { it == "mute-channel" } != null) {
                    // This is false when there is no current user, so Mute(false) is still offered
                    // if the capability exists.
                    val isMuted = currentUser != null && channel.h(currentUser)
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
            chatChannelType = channel.f(currentUser),
            createdBy = channel.createdBy.id,
        )
    }

    fun currentUser(): ChatAdminInfo? {
        if (!::client.isInitialized) return null

        return client.U0()?.toChatAdminInfo()
    }

    suspend fun getConnectedUserIds(userIds: List<String>): List<String> {
        val request = h_2(
            Filters.`in`("id", userIds),
            0,
            userIds.size,
        )

        return client.t2(request)
            .toResult().map { it.id }
    }

    fun initialize(
        apiKey: String,
        pushProviderName: String,
        pushIntentFactory: ((String) -> Intent)? = null,
    ) {
        // A blank key leaves client unassigned. Any method below that touches client without an
        // isInitialized check will then throw.
        if (apiKey.isBlank()) return

        // These two fields must be assigned before the client is built below, because building it
        // triggers the lazy notification config and handler that read them.
        this.pushProviderName = pushProviderName
        this.pushIntentFactory = pushIntentFactory
        client =
            ChatClient.b_2(apiKey, context)
                .l(
                    ng.a_2.ALL,
                )
                .v(
                    offlinePluginFactory,
                    statePluginFactory,
                )
                .o(
                    notificationsConfig,
                    notificationHandler,
                )
                .t(
                    UploadAttachmentsNetworkType.NOT_ROAMING,
                )
                .a()
    }

    suspend fun markChannelRead(channelId: String) {
        client.J3(
            "messaging",
            channelId,
        ).toResult()
    }

    suspend fun startChannel(userId: String): String {
        // This throws when there is no current user, unlike hideChannel, which returns silently.
        val currentUserId = client.U0()?.id ?: throw IllegalStateException("Current user is not connected")
        val memberIds = listOf(currentUserId, userId)

        // This uses ChatExceptionMapper, so an error with code 4 surfaces as
        // ChatUnavailableException instead of the default mapping.
        return client.j0(
            "messaging",
            "",
            memberIds,
            emptyMap(),
        ).toResult(ChatExceptionMapper)
            .id
    }

    suspend fun addMembers(channelId: String, memberIds: List<String>) {
        client.L(
            "messaging",
            channelId,
            memberIds,
        ).toResult()
    }

    /**
     * A random UUID as the id means every call creates a separate group channel, even for
     * identical members and name.
     */
    suspend fun startGroupChannel(memberIds: List<String>, name: String): String {
        return client.j0(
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
        client.J(
            Device(
                deviceToken,
                PushProvider.FIREBASE,
                pushProviderName,
            ),
        ).toResult()
    }

    suspend fun hideChannel(channelId: String) {
        // With no current user, this does nothing and reports no error.
        val currentUserId = client.U0()?.id ?: return

        client.S(
            "messaging",
            channelId,
        ).k0(
            listOf(currentUserId),
        ).toResult()
    }

    suspend fun truncateChannel(channelId: String) {
        client.P1(
            "messaging",
            channelId,
        ).toResult()
    }

    suspend fun removeMember(
        channelId: String,
        memberId: String,
    ) {
        client.x2(
            "messaging",
            channelId,
            listOf(memberId),
        ).toResult()
    }

    suspend fun flagMessage(messageId: String) {
        client.K0(messageId).toNullableResult(FlagErrorMapper)
    }

    // A network error with status -1 and code 1000 is not treated as a failure when flagging.
    private object FlagErrorMapper : Function1<a_2?, Flag?> {
        override fun invoke(error: a_2?): Flag? {
            // Any error that is not a_2.b_2 is thrown, so only the -1 / 1000 pair below yields
            // null.
            if (error !is a_2.b_2) throw error.toChatException()

            return if (error
                    .k() == -1 &&
                error.j() == 1000
            ) {
                null
            } else {
                throw error.toChatException()
            }
        }
    }

    /**
     * Every branch throws, so the thrown exception escapes from inside toResult rather than being
     * returned to it.
     */
    private object ChatExceptionMapper : (a_2?) -> ChatException {
        override fun invoke(error: a_2?): ChatException {
            if (error !is a_2.b_2) throw error.toChatException()

            return if (error.j() ==
                4
            ) {
                throw ChatUnavailableException(error.a())
            } else {
                throw error.toChatException()
            }
        }
    }

    private suspend fun <T> io.getstream.result.call.a_2<T>.toNullableResult(
        mapError: (a_2?) -> T?,
    ): T? {
        val result = await()
        return when (result) {
            is c_2.b_2 -> result.c()
            else -> {
                val error = result.a()

                // This logs before mapping, so failures that a mapper turns into null are still
                // recorded.
                timber.log.a_2.e("Chat error: $error cause: ${error?.a()}")

                // Unlike toResult, a failure can end as a null return when the mapper allows it.
                return mapError(error)
            }
        }
    }

    private suspend fun <T> io.getstream.result.call.a_2<T>.toResult(mapError: ((a_2?) -> ChatException)? = null): T {
        val result = await()
        return when (result) {
            is c_2.b_2 -> result.c()
            else -> {
                val error = result.a()

                timber.log.a_2.e("Chat error: $error cause: ${error?.a()}")

                // A mapper that throws itself propagates its own exception, so the default
                // toChatException is used only when mapError is null.
                throw mapError?.invoke(error) ?: error.toChatException()
            }
        }
    }

    private fun User.toChatAdminInfo() =
        ChatAdminInfo(
            id = id,
            totalUnreadCount = totalUnreadCount,
        )
}
