/*
 * Draws a section heading for the new-channel chat screens: one line of text in the shared title
 * color and title typography, inset by the theme's medium spacing. The spacing, color and style
 * come from MaterialTheme extension getters, so the heading follows whichever shared theme
 * surrounds the call.
 */
package com.evsara.golfapp.presentation.ui.chat.newchannel.views

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evsara.shared.presentation.ui.common.styles.getSharedColors
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.styles.getSharedTypography
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.title
import com.evsara.shared.presentation.ui.common.views.texts.AppText

@Composable
fun ChatSectionTitle(
    title: String
) {
    // Bottom padding stays at zero, so the gap below the heading depends on whatever content is
    // placed after it.
    AppText(
        modifier = Modifier
            .padding(
                start = MaterialTheme.getSharedSpacing().md,
                end = MaterialTheme.getSharedSpacing().md,
                top = MaterialTheme.getSharedSpacing().md
            ),
        text = title,
        color = MaterialTheme.getSharedColors().title,
        style = MaterialTheme.getSharedTypography().title
    )
}
