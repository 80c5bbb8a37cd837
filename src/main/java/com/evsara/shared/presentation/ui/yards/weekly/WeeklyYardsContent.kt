/*
 * Draws the weekly yards card from one WeeklyYardsState plus the loading flag and hours left: a
 * header, a row of day circles, an optional progress bar, the claim button and the store header.
 * Nothing is held here. Every click goes up through the three callbacks, and the caller passes a
 * new state back in, so a claim only changes the card once claimedToday comes back true.
 * StreakDayView picks each circle's colours.
 */
package com.evsara.shared.presentation.ui.yards.weekly

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.title
import com.evsara.shared.presentation.ui.common.views.buttons.SecondaryButton
import com.evsara.shared.presentation.ui.yards.common.views.ClaimedImage
import com.evsara.shared.presentation.ui.yards.common.views.StoreHeader
import com.evsara.shared.presentation.ui.yards.weekly.views.DayViewData
import de.StreakDay
import java.time.DayOfWeek
import java.util.Locale
import streak.WeeklyYardsState

/**
 * The weekly yards streak: the week's days (a claimed day filled, today ringed), the daily claim
 * (off while loading, gone once today's yards are claimed; progressHours, when given, are the hours
 * left until the next claim) and the facility's store.
 */
@Composable
fun WeeklyYardsContent(
    modifier: Modifier = Modifier,
    state: WeeklyYardsState,
    loading: Boolean,
    progressHours: Int?,
    onViewStoreClick: () -> Unit,
    onMoreClick: () -> Unit,
    onClaimClick: () -> Unit,
) {
    // The card's background uses the button corner radius, and the spacing puts a small gap
    // between each of the sections below.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.appColors.surface, RoundedCornerShape(MaterialTheme.appDimens.button.cornerRadius))
            .padding(MaterialTheme.sharedSpacing.medium),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.small),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the texts all the width left over, which pushes the claimed mark to
            // the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = stringResource(R.string.HomeYards_Title), style = MaterialTheme.sharedTypography.title, color = MaterialTheme.appColors.textPrimary)
                Text(text = stringResource(R.string.HomeYards_Description), style = MaterialTheme.sharedTypography.caption, color = MaterialTheme.appColors.textSecondary)
            }
            // The mark animates in when claimedToday flips to true, rather than popping in.
            AnimatedVisibility(visible = state.claimedToday, content = WeeklyYardsStreakSingletons.streakLambda)
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // Today is found by matching day numbers, so state.today must use the same numbering
            // as each StreakDay.day (1 to 7 in the previews).
            state.days.forEach { day -> StreakDayView(day, day.day == state.today) }
        }
        // The bar fills as the wait runs down. For example, 6 hours left gives 1 - 6/24 = 0.75,
        // and 0 hours gives a full bar. With no progressHours the bar is not drawn at all.
        progressHours?.let { hours ->
            LinearProgressIndicator(progress = { 1f - hours / 24f }, modifier = Modifier.fillMaxWidth())
        }
        // Once today is claimed, the button is removed rather than disabled. Before that, it is
        // off while loading and when the week has no days.
        if (!state.claimedToday) {
            SecondaryButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onClaimClick,
                text = stringResource(R.string.HomeYards_ClaimBtn),
                enabled = !loading && state.days.isNotEmpty(),
            )
        }
        StoreHeader(color = MaterialTheme.sharedColors.title, name = state.storeName, onViewStoreClick = onViewStoreClick, onMoreClick = onMoreClick)
    }
}

/** Shown beside the title once today's yards are claimed. */
@Composable
internal fun StreakVisibleContent() {
    // The claimed image is fixed at 24dp so it fits beside the title text.
    ClaimedImage(size = 24.dp, drawableId = R.drawable.yards_claimed_small)
}

/** One day of the week, by its narrow name; selected when claimed. */
@Composable
private fun StreakDayView(day: StreakDay, isToday: Boolean) {
    val caption = MaterialTheme.sharedTypography.caption
    // The branches are checked in order, so a completed day wins over today. In the second
    // preview, Wednesday (3) is both today and claimed and is drawn filled, not ringed.
    val data = when {
        // A completed day is a solid primary circle with onPrimary text.
        day.isCompleted -> DayViewData(caption.copy(color = MaterialTheme.appColors.onPrimary), MaterialTheme.appColors.primary, MaterialTheme.appColors.primary)
        // Today is an unfilled circle with a primary ring. Any other day gets a border-coloured
        // ring and secondary text.
        isToday -> DayViewData(caption.copy(color = MaterialTheme.appColors.textPrimary), MaterialTheme.appColors.surface, MaterialTheme.appColors.primary)
        else -> DayViewData(caption.copy(color = MaterialTheme.appColors.textSecondary), MaterialTheme.appColors.surface, MaterialTheme.appColors.border)
    }
    // The 32dp circle marks a completed day as selected for accessibility services, so the state
    // is not shown by colour alone.
    Box(
        modifier = Modifier
            .size(32.dp)
            .background(data.backgroundColor, CircleShape)
            .border(1.dp, data.borderColor, CircleShape)
            .semantics { selected = day.isCompleted },
        contentAlignment = Alignment.Center,
    ) {
        // DayOfWeek.of maps 1 to Monday through 7 to Sunday and throws for any other number. The
        // narrow name is usually a single letter in the device's locale.
        Text(text = DayOfWeek.of(day.day).getDisplayName(java.time.format.TextStyle.NARROW, Locale.getDefault()), style = data.textStyle)
    }
}
