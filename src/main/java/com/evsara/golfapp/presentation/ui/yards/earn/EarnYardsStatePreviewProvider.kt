/*
 * Feeds Compose previews of the earn-yards screen, one preview per state in the sequence, with no
 * view model or repository behind them.
 */
package com.evsara.golfapp.presentation.ui.yards.earn

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.evsara.shared.presentation.ui.yards.earn.models.EarnYardsUiState

/**
 * Loading, then the content with no events.
 */
class EarnYardsStatePreviewProvider : PreviewParameterProvider<EarnYardsUiState> {
    override val values: Sequence<EarnYardsUiState> = sequenceOf(
        EarnYardsUiState.Loading,
        EarnYardsUiState.Content(emptyList()),
    )
}
