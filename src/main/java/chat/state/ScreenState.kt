/*
 * The screen is either loading or holds chat data, an optional facility chat user, and flags for
 * facility selection and buddies.
 */
package chat.state

import chat.ChatData
import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem

sealed interface ScreenState {
    data object Loading : ScreenState
    data class Data(
        val data: ChatData,
        val facilityChatUser: CustomerItem?,
        val isFacilitySelected: Boolean,
        val hasBuddies: Boolean,
    ) : ScreenState
}
