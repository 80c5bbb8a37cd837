package spinwheel

import com.evsara.shared.presentation.ui.common.views.texts.HighlightedText

/**
 * Either Hidden, with no content, or Content, where wheel data and status are always present but
 * notify and buttonViewData may be null.
 */
sealed interface WheelUiState {
    object Hidden : WheelUiState

    /**
     * Represents the data to be shown.
     *
     * @param wheelViewData Data needed to render the wheel.
     * @param status Status text to render.
     * @param notify Optional notify flag.
     * @param buttonViewData Optional parameter with the data needed to render the button.
     */
    data class Content(
        val wheelViewData: WheelViewData,
        val status: HighlightedText,
        val notify: Boolean?,
        val buttonViewData: SpinButtonState?,
    ) : WheelUiState
}
