package com.evsara.shared.presentation.ui.common.views.custom.facility

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.evsara.shared.presentation.ui.common.views.texts.AppText

/**
 * A title with the facility it concerns (its icon, name and address) below it.
 */
@Composable
fun FacilityContainer(
    content: @Composable () -> Unit,
    facility: Facility,
) {
    Column {
        content()
        FacilityIcon(facility = facility)
        AppText(text = facility.address, maxLines = 1)
    }
}
