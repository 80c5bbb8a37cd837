package com.evsara.golfapp.presentation.usecase.chat

import chatmodel.ChatAdminInfo
import chatmodel.ChatUserModel
import com.evsara.shared.presentation.ui.chat.common.wrapper.ChatClientProvider
import com.evsara.shared.repository.account.AccountRepository
import io.getstream.chat.android.client.ChatClient
import javax.inject.Inject

/**
 * Connects the signed-in customer to chat as the user with their guid, name and picture. The
 * provider returns at once when that user is already connected.
 */
class ConnectChatUserUseCase @Inject constructor(
    private val accountRepository: AccountRepository,
    private val chatClientProvider: ChatClientProvider,
) {

    /** Connects the customer; a failure, or no one signed in, is thrown. */
    suspend fun execute(): ChatAdminInfo = connect() ?: throw IllegalStateException("No customer is signed in")

    /** Connects the customer, or returns null when no one is signed in. */
    suspend fun connect(): ChatAdminInfo? {
        if (accountRepository.getCustomerId() == null) return null
        val customerInfo = accountRepository.getCustomerInfo(false) ?: return null

        val user = ChatUserModel(
            id = customerInfo.guid,
            name = "${customerInfo.firstName} ${customerInfo.lastName}".trim(),
            image = customerInfo.pictureUrl,
        )
        // No token service exists for chat, so the user gets a development token for their id.
        return chatClientProvider.connect(user) { ChatClient.devToken(user.id) }
    }
}
