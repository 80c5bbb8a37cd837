/*
 * Chat states: idle, empty, a named chat or facility chat unavailable, or a list of added members.
 */
package chat.state

import chat.ChatMember

sealed interface ChatState {
    object Idle : ChatState
    data class ChatUnavailable(val name: String) : ChatState
    data class FacilityChatUnavailable(val name: String) : ChatState
    object Empty : ChatState
    data class MembersAdded(val members: List<ChatMember>) : ChatState
}
