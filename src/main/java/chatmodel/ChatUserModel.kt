package chatmodel

/** A chat participant: the app's user id, display name and picture URL. */
data class ChatUserModel(
    val id: String,
    val name: String,
    val image: String,
)
