package com.evsara.shared.presentation.ui.bookings.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import bookinglist.BookingListState
import bookinglist.BookingSummary
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.buttonText
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.title
import com.evsara.shared.presentation.ui.common.utils.noRippleClickable
import com.evsara.shared.presentation.ui.common.views.custom.TitledSection
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.texts.AppText

/** The bookings list screen: upcoming and finished bookings; a row click reports the booking id. */
object BookingListComposables {

    @Composable
    fun BookingListContent(state: BookingListState, clickListener: (Int) -> Unit) {
        val scrollState = rememberScrollState()
        ScrollableToolbarScreen(
            title = stringResource(R.string.BookingList_Title),
            scrollState = scrollState,
        ) { padding ->
            when (state) {
                BookingListState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    LoadingIndicator()
                }

                BookingListState.Empty -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    AppText(
                        text = stringResource(R.string.BookingList_EmptyTitle),
                        color = MaterialTheme.appColors.textSecondary,
                        style = MaterialTheme.sharedTypography.body,
                    )
                }

                is BookingListState.Loaded -> Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .padding(padding)
                        .padding(horizontal = MaterialTheme.sharedSpacing.medium),
                    verticalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.large),
                ) {
                    BookingSection(R.string.BookingList_ActiveTitle, state.upcoming, clickListener)
                    BookingSection(R.string.BookingList_CompletedTitle, state.finished, clickListener)
                }
            }
        }
    }

    /** A titled group of bookings; an empty group is not shown. */
    @Composable
    private fun BookingSection(titleRes: Int, bookings: List<BookingSummary>, clickListener: (Int) -> Unit) {
        if (bookings.isEmpty()) return
        TitledSection(title = stringResource(titleRes)) {
            Column(verticalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.small)) {
                bookings.forEach { BookingRow(it, clickListener) }
            }
        }
    }

    @Composable
    private fun BookingRow(booking: BookingSummary, clickListener: (Int) -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .noRippleClickable { clickListener(booking.id) }
                .padding(vertical = MaterialTheme.sharedSpacing.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppText(
                text = booking.dayOfMonth,
                color = MaterialTheme.appColors.textPrimary,
                style = MaterialTheme.sharedTypography.title,
            )
            Spacer(Modifier.padding(horizontal = MaterialTheme.sharedSpacing.small))
            Column(modifier = Modifier.weight(1f)) {
                AppText(
                    text = "${booking.date} • ${booking.time}",
                    color = MaterialTheme.appColors.textPrimary,
                    style = MaterialTheme.sharedTypography.body,
                )
                Spacer(Modifier.height(MaterialTheme.sharedSpacing.extraSmall))
                AppText(
                    text = listOf(
                        booking.title,
                        pluralStringResource(R.plurals.MidaZoCheckout_PlayersLabel, booking.numberOfPlayers, booking.numberOfPlayers),
                    ).filter { it.isNotEmpty() }.joinToString(" • "),
                    color = MaterialTheme.appColors.textSecondary,
                    style = MaterialTheme.sharedTypography.caption,
                )
            }
            AppText(
                text = stringResource(R.string.BookingList_ViewBtn),
                color = MaterialTheme.appColors.primary,
                style = MaterialTheme.sharedTypography.buttonText,
            )
        }
    }
}
