package chat

/** A user added to a chat channel: chat user id, display name and picture. */
data class ChatMember(
    val userId: String,
    val userName: String,
    val userImage: String?,
)
