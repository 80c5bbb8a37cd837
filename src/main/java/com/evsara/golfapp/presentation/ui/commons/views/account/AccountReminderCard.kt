/*
 * Draws one full-width row with 12 dp rounded corners on the surface colour, holding the message
 * in the primary colour. The whole card is the tap target and shows no ripple.
 */
package com.evsara.golfapp.presentation.ui.commons.views.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evsara.golfapp.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.utils.noRippleClickable
import com.evsara.shared.presentation.ui.common.views.texts.AppText

/**
 * A card reminding an unvalidated customer to validate the account; tapping it runs onClick
 * (usually opening account validation).
 */
@Composable
fun AccountReminderCard(
    modifier: Modifier = Modifier,
    message: String = stringResource(R.string.AccountValidation_Reminder),
    onClick: () -> Unit,
) {
    // clip comes before background so the colour follows the rounded shape, and the click comes
    // before padding so the padded area is tappable too.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.appColors.surface)
            .noRippleClickable(onClick = onClick)
            .padding(MaterialTheme.sharedSpacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The only child, centred vertically; a caller's message replaces the default reminder
        // string.
        AppText(
            text = message,
            color = MaterialTheme.appColors.primary,
            style = MaterialTheme.sharedTypography.body,
        )
    }
}
