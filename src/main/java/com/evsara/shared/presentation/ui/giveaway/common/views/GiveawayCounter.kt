/*
 * Draws a rounded card that shows how many giveaways are active, with a short description and a
 * button. The caller picks the colours and the text style, and a tap on the button goes to
 * onClick.
 */
package com.evsara.shared.presentation.ui.giveaway.common.views

import androidx.compose.foundation.background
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.views.buttons.SecondaryButton

/**
 * A card with the number of active giveaways and a button that opens them (onClick).
 */
@Composable
fun GiveawayCounter(
    count: Int,
    backgroundColor: Color,
    contentColor: Color,
    textStyle: TextStyle,
    onClick: () -> Unit,
) {
    // Padding is applied both before and after the background: the outer padding is a margin
    // outside the rounded card, and the inner padding spaces the content inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.sharedSpacing.horizontalPadding)
            .background(backgroundColor, RoundedCornerShape(MaterialTheme.appDimens.button.cornerRadius))
            .padding(MaterialTheme.sharedSpacing.medium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f lets the texts take whatever width the button leaves.
        Column(modifier = Modifier.weight(1f)) {
            // count is passed both to choose the plural form and as the format argument, so 1
            // picks the singular wording and 3 the plural, each shown with its number.
            Text(
                text = pluralStringResource(R.plurals.Giveaway_ActiveWidget_Title, count, count),
                style = textStyle,
                color = contentColor,
            )
            Text(
                text = stringResource(R.string.Giveaway_ActiveWidget_Description),
                style = textStyle,
                color = contentColor,
            )
        }
        // The button uses the same content colour as the texts.
        SecondaryButton(
            onClick = onClick,
            text = stringResource(R.string.Giveaway_ActiveWidget_Btn),
            contentColor = contentColor,
        )
    }
}
