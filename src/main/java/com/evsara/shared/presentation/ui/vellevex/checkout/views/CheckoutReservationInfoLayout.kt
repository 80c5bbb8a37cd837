package com.evsara.shared.presentation.ui.vellevex.checkout.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import checkout.MidaZoReservationInfo
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.getAppColors
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.styles.getSharedTypography
import com.evsara.shared.presentation.ui.common.views.custom.SectionWithTitle
import com.evsara.shared.presentation.ui.vellevex.common.views.AmenitiesList
import com.evsara.shared.presentation.ui.vellevex.common.views.MidaZoInfo

/**
 * Emits its children with no layout of its own, so the caller's container decides how they stack.
 */
@Composable
fun CheckoutReservationInfoLayout(data: MidaZoReservationInfo) {
    // The player count is passed twice: first to pick the plural form, then as the format argument
    // shown in the text. With 4 the English "other" form is chosen.
    MidaZoInfo(
        data.dayOfWeekText,
        data.dateText,
        pluralStringResource(R.plurals.MidaZoCheckout_PlayersLabel, data.playerCount, data.playerCount),
        data.timeText
    )
    // Padding on an empty Spacer applies to every side, so the gap is twice sectionSpacing.
    Spacer(modifier = Modifier.padding(MaterialTheme.getSharedSpacing().sectionSpacing))
    SectionWithTitle(title = stringResource(R.string.MidaZoCheckout_NumberOfPlayersTitle, data.playerCount)) {
        Text(text = data.playerCount.toString(), color = MaterialTheme.getAppColors().text, style = MaterialTheme.getSharedTypography().sharedTypographyValue)
    }
    Spacer(modifier = Modifier.padding(MaterialTheme.getSharedSpacing().itemSpacing))
    SectionWithTitle(title = stringResource(R.string.MidaZoCheckout_CourseTitle)) {
        Text(data.courseNameText, color = MaterialTheme.getAppColors().text, style = MaterialTheme.getSharedTypography().sharedTypographyValue)
    }
    // The amenities section is only shown when there is something to list
    if (!data.amenityList.isEmpty()) {
        // The spacer sits inside the check so no stray gap remains when amenities are hidden.
        Spacer(modifier = Modifier.padding(MaterialTheme.getSharedSpacing().itemSpacing))
        SectionWithTitle(title = stringResource(R.string.MidaZoCheckout_AmenitiesTitle)) {
            AmenitiesList(data.amenityList)
        }
    }
}

@Preview
@Composable
private fun CheckoutReservationInfoLayoutPreview() {
    CheckoutReservationInfoLayout(data=
        MidaZoReservationInfo(
            "Wednesday",
            "NOV 17, 21",
            4,
            "4:25 PM",
            "Papago",
            listOf("Must be a Farm Cardholder", "18 holes not guaranteed")
        )
    )
}
