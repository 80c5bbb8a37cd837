package com.evsara.shared.presentation.usecase.chat

import javax.inject.Inject

/**
 * The chat user a facility's staff answer as: customers start chats with a facility, or add it to
 * a group, through this id.
 */
class ChatCreationUseCase @Inject constructor() {
    operator fun invoke(facilityId: Int): String = "$ADMIN_USER_PREFIX$facilityId"

    companion object {
        const val ADMIN_USER_PREFIX = "facility-admin-"
    }
}
