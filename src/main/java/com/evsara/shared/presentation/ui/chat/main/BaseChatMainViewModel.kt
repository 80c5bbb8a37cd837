package com.evsara.shared.presentation.ui.chat.main

import chatmodel.ChatAdminInfo
import com.evsara.shared.presentation.ui.chat.common.wrapper.ChatClientProvider
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.yield

/** The chat's channel list is shown once the customer is connected to chat. */
data class ChatMainViewState(val isConnected: Boolean = false)

/**
 * The chat main screen: connects the signed-in customer to chat, then reports the unread state
 * each time the channels load.
 */
abstract class BaseChatMainViewModel(
    private val chatClientProvider: ChatClientProvider,
) : BaseSharedViewModel() {

    private val mutableViewState = MutableStateFlow(ChatMainViewState())
    val viewState: StateFlow<ChatMainViewState> = mutableViewState

    /** Connects the customer; null when no one is signed in. */
    protected abstract suspend fun connectClient(): ChatAdminInfo?

    protected abstract fun onUnreadStateChanged(hasNotifications: Boolean, noOfConversations: Int)

    init {
        runSafely {
            // The graph sets the base's members after the constructor: errors need them
            yield()
            val adminInfo = connectClient()
            mutableViewState.value = ChatMainViewState(isConnected = adminInfo != null)
        }
    }

    /** Called with the number of channels each time the list loads. */
    fun onChannelsLoaded(noOfConversations: Int) {
        val unread = chatClientProvider.currentUser()?.totalUnreadCount ?: 0
        onUnreadStateChanged(unread > 0, noOfConversations)
    }
}
