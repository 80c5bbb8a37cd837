package chatmodel

/** The connected chat user and how many unread messages they have. */
data class ChatAdminInfo(
    val id: String,
    val totalUnreadCount: Int,
)
