package com.evsara.shared.presentation.ui.common.views.date

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.ButtonColors.ButtonColorSet
import com.evsara.shared.presentation.ui.common.styles.buttonColors
import com.evsara.shared.presentation.ui.common.views.screens.BottomSheetScreenWithTitle
import preview.AppPreviews
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar

@Composable
@AppPreviews
private fun DateTimePickerPreview() {
    DateTimePickerScreen(
        initialTimeMillis = 1674769200000,
        buttonStyle = MaterialTheme.buttonColors().colorSet(),
        onConfirmClick = { true },
    )
}

/**
 * Bottom sheet that first lets the user pick a date and then a time.
 *
 * @param initialTimeMillis initially selected time in milliseconds
 * @param buttonStyle style used for the picker buttons
 * @param onConfirmClick called with the picked time in milliseconds; returning true hides the sheet
 * @param minDate earliest selectable date, if any
 * @param maxDate latest selectable date, if any
 * @param onDismiss called when the sheet is dismissed
 */
@Composable
fun DateTimePickerScreen(
    initialTimeMillis: Long,
    buttonStyle: ButtonColorSet,
    onConfirmClick: (timeInMillis: Long) -> Boolean,
    minDate: Long? = null,
    maxDate: Long? = null,
    onDismiss: (() -> Unit)? = null,
) {
    // These remember blocks have no keys, so a later change to initialTimeMillis does not reset
    // the picked date or time.
    var pickedTime by remember {
        mutableStateOf(initialTimeMillis)
    }

    // pair of hour to minute
    var hourMinute by remember {
        // Seconds come from truncating the millis, so 1674769200000 becomes 1674769200. The offset
        // is the system zone's offset at that instant. This state only seeds the time picker's initial
        // hour and minute.
        val time = LocalDateTime.ofEpochSecond(
            initialTimeMillis / 1000,
            0,
            ZoneId.systemDefault().rules.getOffset(Instant.ofEpochMilli(initialTimeMillis))
        )
        mutableStateOf(time.hour to time.minute)
    }

    var showTimePicker by remember {
        mutableStateOf(false)
    }

    // This is passed as MutableState so the sheet and this screen share visibility. It starts
    // true, so the sheet shows at once.
    val bottomSheetVisible = remember {
        mutableStateOf(true)
    }

    val bottomSheetTitleId = when {
        showTimePicker -> R.string.General_TimePickerTitle
        else -> R.string.General_DatePickerTitle
    }

    BottomSheetScreenWithTitle(
        title = stringResource(
            id = bottomSheetTitleId,
        ),
        headerAction = {
            if (showTimePicker) {
                // Closing the time step returns to the calendar and keeps hourMinute, so the
                // earlier hour and minute reappear.
                IconButton(
                    onClick = {
                        showTimePicker = false
                    },
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                    )
                }
            }
        },
        visible = bottomSheetVisible,
        onDismiss = onDismiss,
        skipPartiallyExpanded = false,
    ) {
        when {
            showTimePicker -> {
                TimePickerLayout(
                    buttonStyle = buttonStyle,
                    closePicker = { hour, minute ->
                        val cal = Calendar.getInstance().apply {
                            // Starting from pickedTime keeps the date chosen in the calendar step.
                            // Only the hour and minute are replaced, and seconds and milliseconds
                            // carry over from pickedTime.
                            timeInMillis = pickedTime
                            set(Calendar.HOUR_OF_DAY, hour)
                            set(Calendar.MINUTE, minute)
                        }
                        val timeSelected = cal.timeInMillis
                        if (onConfirmClick(timeSelected)) {
                            // The sheet hides only when onConfirmClick returns true. Otherwise it
                            // stays open on the time step.
                            bottomSheetVisible.value = false
                        }
                    },
                    hour = hourMinute.first,
                    minute = hourMinute.second,
                    onTimeChanged = { hour, minute ->
                        hourMinute = hour to minute
                    },
                )
            }
            else -> {
                // Both date callbacks store the new date in pickedTime before switching to the
                // time step.
                CalendarLayout(
                    currentMillis = pickedTime,
                    buttonStyle = buttonStyle,
                    onDateSelected = { timeInMillis ->
                        pickedTime = timeInMillis
                        showTimePicker = true
                    },
                    minDate = minDate,
                    maxDate = maxDate,
                    onDatePicked = { year, month, dayOfMonth ->
                        pickedTime = dateToMillis(year, month, dayOfMonth)
                        showTimePicker = true
                    },
                )
            }
        }
    }
}
