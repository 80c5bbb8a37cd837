/*
 * Keeps composable lambdas in a single object so the same instances can be reused. Only
 * locationPreviewLambda draws anything: a LocationSettingsLayout padded with spacing from the
 * shared theme.
 */
package com.evsara.golfapp.presentation.ui.scoring.round

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.evsara.golfapp.presentation.ui.scoring.location.LocationSettingsLayout
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing

internal object RoundComposables {
    /**
     * The spacing is read from MaterialTheme when the lambda is composed, so it follows the theme
     * it is called in. Start, end and bottom use p4, and top uses p3.
     */
    val locationPreviewLambda: @Composable () -> Unit =
        {
            LocationSettingsLayout(
                contentPadding =
                    PaddingValues(
                        start = MaterialTheme.getSharedSpacing().p4,
                        top = MaterialTheme.getSharedSpacing().p3,
                        end = MaterialTheme.getSharedSpacing().p4,
                        bottom = MaterialTheme.getSharedSpacing().p4
                    )
            )
        }

    val roundScreenLambda2: @Composable () -> Unit =
        {}

    val roundScreenLambda3: @Composable () -> Unit =
        {}
}
