/*
 * Draws one checkout policy row from MidaZoCheckoutPolicyViewData: an optional approval checkbox
 * and spacer, then the styled title. The row keeps no state. The checkbox reports the flipped
 * isApproved through onPolicyCheckChange and shows only what the data says, and taps on the title
 * go to onTermsClick.
 */
package com.evsara.shared.presentation.ui.vellevex.checkout.views

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import checkout.MidaZoCheckoutPolicyViewData
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.utils.noRippleClickable
import com.evsara.shared.presentation.ui.common.views.checkbox.AppCheckbox
import com.evsara.shared.presentation.ui.common.views.texts.StyledText

/**
 * The cancellation policy line of checkout. A policy that needs approval gets a checkbox; tapping
 * the text opens the policy.
 */
@Composable
fun CheckoutPolicyLayout(
    modifier: Modifier = Modifier,
    policyInfo: MidaZoCheckoutPolicyViewData,
    onPolicyCheckChange: (Boolean) -> Unit,
    onTermsClick: () -> Unit,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Without requiresApproval neither the checkbox nor its spacer is drawn, so the title
        // starts at the row's edge.
        if (policyInfo.requiresApproval) {
            // The toggle goes through noRippleClickable on the modifier and sends the negation of
            // isApproved; for example, false sends true.
            AppCheckbox(
                checked = policyInfo.isApproved,
                modifier = Modifier.noRippleClickable { onPolicyCheckChange(!policyInfo.isApproved) },
            )
            Spacer(Modifier.width(MaterialTheme.sharedSpacing.small))
        }
        // highlightColor is the primary colour, while the rest of the title uses textPrimary.
        StyledText(
            text = policyInfo.title,
            modifier = Modifier.noRippleClickable { onTermsClick() },
            style = MaterialTheme.sharedTypography.body,
            color = MaterialTheme.appColors.textPrimary,
            highlightColor = MaterialTheme.appColors.primary,
        )
    }
}
