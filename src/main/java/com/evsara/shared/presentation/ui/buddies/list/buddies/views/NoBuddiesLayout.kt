/*
 * Shows an empty-state block made of a centered message above a button, and hands the button click
 * straight to the caller's onAddBuddyClick. Colors, typography, spacing and button dimensions all
 * come from lookups on MaterialTheme, so the layout follows whatever theme values are in scope
 * when it composes.
 */
package com.evsara.shared.presentation.ui.buddies.list.buddies.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.getSharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.getSharedColors
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.styles.getSharedTypography
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text

/**
 * Holds no state of its own and only forwards onAddBuddyClick, so what happens on tap depends
 * entirely on the lambda passed in.
 */
@Composable
fun NoBuddiesLayout(onAddBuddyClick: () -> Unit) {
    // CenterHorizontally centers the button inside the full-width column, while the text stretches
    // across the whole row.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The text fills the width so that TextAlign.Center centers each wrapped line and not just
        // the block as a whole.
        Text(
            text = stringResource(R.string.Feed_Empty),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.getSharedColors().textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.sharedTypography.body
        )
        // The gap between message and button is the theme's contentGap, so changing that value
        // moves the button.
        Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().contentGap))
        TextButton(
            onClick = onAddBuddyClick,
            text = stringResource(R.string.BuddyList_AddFirstBuddyBtn),
            buttonStyle = MaterialTheme.sharedButtonColors.primary,
            dimensions = MaterialTheme.appDimens.button
        )
    }
}
