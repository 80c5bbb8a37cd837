/*
 * Shows a modal bottom sheet with a heading and one row per sort item, each row holding a radio
 * button and the item text. A choice is reported by its list position, so the caller maps the
 * index back to options. The sheet does not close itself when a choice is made, so the caller
 * decides when to stop showing it.
 */
package com.evsara.shared.presentation.ui.giveaway.list.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.titleStyle
import giveawaylist.SortItem

/**
 * Bottom sheet with the sort choices of a giveaway list; a tap reports the option's position.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SortOptionsList(
    options: List<SortItem>,
    selectedIndex: Int,
    onSortSelected: (Int) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // The sheet calls onDismissRequest when the user dismisses it, for example by swiping it down
    // or tapping outside it.
    ModalBottomSheet(onDismissRequest = onDismissRequest) {
        Column(modifier = Modifier.padding(bottom = MaterialTheme.sharedSpacing.large)) {
            Text(
                text = stringResource(R.string.GiveawayList_SortBySelector_Title),
                style = MaterialTheme.sharedTypography.titleStyle,
                color = MaterialTheme.appColors.textPrimary,
                modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.horizontalPadding),
            )
            // Positions follow the order of options; a selectedIndex outside 0 until options.size
            // marks no row as selected.
            options.forEachIndexed { index, option ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onSortSelected(index) }
                        .padding(horizontal = MaterialTheme.sharedSpacing.horizontalPadding),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The radio button reports the same index as its row, so a tap on either one
                    // gives the same selection.
                    RadioButton(selected = index == selectedIndex, onClick = { onSortSelected(index) })
                    Text(
                        text = option.text,
                        style = MaterialTheme.sharedTypography.body,
                        color = MaterialTheme.appColors.textPrimary,
                    )
                }
            }
        }
    }
}
