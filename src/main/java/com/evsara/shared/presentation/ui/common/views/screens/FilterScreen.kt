/*
 * Shows filter choices in a titled bottom sheet. Each FilterOption becomes a full-width row whose
 * text turns primary when its index equals selectedPosition. A tap only calls onFilterSelected
 * with the option itself, not its index. It neither moves the highlight nor closes the sheet; the
 * caller must update selectedPosition or dismiss.
 */
package com.evsara.shared.presentation.ui.common.views.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.utils.noRippleClickable
import com.evsara.shared.presentation.ui.common.views.texts.AppText

/**
 * A titled bottom sheet listing values, the one at selectedPosition highlighted. Tapping a value
 * passes it to onFilterSelected; closing the sheet calls onDismiss.
 */
@Composable
fun FilterScreen(
    title: String,
    values: List<FilterOption>,
    selectedPosition: Int,
    onFilterSelected: (FilterOption) -> Unit,
    onDismiss: () -> Unit,
) {
    // The sheet's own close goes to onDismiss, separately from choosing a value.
    BottomSheetScreen(title = title, onDismiss = onDismiss) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Each row's click modifier comes before its padding, so the padded area also takes
            // taps.
            values.forEachIndexed { index, option ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .noRippleClickable { onFilterSelected(option) }
                        .padding(
                            horizontal = MaterialTheme.sharedSpacing.horizontalPadding,
                            vertical = MaterialTheme.sharedSpacing.vertical,
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The highlight goes by position, not by id. A selectedPosition of -1 or past
                    // the end highlights no row, and with selectedPosition 2 the third row is
                    // highlighted.
                    AppText(
                        text = option.name,
                        color = if (index == selectedPosition) MaterialTheme.appColors.primary else MaterialTheme.appColors.textPrimary,
                        style = MaterialTheme.sharedTypography.body,
                    )
                }
            }
        }
    }
}
