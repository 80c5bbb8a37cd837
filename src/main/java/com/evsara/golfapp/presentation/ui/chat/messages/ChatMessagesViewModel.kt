package com.evsara.golfapp.presentation.ui.chat.messages

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import chatevents.ChatEvent
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.requireArgument
import com.evsara.shared.presentation.usecase.chat.ChatMessagesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ChatMessagesViewModel
    @Inject
    constructor(
        savedStateHandle: SavedStateHandle,
        private val isAdminChatUserUseCase: ChatMessagesUseCase,
    ) : BaseSharedViewModel() {
        val chatId = savedStateHandle.requireArgument<String>("id")

        private val _events: MutableStateFlow<ChatEvent> = MutableStateFlow(ChatEvent.Acknowledged)
        val events: StateFlow<ChatEvent>
            get() = _events

        fun acknowledgeEvent() {
            viewModelScope.launch {
                _events.emit(ChatEvent.Acknowledged)
            }
        }

        fun onUserAvatarClick(chatUserId: String) {
            if (isAdminChatUserUseCase.execute(chatUserId)) return
            viewModelScope.launch {
                _events.emit(ChatEvent.UserAvatarClick(chatUserId))
            }
        }
    }
