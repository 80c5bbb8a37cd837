package feedback

import com.evsara.shared.presentation.ui.common.views.custom.facility.Facility

/**
 * The send feedback form: the message typed so far, whether it can be sent (not blank), and the
 * facility it goes to, when the title names one.
 */
data class SendFeedbackUiState(
    val message: String = "",
    val canSend: Boolean = false,
    val facility: Facility? = null,
) {
    val isConfirmEnabled: Boolean get() = canSend
}
