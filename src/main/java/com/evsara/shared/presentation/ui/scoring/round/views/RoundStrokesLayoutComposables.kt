/*
 * Defines two content lambdas that take a ColumnScope, each drawing a marker followed by a
 * vertical spacer so it can be placed inside a column as a slot.
 */
package com.evsara.shared.presentation.ui.scoring.round.views

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.views.checkmarks.CheckmarkIcon
import com.evsara.shared.presentation.ui.common.views.indicators.Indicator

internal object RoundStrokesLayoutComposables {

    /**
     * Draws an indicator that is always active, in the accent colour, with the large stroke width
     * for lines and the small one for gaps, then a 4.dp gap.
     */
    val strokesLambda1: @Composable (ColumnScope) -> Unit = {
        Indicator(
            isActive = true,
            activeColor = MaterialTheme.appColors.accent,
            lineWidth = MaterialTheme.appDimens.strokes.strokeWidthLarge,
            gapWidth = MaterialTheme.appDimens.strokes.strokeWidthSmall
        )
        Spacer(modifier = Modifier.height(4.dp))
    }

    /**
     * Shows a checkmark followed by a gap whose height comes from the theme's small spacing value,
     * not a fixed number.
     */
    val strokesLambda2: @Composable (ColumnScope) -> Unit = {
        CheckmarkIcon()
        Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.small))
    }
}
