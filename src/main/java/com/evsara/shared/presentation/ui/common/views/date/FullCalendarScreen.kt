/*
 * Shows a date picker in a bottom sheet, wrapping the platform CalendarView inside Compose.
 * FullCalendarScreen owns the sheet's visibility and hides it after a confirm. CalendarLayout
 * keeps the picked day in remembered state, which the view's change listener updates. It also
 * keeps a reset flag that the Today button sets. Confirm reports either resetMillis or the picked
 * day's start-of-day millis from getDateMillis.
 */
package com.evsara.shared.presentation.ui.common.views.date

import android.widget.CalendarView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.getAppColors
import com.evsara.shared.presentation.ui.common.styles.getAppDimens
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.styles.ButtonColorSet
import com.evsara.shared.presentation.ui.common.styles.SharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.screens.OnTopBottomSheetScreen
import java.time.ZonedDateTime
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit

/**
 * Puts CalendarLayout in a sheet that can be dismissed with back; onConfirm is passed on unchanged
 * and is fired by the Today button, not by the confirm button.
 */
@Composable
fun FullCalendarScreen(
	selectedMillis: Long,
	confirmText: String? = stringResource(R.string.General_Confirm),
	resetMillis: Long = System.currentTimeMillis(),
	title: String? = stringResource(R.string.General_DatePickerTitle),
	buttonStyle: ButtonColorSet,
	onConfirmClick: (Long) -> Unit,
	minDate: Long? = null,
	maxDate: Long? = null,
	onDateChanged: ((year: Int, month: Int, day: Int) -> Unit)? = null,
	onConfirm: (() -> Unit)? = null,
	onDismiss: (() -> Unit) ? = null,
) {
	// Shared with the sheet so the confirm callback below can close it by flipping this to false.
	val isVisible = remember { mutableStateOf(true) }
	OnTopBottomSheetScreen(
		title = title.orEmpty(),
		visible = isVisible,
		onDismiss = onDismiss,
		dismissOnBack = true,
		content = {
			CalendarLayout(
				selectedMillis,
				buttonStyle,
				{
					// The value is reported before the sheet is hidden, so the caller sees it
					// while the sheet is still visible.
					onConfirmClick(it)
					isVisible.value = false
				},
				confirmText,
				resetMillis,
				minDate,
				maxDate,
				onDateChanged,
				onConfirm
			)
		},
	)
}

@Composable
fun CalendarLayout(
	selectedMillis: Long,
	buttonStyle: ButtonColorSet,
	onConfirmClick: (Long) -> Unit,
	confirmText: String? = stringResource(R.string.General_Confirm),
	resetMillis: Long = System.currentTimeMillis(),
	minDate: Long? = null,
	maxDate: Long? = null,
	onDateChanged: ((year: Int, month: Int, day: Int) -> Unit)? = null,
	onConfirm: (() -> Unit)? = null,
) {
	// Starts as selectedMillis exactly as given, time of day included; only a pick in the view
	// replaces it with a midnight value, so confirming without touching the calendar returns the
	// original input.
	val selectedDate = remember { mutableStateOf(selectedMillis) }
	// True after Today until the next pick in the view; because the update block reads it,
	// changing it re-runs that block.
	val isReset = remember { mutableStateOf(false) }

	Column(
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		HorizontalDivider()
		AndroidView(
			modifier = Modifier.fillMaxWidth(),
			factory = { context ->
				CalendarView(context).apply {
					// A null bound leaves the view's own default limit in place.
					minDate?.let { this.minDate = it }
					maxDate?.let { this.maxDate = it }

					// The factory runs once per view, so a later change to selectedMillis does not
					// move the displayed date.
					date = selectedMillis
					setOnDateChangeListener { _, year, month, dayOfMonth ->
						isReset.value = false
						// Increments Month to display because it is 0 based.
						selectedDate.value = getDateMillis(year, month + 1, dayOfMonth)
						// Callers receive the same 1-based month that was passed to getDateMillis.
						onDateChanged?.invoke(year, month + 1, dayOfMonth)
					}
				}
			},
			update = { view ->
				if (isReset.value) {
					// Runs on each update while the flag is set, so the view keeps showing
					// resetMillis until the user picks another day.
					view.date = resetMillis
				}
			}
		)

		Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().medium))

		HorizontalDivider()

		Row(
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically,
			modifier = Modifier
				.fillMaxWidth()
				.padding(
					horizontal = MaterialTheme.getSharedSpacing().medium,
					vertical = MaterialTheme.getSharedSpacing().small,
				),
		) {
			// Today only sets the reset flag and notifies onConfirm; nothing is reported through
			// onConfirmClick until the confirm button is pressed.
			Button(
				onClick = {
					isReset.value = true
					onConfirm?.invoke()
				},
				modifier = Modifier
					.heightIn(min = MaterialTheme.appDimens.button.height),
				shape = RoundedCornerShape(MaterialTheme.appDimens.button.cornerRadius),
				colors = ButtonDefaults.buttonColors(
					containerColor = MaterialTheme.getAppColors().primary,
					contentColor = MaterialTheme.getAppColors().onPrimary
				),
				content = {
					Text(
						text = stringResource(R.string.General_Today),
						style = MaterialTheme.typography.headlineMedium,
					)
				}
			)
			Spacer(modifier = Modifier.width(MaterialTheme.getSharedSpacing().medium))
			// Whichever happened last wins: Today gives resetMillis, and a pick after Today clears
			// the flag and gives the picked day.
			TextButton(
				modifier = Modifier.fillMaxWidth(),
				onClick = { onConfirmClick(if (isReset.value) resetMillis else selectedDate.value) },
				text = confirmText.orEmpty(),
				buttonStyle = buttonStyle
			)
		}
	}
}

// Start of the given day in the current time zone, in epoch milliseconds; 0 if it can't be computed.
fun getDateMillis(year: Int, month: Int, dayOfMonth: Int): Long {
	// Stays 0 if the exception is caught, so callers cannot tell a failure from epoch zero.
	var millis = 0L
	try {
		// Keeps the device's current zone, swaps in the given year, month and day, then truncates
		// to midnight; toEpochSecond times 1000 means the result always ends in 000.
		millis = ZonedDateTime.now()
			.withYear(year)
			.withMonth(month)
			.withDayOfMonth(dayOfMonth)
			.truncatedTo(ChronoUnit.DAYS)
			.toEpochSecond() * 1000
	} catch (e: DateTimeParseException) {
	}
	return millis
}

@Preview(showBackground = true)
@Composable
private fun FullCalendarPreview() {
	// The preview sets only a lower bound; maxDate, onDateChanged, onConfirm and onDismiss keep
	// their defaults.
	FullCalendarScreen(
		selectedMillis = 1660752085000,
		confirmText = "Confirm",
		buttonStyle = SharedButtonColors().primary,
		onConfirmClick = {},
		minDate = 1660590087000,
	)
}
