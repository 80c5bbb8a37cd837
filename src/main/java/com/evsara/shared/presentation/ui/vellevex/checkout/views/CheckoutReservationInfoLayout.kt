/*
 * Shows the reservation part of a checkout screen: a summary with day, date, player label and
 * time, then titled sections for the number of players and the course, and an amenities list when
 * the list has entries. Every value is read from one MidaZoCheckoutReservationViewData, and
 * nothing here holds state. Spacers between the parts take their size from the shared spacing
 * theme. A preview draws it with sample data.
 */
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
import checkout.MidaZoCheckoutReservationViewData
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.getAppColors
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.styles.getSharedTypography
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.views.custom.TitledSection
import com.evsara.shared.presentation.ui.vellevex.common.views.CourseInfo
import com.evsara.shared.presentation.ui.vellevex.common.views.FeatureList
import com.evsara.shared.presentation.ui.vellevex.common.views.MidaZoSummary

@Composable
fun CheckoutReservationInfoLayout(data: MidaZoCheckoutReservationViewData) {
    // The player count is passed twice to pluralStringResource: the first picks the plural form,
    // the second fills the string's placeholder.
    MidaZoSummary(
        data.dayOfWeek,
        data.date,
        pluralStringResource(R.plurals.MidaZoCheckout_PlayersLabel, data.numberOfPlayers, data.numberOfPlayers),
        data.time
    )
    // The summary is followed by the larger section spacing, while later sections are separated by
    // item spacing.
    Spacer(modifier = Modifier.padding(MaterialTheme.getSharedSpacing().sectionSpacing))
    TitledSection(title = stringResource(R.string.MidaZoCheckout_NumberOfPlayersTitle, data.numberOfPlayers)) {
        // CourseInfo takes text, so the count is turned into a string.
        CourseInfo(data.numberOfPlayers.toString())
    }
    Spacer(modifier = Modifier.padding(MaterialTheme.getSharedSpacing().itemSpacing))
    TitledSection(title = stringResource(R.string.MidaZoCheckout_CourseTitle)) {
        CourseInfo(data.courseName)
    }
    // The amenities section is only shown when there is something to list
    if (!data.amenities.isEmpty()) {
        // This spacer sits inside the check, so no gap is left when the amenities section is
        // hidden.
        Spacer(modifier = Modifier.padding(MaterialTheme.getSharedSpacing().itemSpacing))
        TitledSection(title = stringResource(R.string.MidaZoCheckout_AmenitiesTitle)) {
            FeatureList(data.amenities)
        }
    }
}

@Preview
@Composable
private fun CheckoutReservationInfoLayoutPreview() {
    // The sample has four players and two amenities, so the amenities branch is drawn.
    CheckoutReservationInfoLayout(data=
        MidaZoCheckoutReservationViewData(
            "Wednesday",
            "NOV 17, 21",
            4,
            "4:25 PM",
            "Papago",
            listOf("Must be a Farm Cardholder", "18 holes not guaranteed")
        )
    )
}
