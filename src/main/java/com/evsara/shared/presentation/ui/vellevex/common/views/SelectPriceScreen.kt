/*
 * Two selection widgets built on the shared text and click helpers. SelectPriceScreen shows a
 * bottom sheet with one tappable row per price, labelled by its label, and hands the chosen Price
 * back through onPriceSelected. SectionTitle puts a subtitle beside a small right-arrow icon and
 * makes the whole pair one tap target.
 */
package com.evsara.shared.presentation.ui.vellevex.common.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.Image
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.subtitle
import com.evsara.shared.presentation.ui.common.utils.noRippleClickable
import com.evsara.shared.presentation.ui.common.views.screens.BottomSheetScreen
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import deals.Price

/** The sheet that asks which price option of a tee time to book. */
@Composable
fun SelectPriceScreen(
    prices: List<Price>,
    onPriceSelected: (Price) -> Unit,
    onDismiss: () -> Unit,
) {
    // The sheet's title comes from a string resource, and closing the sheet is reported through
    // onDismiss.
    BottomSheetScreen(
        title = stringResource(R.string.MidaZoDetails_SelectPriceTitle),
        onDismiss = onDismiss,
    ) {
        // The horizontal padding and medium spacing apply to the rows inside the sheet, not to the
        // sheet itself.
        Column(
            modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.medium),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.medium),
        ) {
            // Rows follow the order of the list; an empty list gives a sheet with only its title.
            prices.forEach { price ->
                AppText(
                    text = price.label,
                    modifier = Modifier
                        .fillMaxWidth()
                        .noRippleClickable { onPriceSelected(price) },
                    color = MaterialTheme.appColors.textPrimary,
                    style = MaterialTheme.sharedTypography.body,
                )
            }
        }
    }
}

/** The title of a list section; a click opens its filter (e.g. the selected course). */
@Composable
fun SectionTitle(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    // The click sits on the Row, so both the text and the arrow respond. noRippleClickable gives
    // no ripple feedback.
    Row(
        modifier = modifier.noRippleClickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(text = text, color = MaterialTheme.appColors.textPrimary, style = MaterialTheme.sharedTypography.subtitle)
        // contentDescription is null, so accessibility services treat the arrow as decoration.
        Image(painter = painterResource(R.drawable.ic_right_arrow_small), contentDescription = null)
    }
}
