package chatmodel

/**
 * A channel's members and the actions the current user may take on it. chatChannelType is true for
 * a one-to-one channel. createdBy is the creator's user id.
 */
data class ChatChannelDetails(
    val members: List<ChatUserModel>,
    val actions: List<Action>,
    val chatChannelType: Boolean,
    val createdBy: String,
) {
    sealed class Action {
        data class Mute(val isMuted: Boolean) : Action()

        data object Leave : Action()

        data object UpdateMembers : Action()
    }
}
