package com.evsara.golfapp.presentation.ui.chat.main

import app.analytics.events.AnalyticsEvent
import chatmodel.ChatAdminInfo
import com.evsara.golfapp.presentation.usecase.chat.ConnectChatUserUseCase
import com.evsara.shared.presentation.ui.chat.common.wrapper.ChatClientProvider
import com.evsara.shared.presentation.ui.chat.main.BaseChatMainViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ChatMainViewModel
    @Inject
    constructor(
        chatClientProvider: ChatClientProvider,
        private val connectChatUserUseCase: ConnectChatUserUseCase,
    ) : BaseChatMainViewModel(chatClientProvider) {
        override suspend fun connectClient(): ChatAdminInfo? {
            return connectChatUserUseCase.execute()
        }

        override fun onUnreadStateChanged(
            hasNotifications: Boolean,
            noOfConversations: Int,
        ) = trackEvent(AnalyticsEvent.Chat.Main(hasNotifications, noOfConversations))
    }
