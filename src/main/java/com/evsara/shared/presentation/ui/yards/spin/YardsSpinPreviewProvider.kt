package com.evsara.shared.presentation.ui.yards.spin

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.evsara.shared.presentation.ui.common.views.texts.HighlightedText
import spinwheel.SpinButtonState
import spinwheel.WheelUiState
import spinwheel.WheelViewData

/**
 * The wheel ready to spin, the wheel after a win, then the loading state.
 */
class YardsSpinPreviewProvider : PreviewParameterProvider<WheelUiState> {
    private val prizes = listOf("Yds 10", "Try again", "Yds 50", "Try again", "Yds 100", "Try again")

    override val values: Sequence<WheelUiState> = sequenceOf(
        WheelUiState.Content(
            wheelViewData = WheelViewData(prizes, null),
            status = HighlightedText("Spin the wheel for a chance to win yards."),
            notify = false,
            buttonViewData = SpinButtonState.Spin(isEnabled = true),
        ),
        WheelUiState.Content(
            wheelViewData = WheelViewData(prizes, WheelViewData.Result(2, "You won 50 yards!", true)),
            status = HighlightedText("Next spin in 23h 59m", "23h 59m"),
            notify = true,
            buttonViewData = null,
        ),
        WheelUiState.Hidden,
    )
}
