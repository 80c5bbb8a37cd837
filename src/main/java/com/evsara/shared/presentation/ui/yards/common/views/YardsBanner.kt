/*
 * A card showing the user's yards balance, with two separate tap targets. The Row itself is
 * clickable and calls onClick. The nested SecondaryButton handles its own tap and calls
 * onSecondaryClick instead. The yards icon, the balance label over the value, and the button sit
 * in one row.
 */
package com.evsara.shared.presentation.ui.yards.common.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.title
import com.evsara.shared.presentation.ui.common.views.buttons.SecondaryButton

/**
 * The user's yards balance (text) in a card: a tap on the card opens the store (onClick), the
 * "How to earn" button the ways to earn (onSecondaryClick).
 */
@Composable
fun YardsBanner(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    // The modifier order matters. Background comes first, so the rounded surface also covers the
    // padding. Clickable comes before padding, so taps anywhere on the card, padding included,
    // reach onClick.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.appColors.surface, RoundedCornerShape(MaterialTheme.appDimens.button.cornerRadius))
            .clickable(onClick = onClick)
            .padding(MaterialTheme.sharedSpacing.medium),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Spacer is the yards icon composable from YardsIcon.kt; it draws ic_yards at its default
        // 40dp.
        Spacer()
        // weight(1f) makes the text column take the middle width, which pushes the button to the
        // card's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.Yards_BalanceLabel),
                style = MaterialTheme.sharedTypography.caption,
                color = MaterialTheme.appColors.textSecondary,
            )
            // text is shown as given; the caller is responsible for formatting the balance.
            Text(text = text, style = MaterialTheme.sharedTypography.title, color = MaterialTheme.appColors.textPrimary)
        }
        // The button consumes its own tap, so pressing it fires onSecondaryClick and not the
        // card's onClick.
        SecondaryButton(onClick = onSecondaryClick, text = stringResource(R.string.Yards_HowToBtn))
    }
}
