/*
 * Shows a caption label over the status, both centred in a column. The status is shown through its
 * name property as it stands, with no string resource looked up for it.
 */
package com.evsara.shared.presentation.ui.scoring.round.views

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import status.ConditionStatus

/** The GPS fix's quality under its label (GOOD, FAIR or BAD). */
@Composable
fun SignalStrengthView(conditionStatus: ConditionStatus, label: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        AppText(text = label, color = MaterialTheme.appColors.secondaryText, style = MaterialTheme.sharedTypography.caption)
        AppText(text = conditionStatus.name, color = MaterialTheme.appColors.primaryText, style = MaterialTheme.sharedTypography.caption)
    }
}
