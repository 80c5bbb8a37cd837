/*
 * Draws a stored card as one full-width padded row. First comes the brand icon looked up from the
 * card type, then a column with the masked number over the expiry, and last a trailing slot the
 * caller fills, such as a selector. Only the number's suffix is shown.
 */
package com.evsara.shared.presentation.ui.common.views.custom.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import carddetails.CardDetails
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import providers.cardIconRes

/** A stored card: its brand icon, masked number and expiry, then the trailing action. */
@Composable
fun PaymentMethodItem(card: CardDetails.Info, trailing: @Composable () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(MaterialTheme.sharedSpacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painter = painterResource(cardIconRes(card.cardType)), contentDescription = null)
        Spacer(Modifier.width(MaterialTheme.sharedSpacing.medium))
        // The weight(1f) gives the text column the leftover width, so the trailing slot always
        // sits at the end edge.
        Column(modifier = Modifier.weight(1f)) {
            // A fixed prefix is joined to the suffix: a suffix of "4242" shows "**** 4242". The
            // prefix stays four asterisks whatever the suffix's length.
            Text("**** ${card.cardNumberSuffix}", style = MaterialTheme.sharedTypography.bodyMedium, color = MaterialTheme.appColors.textPrimary)
            Text(card.cardExpiry, style = MaterialTheme.sharedTypography.bodySmall, color = MaterialTheme.appColors.textSecondary)
        }
        // The trailing slot is drawn last, after the weighted column, and keeps its natural width.
        trailing()
    }
}
