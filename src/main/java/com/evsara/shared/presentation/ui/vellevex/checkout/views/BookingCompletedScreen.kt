/*
 * Shows a bottom sheet that confirms a completed booking with a tinted check icon, the booking
 * summary and two full-width buttons. The sheet's visibility is a remembered MutableState passed
 * to BottomSheetScreenWithTitle. The view button, through DismissAction, sets a shared flag and
 * then clears that state. When the sheet hides, onHide passes the flag to onDismiss, so onDismiss
 * gets true after the view button and false if the sheet closes without it. The share button only
 * forwards to onShareClick and leaves the sheet open.
 */
package com.evsara.shared.presentation.ui.vellevex.checkout.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.spacing
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.views.buttons.OutlinedButton
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.screens.BottomSheetScreenWithTitle
import com.evsara.shared.presentation.ui.common.views.screens.BottomSheetScreen
import com.evsara.shared.presentation.ui.vellevex.common.views.MidaZoSummary
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import checkout.BookingCompletedViewData
import kotlin.jvm.internal.Ref

@Composable
fun BookingCompletedScreen(
    data: BookingCompletedViewData,
    onShareClick: () -> Unit,
    onDismiss: (Boolean) -> Unit
) {
    // visible starts true so the sheet opens on first composition, and remember keeps the same
    // state across recompositions. The flag below is a plain holder rather than Compose state, so
    // setting it does not recompose anything; remember keeps one instance shared by DismissAction
    // and onHide.
    val visible = remember { mutableStateOf(true) }
    // Set when the view button closes the sheet; reported to onDismiss on close.
    val dismissed = remember { Ref.BooleanRef().apply { element = false } }

    BottomSheetScreenWithTitle(
        title = stringResource(id = R.string.MidaZoCheckout_BookingCompleted_Title),
        visible = visible,
        onHide = {
            onDismiss(dismissed.element)
        }
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.spacing.horizontalPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(MaterialTheme.spacing.itemSpacing))
            Image(
                painter = painterResource(id = R.drawable.ic_checked_big),
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    MaterialTheme.appColors.iconTint
                ),
                modifier = Modifier.size(64.dp)
            )
            Spacer(Modifier.height(MaterialTheme.spacing.itemSpacing))
            // numberOfPlayers is passed both as the count that picks the plural form and as the
            // format argument, so a count of 1 selects the singular form and inserts 1 into it.
            MidaZoSummary(
                dayOfWeek = data.dayOfWeek,
                date = data.date,
                players = pluralStringResource(
                    id = R.plurals.MidaZoCheckout_PlayersLabel,
                    count = data.numberOfPlayers,
                    data.numberOfPlayers
                ),
                time = data.time
            )
            Spacer(Modifier.height(MaterialTheme.spacing.sectionSpacing))
            // A new DismissAction is built on each recomposition, but every instance wraps the
            // same remembered flag and visibility state, so any of them has the same effect.
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = DismissAction(dismissed, visible),
                text = stringResource(id = R.string.MidaZoCheckout_BookingCompleted_ViewBtn),
                buttonStyle = MaterialTheme.sharedButtonColors.primary
            )
            Spacer(Modifier.height(MaterialTheme.spacing.itemSpacing))
            // Keyed on onShareClick, so the wrapper is rebuilt only when the caller passes a
            // different callback.
            OutlinedButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = remember(onShareClick) { ShareClickAction(onShareClick) },
                text = stringResource(id = R.string.MidaZoCheckout_BookingCompleted_ShareBtn),
                buttonStyle = MaterialTheme.sharedButtonColors.primary
            )
            Spacer(Modifier.height(MaterialTheme.spacing.bottomSpacing))
        }
    }
}

@Composable
@Preview
private fun BookingCompletedScreenPreview() {
    // Sample data for the preview; id and timestamp are not read by this screen, so zero leaves
    // the output unchanged.
    BookingCompletedScreen(
        data = BookingCompletedViewData(
            id = 0,
            dayOfWeek = "Wednesday",
            date = "NOV 17, 21",
            numberOfPlayers = 1,
            time = "4:26 PM",
            timestamp = 0
        ),
        onShareClick = NoOpAction,
        onDismiss = NoOpBooleanAction
    )
}
