/*
 * Builds the chat details screen as a scrollable toolbar layout with a padded bottom bar and a
 * top-aligned content column. Callers supply the member list and the bottom bar content as
 * composable slots, and this screen positions them. A notification settings section with a mute
 * toggle appears only when settings is non-null, and toggle changes are passed straight to
 * onMuteToggleChange.
 */
package com.evsara.shared.presentation.ui.chat.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.titleStyle
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.feed.newpost.views.MuteToggle
import model.ChatNotificationSettings

/**
 * The mute toggle's checked state is read from settings.isMuted on each recomposition, so what it
 * shows follows the settings the caller passes rather than state held here.
 */
@Composable
internal fun DefaultChatDetailsScreen(
    title: String,
    settings: ChatNotificationSettings?,
    onMuteToggleChange: (Boolean) -> Unit,
    members: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit,
) {
    // The bottom bar wraps bottomContent in a Box that fills its space, applies the shared
    // horizontal and vertical padding on all four sides and pins the content to the top-start
    // corner.
    ScrollableToolbarScreen(
        title = title,
        bottomBar = {
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(
                            start = MaterialTheme.sharedSpacing.horizontalPadding,
                            top = MaterialTheme.sharedSpacing.verticalPadding,
                            end = MaterialTheme.sharedSpacing.horizontalPadding,
                            bottom = MaterialTheme.sharedSpacing.verticalPadding,
                        ),
                contentAlignment = Alignment.TopStart,
            ) {
                // bottomContent decides its own size and layout inside the padded box.
                bottomContent()
            }
        },
    ) { paddingValues ->
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MaterialTheme.sharedSpacing.horizontalPadding,
                        top = paddingValues.calculateTopPadding(),
                        end = MaterialTheme.sharedSpacing.horizontalPadding,
                        bottom = paddingValues.calculateBottomPadding(),
                    ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The column takes its top and bottom padding from the scaffold's paddingValues so it
            // clears the toolbar and bottom bar, and this spacer reuses the horizontal padding
            // value as an extra top gap.
            Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.horizontalPadding))
            // Members render whether or not settings are present, so the screen still shows them
            // while settings are null.
            members()
            // The settings section is only shown once the notification settings are available
            if (settings != null) {
                // sectionGap spaces the settings block apart from the members above.
                Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.sectionGap))
                AppText(
                    text = stringResource(R.string.Chat_ChatDetails_SettingsLabel),
                    style = MaterialTheme.sharedTypography.titleStyle,
                    color = MaterialTheme.appColors.textSecondary,
                )
                // Zero content padding keeps the column's horizontal padding as the only inset
                // applied to the toggle here.
                MuteToggle(
                    label = stringResource(R.string.Chat_ChatDetails_MuteLabel),
                    contentPadding = PaddingValues(0.dp),
                    style = MaterialTheme.sharedTypography.body,
                    isChecked = settings.isMuted,
                    onCheckedChange = onMuteToggleChange,
                )
            }
        }
    }
}
