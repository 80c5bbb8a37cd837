// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls. This class plays the chat server.
package io.getstream.chat.android.client.internal

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ChannelMute
import io.getstream.chat.android.models.Device
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Flag
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.User
import io.getstream.result.Error
import io.getstream.result.Result
import java.util.Base64
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

/** Error codes the server answers with. */
internal object ErrorCode {
    const val INPUT = 4
    const val AUTHENTICATION = 5
    const val DOES_NOT_EXIST = 16
    const val NOT_ALLOWED = 17
}

/**
 * The chat data of one app (api key), kept for the life of the process: users, channels with their
 * members, messages and read states, mutes, devices and flags.
 */
internal class ChatServer private constructor() {

    private class ChannelRecord(
        val type: String,
        val id: String,
        val createdBy: String,
        val createdAt: Date,
        var extraData: Map<String, Any>,
    ) {
        val cid get() = "$type:$id"
        val members = LinkedHashMap<String, Date>()
        val messages = mutableListOf<Message>()
        val lastRead = HashMap<String, Date>()
        var updatedAt: Date = createdAt
    }

    /**
     * These maps hold all the data for the life of the process only; nothing is persisted or
     * shared beyond it, unlike Stream's hosted service.
     */
    private val users = LinkedHashMap<String, User>()
    private val channels = LinkedHashMap<String, ChannelRecord>()
    private val mutes = HashMap<String, MutableMap<String, Date>>()
    private val devices = HashMap<String, MutableList<Device>>()
    private val flags = mutableListOf<Flag>()
    private val mutableChanges = MutableStateFlow(0L)

    /** Counts the changes to channels, messages and mutes, so that open screens know to reload. */
    val changes: StateFlow<Long> get() = mutableChanges

    private fun changed() {
        mutableChanges.value += 1
    }

    /** Tells open screens to reload, e.g. after another user connected. */
    fun notifyChanged() = synchronized(this) { changed() }

    /** Forgets all users, channels, messages, mutes, devices and flags. */
    @Synchronized
    fun clear() {
        users.clear()
        channels.clear()
        mutes.clear()
        devices.clear()
        flags.clear()
        changed()
    }

    /** Checks [token] for [userId]: a three-part token whose payload names the same user_id. */
    @Synchronized
    fun authenticate(userId: String, token: String): Result<Unit> {
        // Only the token's three-part shape and the user_id in its payload are checked, and the
        // signature part is never verified, unlike Stream's service, which checks it against the
        // app's secret; any three-part token naming the user passes here.
        val parts = token.split('.')
        val tokenUserId =
            parts.takeIf { it.size == 3 }?.let {
                runCatching {
                    JSONObject(String(Base64.getUrlDecoder().decode(it[1]))).optString("user_id")
                }.getOrNull()
            }
        return if (tokenUserId == userId) {
            Result.Success(Unit)
        } else {
            failure(ErrorCode.AUTHENTICATION, 401, "Token is not valid for user '$userId'")
        }
    }

    /** Creates or updates [user] and marks them online; returns them as the server sees them. */
    @Synchronized
    fun upsertUser(user: User): User {
        val now = Date()
        val existing = users[user.id]
        users[user.id] =
            user.copy(
                createdAt = existing?.createdAt ?: now,
                updatedAt = now,
                lastActive = now,
                online = !(existing?.invisible ?: user.invisible),
                invisible = existing?.invisible ?: user.invisible,
                totalUnreadCount = 0,
                unreadChannels = 0,
                channelMutes = emptyList(),
            )
        return userView(user.id)!!
    }

    @Synchronized
    fun setPresence(userId: String, online: Boolean): Result<User> {
        val user = users[userId] ?: return userMissing(userId)
        users[userId] = user.copy(online = online, invisible = !online, lastActive = Date())
        return Result.Success(userView(userId)!!)
    }

    /** The user with counts and mutes computed for them, or null when unknown. */
    @Synchronized
    fun userView(userId: String): User? {
        val user = users[userId] ?: return null
        val unread = channels.values.filter { userId in it.members }.map { unreadCount(it, userId) }
        return user.copy(
            totalUnreadCount = unread.sum(),
            unreadChannels = unread.count { it > 0 },
            channelMutes =
                mutes[userId].orEmpty().mapNotNull { (cid, at) ->
                    channels[cid]?.let { ChannelMute(user, channelView(it, userId, withMutes = false), at) }
                },
        )
    }

    @Synchronized
    fun queryUsers(filter: FilterObject, offset: Int, limit: Int): Result<List<User>> =
        Result.Success(
            users.values
                .filter { user -> filter.matches { userField(user, it) } }
                .drop(offset)
                .take(limit)
                .map { userView(it.id)!! },
        )

    /** Returns the channel, creating it (created by [userId]) when it does not exist yet. */
    @Synchronized
    fun getOrCreateChannel(userId: String, type: String, id: String, messagesLimit: Int): Result<Channel> {
        val record =
            channels.getOrPut("$type:$id") { ChannelRecord(type, id, userId, Date(), emptyMap()) }
        return Result.Success(channelView(record, userId, messagesLimit = messagesLimit))
    }

    /**
     * Creates a channel with [memberIds]. A blank [id] makes a distinct channel, whose id follows
     * from its members, so the same members always get the same channel. An existing channel is
     * returned unchanged.
     */
    @Synchronized
    fun createChannel(
        userId: String,
        type: String,
        id: String,
        memberIds: List<String>,
        extraData: Map<String, Any>,
    ): Result<Channel> {
        val missing = memberIds.filter { it !in users }
        if (missing.isNotEmpty()) {
            return failure(
                ErrorCode.INPUT,
                400,
                "The following users are involved in channel create operation, but don't exist: $missing",
            )
        }
        val channelId = id.ifBlank { "!members-" + UUID.nameUUIDFromBytes(memberIds.toSortedSet().joinToString(",").toByteArray()) }
        val record =
            channels.getOrPut("$type:$channelId") {
                ChannelRecord(type, channelId, userId, Date(), extraData).also { created ->
                    memberIds.forEach { created.members[it] = created.createdAt }
                }
            }
        changed()
        return Result.Success(channelView(record, userId))
    }

    @Synchronized
    fun addMembers(userId: String, type: String, id: String, memberIds: List<String>): Result<Channel> {
        val record = channels["$type:$id"] ?: return channelMissing(type, id)
        if ("update-channel-members" !in capabilities(record, userId)) return notAllowed(userId, "add members to", record)
        val missing = memberIds.filter { it !in users }
        if (missing.isNotEmpty()) return failure(ErrorCode.INPUT, 400, "Users don't exist: $missing")
        val now = Date()
        memberIds.forEach { record.members.putIfAbsent(it, now) }
        record.updatedAt = now
        changed()
        return Result.Success(channelView(record, userId))
    }

    /** Removes members; a member may always remove themselves (leave) when the channel allows leaving. */
    @Synchronized
    fun removeMembers(userId: String, type: String, id: String, memberIds: List<String>): Result<Channel> {
        val record = channels["$type:$id"] ?: return channelMissing(type, id)
        val capabilities = capabilities(record, userId)
        val allowed =
            "update-channel-members" in capabilities ||
                (memberIds == listOf(userId) && "leave-channel" in capabilities)
        if (!allowed) return notAllowed(userId, "remove members from", record)
        memberIds.forEach { record.members.remove(it); record.lastRead.remove(it) }
        record.updatedAt = Date()
        changed()
        return Result.Success(channelView(record, userId))
    }

    @Synchronized
    fun markRead(userId: String, type: String, id: String): Result<Unit> {
        val record = channels["$type:$id"] ?: return channelMissing(type, id)
        if (userId !in record.members) return notAllowed(userId, "read", record)
        record.lastRead[userId] = Date()
        changed()
        return Result.Success(Unit)
    }

    @Synchronized
    fun truncateChannel(userId: String, type: String, id: String): Result<Channel> {
        val record = channels["$type:$id"] ?: return channelMissing(type, id)
        if ("truncate-channel" !in capabilities(record, userId)) return notAllowed(userId, "truncate", record)
        record.messages.clear()
        record.updatedAt = Date()
        changed()
        return Result.Success(channelView(record, userId))
    }

    @Synchronized
    fun flagMessage(userId: String, messageId: String): Result<Flag> {
        val user = users[userId] ?: return userMissing(userId)
        if (channels.values.none { record -> record.messages.any { it.id == messageId } }) {
            return failure(ErrorCode.DOES_NOT_EXIST, 404, "Message $messageId does not exist")
        }
        val flag = Flag(user, messageId, Date())
        flags += flag
        return Result.Success(flag)
    }

    @Synchronized
    fun flagUser(userId: String, targetUserId: String): Result<Flag> {
        val user = users[userId] ?: return userMissing(userId)
        val target = users[targetUserId] ?: return userMissing(targetUserId)
        val flag = Flag(user, "", Date(), targetUser = target)
        flags += flag
        return Result.Success(flag)
    }

    /** Mutes ([muted]) or unmutes the channel for [userId], who must be a member. */
    @Synchronized
    fun setChannelMuted(userId: String, type: String, id: String, muted: Boolean): Result<Unit> {
        val record = channels["$type:$id"] ?: return channelMissing(type, id)
        if ("mute-channel" !in capabilities(record, userId)) return notAllowed(userId, "mute", record)
        val userMutes = mutes.getOrPut(userId) { HashMap() }
        if (muted) userMutes.putIfAbsent(record.cid, Date()) else userMutes.remove(record.cid)
        changed()
        return Result.Success(Unit)
    }

    /** The channels [userId] is a member of that [filter] matches, in [sort] order. */
    @Synchronized
    fun queryChannels(
        userId: String,
        filter: FilterObject,
        sort: Comparator<in Channel>,
        offset: Int,
        limit: Int,
        messageLimit: Int,
    ): Result<List<Channel>> =
        Result.Success(
            channels.values
                .filter { record -> userId in record.members && filter.matches { channelField(record, it) } }
                .map { channelView(it, userId, messagesLimit = messageLimit) }
                .sortedWith(sort)
                .drop(offset)
                .take(limit),
        )

    /**
     * Adds [message] to the channel as sent by [userId]: a new id when it has none, the quoted
     * message resolved, and a thread reply counted on its parent.
     */
    @Synchronized
    fun sendMessage(userId: String, type: String, id: String, message: Message): Result<Message> {
        val record = channels["$type:$id"] ?: return channelMissing(type, id)
        if ("send-message" !in capabilities(record, userId)) return notAllowed(userId, "send messages to", record)
        if (message.text.isBlank() && message.attachments.isEmpty()) return failure(ErrorCode.INPUT, 400, "Message is empty")
        val parentIndex = message.parentId?.let { parentId -> record.messages.indexOfFirst { it.id == parentId } }
        if (parentIndex == -1) return failure(ErrorCode.INPUT, 400, "Parent message ${message.parentId} does not exist")
        val now = Date()
        val sent =
            message.copy(
                id = message.id.ifBlank { UUID.randomUUID().toString() },
                cid = record.cid,
                user = users[userId]!!,
                createdAt = now,
                replyTo = message.replyTo?.let { quoted -> record.messages.firstOrNull { it.id == quoted.id } },
                replyCount = 0,
                latestReactions = emptyList(),
                deletedAt = null,
            )
        if (record.messages.any { it.id == sent.id }) return failure(ErrorCode.INPUT, 400, "Message ${sent.id} exists")
        record.messages += sent
        parentIndex?.let { record.messages[it] = record.messages[it].let { parent -> parent.copy(replyCount = parent.replyCount + 1) } }
        record.updatedAt = now
        record.lastRead[userId] = now
        changed()
        return Result.Success(sent)
    }

    /** The replies in the thread of [parentId], oldest first, at most the newest [limit]. */
    @Synchronized
    fun getReplies(userId: String, parentId: String, limit: Int): Result<List<Message>> {
        val record = recordOfMessage(parentId) ?: return messageMissing(parentId)
        if (userId !in record.members) return notAllowed(userId, "read", record)
        return Result.Success(record.messages.filter { it.parentId == parentId }.takeLast(limit))
    }

    /** Soft-deletes a message of [userId]'s own (or any, for the channel's creator): its text and reactions go. */
    @Synchronized
    fun deleteMessage(userId: String, messageId: String): Result<Message> {
        val record = recordOfMessage(messageId) ?: return messageMissing(messageId)
        val index = record.messages.indexOfFirst { it.id == messageId }
        val message = record.messages[index]
        if (message.user.id != userId && record.createdBy != userId) return notAllowed(userId, "delete messages of", record)
        val deleted = message.copy(text = "", attachments = emptyList(), latestReactions = emptyList(), deletedAt = Date())
        record.messages[index] = deleted
        changed()
        return Result.Success(deleted)
    }

    /**
     * Adds [userId]'s reaction of [type]; with [enforceUnique] it replaces their other reactions to
     * the message. Sending a reaction the user already has changes nothing.
     */
    @Synchronized
    fun sendReaction(userId: String, messageId: String, type: String, enforceUnique: Boolean): Result<Reaction> {
        val record = recordOfMessage(messageId) ?: return messageMissing(messageId)
        if ("send-reaction" !in capabilities(record, userId)) return notAllowed(userId, "react in", record)
        val index = record.messages.indexOfFirst { it.id == messageId }
        val message = record.messages[index]
        val kept = message.latestReactions.filterNot { it.user?.id == userId && (enforceUnique || it.type == type) }
        val reaction =
            message.latestReactions.firstOrNull { it.user?.id == userId && it.type == type }
                ?: Reaction(messageId, type, users[userId], Date())
        record.messages[index] = message.copy(latestReactions = kept + reaction)
        changed()
        return Result.Success(reaction)
    }

    @Synchronized
    fun deleteReaction(userId: String, messageId: String, type: String): Result<Message> {
        val record = recordOfMessage(messageId) ?: return messageMissing(messageId)
        val index = record.messages.indexOfFirst { it.id == messageId }
        val message = record.messages[index]
        val updated = message.copy(latestReactions = message.latestReactions.filterNot { it.user?.id == userId && it.type == type })
        record.messages[index] = updated
        changed()
        return Result.Success(updated)
    }

    private fun recordOfMessage(messageId: String): ChannelRecord? =
        channels.values.firstOrNull { record -> record.messages.any { it.id == messageId } }

    private fun channelField(record: ChannelRecord, name: String): Any? =
        when (name) {
            "type" -> record.type
            "id" -> record.id
            "cid" -> record.cid
            "members" -> record.members.keys.toList()
            "created_by_id" -> record.createdBy
            else -> record.extraData[name]
        }

    @Synchronized
    fun addDevice(userId: String, device: Device): Result<Unit> {
        if (userId !in users) return userMissing(userId)
        val list = devices.getOrPut(userId) { mutableListOf() }
        list.removeAll { it.token == device.token }
        list += device
        return Result.Success(Unit)
    }

    /**
     * Capabilities come from two fixed lists, one for members and one for the channel's creator,
     * whatever the channel type or the user's role, whereas Stream's service derives them from the
     * channel type's permission settings and the user's roles.
     */
    private fun capabilities(record: ChannelRecord, userId: String): Set<String> =
        when {
            userId !in record.members && record.createdBy != userId -> emptySet()
            else ->
                buildSet {
                    if (userId in record.members) {
                        addAll(listOf("read-events", "send-message", "send-reaction", "flag-message", "mute-channel", "leave-channel"))
                    }
                    if (record.createdBy == userId) {
                        addAll(listOf("update-channel", "update-channel-members", "truncate-channel", "delete-channel"))
                    }
                }
        }

    private fun unreadCount(record: ChannelRecord, userId: String): Int {
        val since = record.lastRead[userId] ?: record.members[userId] ?: return 0
        return record.messages.count { it.user.id != userId && (it.createdAt?.after(since) ?: false) }
    }

    private fun channelView(
        record: ChannelRecord,
        userId: String,
        messagesLimit: Int = 30,
        withMutes: Boolean = true,
    ): Channel {
        val members =
            record.members.map { (memberId, since) ->
                Member(
                    user = (if (withMutes) userView(memberId) else users[memberId]) ?: User(id = memberId),
                    createdAt = since,
                )
            }
        return Channel(
            id = record.id,
            type = record.type,
            name = record.extraData["name"] as? String ?: "",
            image = record.extraData["image"] as? String ?: "",
            createdAt = record.createdAt,
            updatedAt = record.updatedAt,
            lastMessageAt = record.messages.lastOrNull { it.parentId == null }?.createdAt,
            memberCount = members.size,
            messages = record.messages.filter { it.parentId == null }.takeLast(messagesLimit),
            members = members,
            createdBy = users[record.createdBy] ?: User(id = record.createdBy),
            unreadCount = unreadCount(record, userId),
            ownCapabilities = capabilities(record, userId),
            extraData = record.extraData,
        )
    }

    private fun userField(user: User, name: String): Any? =
        when (name) {
            "id" -> user.id
            "name" -> user.name
            "role" -> user.role
            "online" -> user.online
            "invisible" -> user.invisible
            else -> user.extraData[name]
        }

    private fun <T> failure(code: Int, status: Int, message: String): Result<T> =
        Result.Failure(Error.NetworkError(message, code, status))

    private fun <T> channelMissing(type: String, id: String): Result<T> =
        failure(ErrorCode.DOES_NOT_EXIST, 404, "Channel $type:$id does not exist")

    private fun <T> messageMissing(messageId: String): Result<T> =
        failure(ErrorCode.DOES_NOT_EXIST, 404, "Message $messageId does not exist")

    private fun <T> userMissing(userId: String): Result<T> =
        failure(ErrorCode.DOES_NOT_EXIST, 404, "User $userId does not exist")

    private fun <T> notAllowed(userId: String, action: String, record: ChannelRecord): Result<T> =
        failure(ErrorCode.NOT_ALLOWED, 403, "User $userId is not allowed to $action channel ${record.cid}")

    companion object {
        private val servers = HashMap<String, ChatServer>()

        /** The server of the app with [apiKey]; clients built with the same key share it. */
        fun forApiKey(apiKey: String): ChatServer = synchronized(servers) { servers.getOrPut(apiKey) { ChatServer() } }

        /** Empties the chat data of every app; clients keep their server. */
        fun clearAll() = synchronized(servers) { servers.values.forEach { it.clear() } }
    }
}
