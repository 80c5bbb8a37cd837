/*
 * Builds the settings screen with a single tappable row for the daily yards reminder. The title
 * sits on the left, and the right shows the reminder's formatted time or a disabled label. The tap
 * is passed on as it is, with no state changed here.
 */
package com.evsara.shared.presentation.ui.profile.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.utils.appClickable
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import reminders.ReminderTime

/**
 * The app's settings: the daily yards reminder row, with its next time or "off"; a tap opens the
 * reminder.
 */
@Composable
fun settingsContent(reminderTime: ReminderTime, onYardsReminderClick: () -> Unit) {
    ScrollableToolbarScreen(title = stringResource(R.string.Settings_Title)) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            // appClickable comes before padding in the chain, so the padded area is part of the
            // touch target as well.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .appClickable(onClick = onYardsReminderClick)
                    .padding(horizontal = MaterialTheme.sharedSpacing.horizontalPadding, vertical = MaterialTheme.sharedSpacing.vertical),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the title all the width the time label doesn't use, which
                // pushes the time to the right edge.
                AppText(
                    text = stringResource(R.string.Settings_DailyYardsReminderTitle),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.appColors.textPrimary,
                    style = MaterialTheme.sharedTypography.body,
                )
                // A null formattedTime means no reminder is set and shows the disabled label; any
                // non-null string is shown exactly as given.
                AppText(
                    text = reminderTime.formattedTime ?: stringResource(R.string.Settings_DailyYardsReminderDisabled),
                    color = MaterialTheme.appColors.textSecondary,
                    style = MaterialTheme.sharedTypography.body,
                )
            }
        }
    }
}
