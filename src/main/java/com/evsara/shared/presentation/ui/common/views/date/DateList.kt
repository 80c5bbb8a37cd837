/*
 * Shows a horizontally scrolling strip of date cells, composed lazily. Each cell is a rounded tile
 * at least 56dp wide and exactly 72dp tall. The cell at selectedDateIndex gets the primary
 * background with onPrimary text; all others get the surface background with primary text.
 * Selection is not stored here: the caller changes selectedDateIndex in response to
 * onDateSelected.
 */
package com.evsara.shared.presentation.ui.common.views.date

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.titleStyle
import com.evsara.shared.presentation.ui.common.utils.appClickable
import com.evsara.shared.presentation.ui.common.views.texts.AppText

/**
 * A horizontal row of days; the one at selectedDateIndex is highlighted. Tapping a day passes its
 * index to onDateSelected.
 */
@Composable
fun DateList(
    list: List<DateItem>,
    selectedDateIndex: Int,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onDateSelected: (Int) -> Unit,
) {
    LazyRow(
        modifier = modifier,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.small),
    ) {
        // Selection goes by position. An index outside the list, such as -1, highlights no cell,
        // and if the list changes order the highlight stays on the same position, not the same
        // date.
        itemsIndexed(list) { index, item ->
            val selected = index == selectedDateIndex
            // The text colour is chosen once per cell and shared by every line in it, so all the
            // texts always match the background.
            val textColor = if (selected) MaterialTheme.appColors.onPrimary else MaterialTheme.appColors.textPrimary
            // clip comes before background and the click handler, so the fill follows the rounded
            // corners. The padding is last and only horizontal, which keeps it inside the tap
            // area. The content is centred inside the fixed 72dp height.
            Column(
                modifier = Modifier
                    .widthIn(min = 56.dp)
                    .height(72.dp)
                    .clip(RoundedCornerShape(MaterialTheme.appDimens.cornerRadius))
                    .background(if (selected) MaterialTheme.appColors.primary else MaterialTheme.appColors.surface)
                    .appClickable { onDateSelected(index) }
                    .padding(horizontal = MaterialTheme.sharedSpacing.small),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A Full item stacks three lines: month and weekday in caption style around the
                // day in title style. A TitleOnly item shows one line in title style.
                when (item) {
                    is DateItem.Full -> {
                        AppText(text = item.month, color = textColor, style = MaterialTheme.sharedTypography.caption)
                        AppText(text = item.day, color = textColor, style = MaterialTheme.sharedTypography.titleStyle)
                        AppText(text = item.dayOfWeek, color = textColor, style = MaterialTheme.sharedTypography.caption)
                    }

                    is DateItem.TitleOnly -> AppText(text = item.title, color = textColor, style = MaterialTheme.sharedTypography.titleStyle)
                }
            }
        }
    }
}
