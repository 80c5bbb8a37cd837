package com.evsara.golfapp.presentation.usecase.chat

import app.chat.models.FacilityChatLevel
import com.evsara.golfapp.repository.facility.FacilityRepository2
import com.evsara.shared.common.models.exceptions.ChatUnavailableException
import com.evsara.shared.presentation.ui.chat.common.wrapper.ChatClientProvider
import com.evsara.shared.presentation.usecase.chat.ChatCreationUseCase
import javax.inject.Inject

/**
 * Starts a chat between the signed-in customer and the facility's staff.
 */
class ChatUseCase @Inject constructor(
    private val facilityRepository: FacilityRepository2,
    private val connectChatUserUseCase: ConnectChatUserUseCase,
    private val chatClientProvider: ChatClientProvider,
    private val getChatAdminUserIdUseCase: ChatCreationUseCase,
) {

    /**
     * Returns the new channel's id, or null when the facility offers no chat or chat is
     * unavailable for it.
     */
    suspend fun start(): String? {
        val facility = facilityRepository.fetchFacility(false)
        if (facility.chatLevel == FacilityChatLevel.NONE) return null
        connectChatUserUseCase.execute()
        return try {
            chatClientProvider.startChannel(getChatAdminUserIdUseCase(facility.id))
        } catch (e: ChatUnavailableException) {
            null
        }
    }
}
