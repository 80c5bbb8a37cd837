/*
 * Draws a horizontal strip of filter tabs, one equal-width button per FilterTab, each with an
 * optional round badge after its title. The caller owns the selection: it passes selectedIndex,
 * and a tap only reports the tapped FilterTab through onTabChange, so the highlight moves only
 * when the caller recomposes with a new index. TabsColors supplies the two button styles, and each
 * tab gets one of them by its position in the list.
 */
package com.evsara.shared.presentation.ui.common.views.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.sharedDimens
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.theme.colorAccentThree
import com.evsara.shared.presentation.ui.common.views.texts.AppText

/**
 * The selection is matched by list position, not by any field of FilterTab. An index outside 0
 * until tabs.size leaves every tab unselected, and an empty list draws an empty row.
 */
@Composable
fun TabsLayout(
    modifier: Modifier = Modifier,
    tabs: List<FilterTab>,
    selectedIndex: Int,
    colors: TabsColors = TabsColors.defaults(),
    onTabChange: (FilterTab) -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each Box takes weight 1f, so with two tabs each gets half of the row width left after
        // one small spacing gap.
        tabs.forEachIndexed { index, tab ->
            Box(contentAlignment = Alignment.Center, modifier = Modifier.weight(1f)) {
                // Size and padding are the same for every tab; only the button style and the badge
                // vary between tabs.
                val buttonDimens = MaterialTheme.sharedDimens.smallButton
                val buttonPadding = PaddingValues(horizontal = MaterialTheme.sharedSpacing.medium)
                // Round badge showing badgeContent, only when the tab has one
                val trailingContent: (@Composable (() -> Unit))? =
                    if (tab.badgeContent != null) {
                        // The badge is a fixed 17dp circle, so after the 1dp side padding its text
                        // has 15dp across, however long badgeContent is.
                        @Composable {
                            Box(
                                modifier = Modifier
                                    .size(17.dp)
                                    .background(colorAccentThree, CircleShape)
                                    .padding(horizontal = 1.dp),
                                contentAlignment = Alignment.Center,
                            ) {
                                AppText(
                                    text = tab.badgeContent,
                                    style = MaterialTheme.sharedTypography.caption.copy(fontSize = 11.sp),
                                    color = MaterialTheme.sharedColors.onBadge,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    } else {
                        null
                    }
                // The click lambda is remembered with onTabChange and tab as keys, so
                // recompositions reuse it until either one changes. The style is colors.selected
                // only for the tab whose index equals selectedIndex.
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = tab.title,
                    onClick = remember(onTabChange, tab) { { onTabChange(tab) } },
                    buttonStyle = if (selectedIndex == index) colors.selected else colors.unselected,
                    trailingContent = trailingContent,
                    dimensions = buttonDimens,
                    contentPadding = buttonPadding,
                )
            }

        }
    }
}

/**
 * With selectedIndex 0, Published shows the selected style and Scheduled shows the unselected one
 * with its badge.
 */
@Preview
@Composable
private fun TabsPreview() {
    // One tab without badgeContent and one with it, so the preview shows both forms, badge
    // included.
    TabsLayout(
        tabs = listOf(
            FilterTab(0, "Published", null),
            FilterTab(1, "Scheduled", "2")
        ),
        selectedIndex = 0,
        onTabChange = {}
    )
}
