/*
 * Renders one applied promo code as a row: a text column on the left with the code, its
 * description and a small gray status label, and a fixed-width remove button on the right. The
 * caller supplies the status label text and a callback. Pressing the button hands back the code's
 * id, so the caller decides how to drop the code from its own state. A preview at the end shows
 * the layout with sample data.
 */
package com.evsara.shared.presentation.ui.common.views.custom.promocodes.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.getAppColors
import com.evsara.shared.presentation.ui.common.styles.getAppDimens
import com.evsara.shared.presentation.ui.common.styles.getButtonColors
import com.evsara.shared.presentation.ui.common.styles.getSharedTypography
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.titleStyle
import com.evsara.shared.presentation.ui.common.theme.colorGrayOne
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import model.AppliedCode

/**
 * Stateless: every shown value comes from data and appliedText, and removal is only reported
 * through onRemoveClick, never done here. The row changes only when the caller recomposes it with
 * new arguments.
 */
@Composable
fun AppliedCodeLayout(
    data: AppliedCode,
    appliedText: String,
    onRemoveClick: (Int) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width left after the 4dp spacer and the 88dp
        // button, so a long code or description stays inside the column instead of pushing the
        // button off the row.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            AppText(
                data.code,
                style = MaterialTheme.sharedTypography.titleStyle,
                color = getAppColors(MaterialTheme).textPrimary
            )
            Spacer(Modifier.height(4.dp))
            AppText(
                data.description,
                style = getSharedTypography(MaterialTheme).body,
                color = getAppColors(MaterialTheme).textPrimary
            )
            Spacer(Modifier.height(4.dp))
            // The 11sp size and fixed gray color override what the caption style and theme colors
            // would otherwise give this status line.
            AppText(
                appliedText,
                style = getSharedTypography(MaterialTheme).caption,
                fontSize = 11.sp,
                color = colorGrayOne
            )
        }
        Spacer(Modifier.width(4.dp))
        // The fixed 88dp width keeps the button the same size whatever length the localized label
        // has, and enabled is tied to data.isRemovable.
        TextButton(
            modifier = Modifier.width(88.dp),
            onClick = { onRemoveClick(data.id) },
            text = stringResource(R.string.MidaZoCheckout_RemoveCodeBtn),
            buttonStyle = MaterialTheme.sharedButtonColors.primary,
            dimensions = MaterialTheme.appDimens.secondaryButton,
            enabled = data.isRemovable
        )
    }
}

/**
 * Preview only: the empty callback means pressing Remove does nothing here.
 */
@Preview(showBackground = true)
@Composable
private fun CheckoutAppliedCodeLayoutPreview() {
    // --- Use sample data for the Preview ---
    val sampleCode = AppliedCode(
        id = 0,
        code = "REWARD100",
        description = "10% discount on this booking"
    )
    val appliedText = "Reward Applied"

    AppliedCodeLayout(
        data = sampleCode,
        appliedText = appliedText,
        onRemoveClick = {} // No-op for preview
    )

}
