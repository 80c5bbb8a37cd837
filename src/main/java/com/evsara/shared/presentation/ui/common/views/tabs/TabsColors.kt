package com.evsara.shared.presentation.ui.common.views.tabs

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import com.evsara.shared.presentation.ui.common.styles.ButtonColorSet
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors

/**
 * Button colours of the selected tab and of the other tabs in a TabsLayout.
 */
@Immutable
data class TabsColors(
    val selected: ButtonColorSet,
    val unselected: ButtonColorSet,
) {
    companion object {
        /** The selected tab takes the primary button colours; the others sit on the surface. */
        @Composable
        fun defaults(): TabsColors {
            val colors = MaterialTheme.appColors
            return TabsColors(
                selected = MaterialTheme.sharedButtonColors.primary,
                unselected = ButtonColorSet(
                    backgroundEnabled = colors.background,
                    backgroundDisabled = colors.surface,
                    backgroundSelected = colors.surface,
                    contentEnabled = colors.textPrimary,
                    contentDisabled = colors.textSecondary,
                    contentSelected = colors.textPrimary,
                ),
            )
        }
    }
}
