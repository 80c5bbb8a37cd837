package com.evsara.shared.presentation.ui.yards.weekly.views

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import model.YardsClaimedData

/**
 * Claimed without a reminder, then with a daily reminder set.
 */
class YardsClaimedDataProvider : PreviewParameterProvider<YardsClaimedData> {
    override val values: Sequence<YardsClaimedData> = sequenceOf(
        YardsClaimedData("Pat", null, "Pro shop"),
        YardsClaimedData("Pat", "9:41 AM", "Pro shop"),
    )
}
