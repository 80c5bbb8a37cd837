package viewstate

import com.evsara.shared.presentation.ui.common.views.texts.HighlightedText

/**
 * The code-entry form: its header texts, the typed code and the error shown under it.
 */
data class ConfirmEmailUpdateViewState(
    val header: Header = Header(),
    val code: String = "",
    val codeLength: Int = 6,
    val error: String? = null,
    val isLoading: Boolean = false,
) {
    data class Header(
        val title: String = "",
        val subtitle: HighlightedText = HighlightedText(""),
        val withPassword: HighlightedText = HighlightedText(""),
    )
}
