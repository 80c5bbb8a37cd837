/*
 * Renders the text label for one bottom-bar tab. It resolves the tab's titleRes string and chooses
 * the active or inactive text colour from the selected flag. It then draws the result with AppText
 * at a fixed 11sp in the shared labelSmall style.
 */
package com.evsara.golfapp.presentation.ui.main

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.evsara.shared.presentation.ui.common.styles.getAppColors
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.getSharedTypography
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import tabs.TabScreen

class MainBottomBarLabelContent(
    private val tab: TabScreen,
    private val selected: Boolean,
) {
    @Composable
    fun content() {
        // stringResource reads from the composition, which is why content() has to be @Composable.
        val label = stringResource(tab.titleRes)
        // A selected tab gets activeText and any other gets inactiveText, both read from the app
        // colour set on MaterialTheme.
        val labelColor =
            if (selected) MaterialTheme.getAppColors().activeText else MaterialTheme.getAppColors().inactiveText
        AppText(
            text = label,
            color = labelColor,
            fontSize = 11.sp,
            style = MaterialTheme.getSharedTypography()
            .labelSmall
        )
    }
}
