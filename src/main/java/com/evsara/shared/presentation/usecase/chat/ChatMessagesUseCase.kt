package com.evsara.shared.presentation.usecase.chat

import javax.inject.Inject

/** Tells whether a chat user is a facility's admin user (see ChatCreationUseCase) rather than a customer. */
class ChatMessagesUseCase @Inject constructor() {
    fun execute(chatUserId: String): Boolean = chatUserId.startsWith(ChatCreationUseCase.ADMIN_USER_PREFIX)
}
