/*
 * Builds the promo code part of a checkout inside a titled section. From the PromoCodes data it
 * shows the applied code when one is present. When showAddOption is set, it also shows an add link
 * and an optional browse link, both as primary-coloured body text. It keeps no state: every tap
 * goes straight to the caller's callbacks.
 */
package com.evsara.shared.presentation.ui.common.views.custom.promocodes.section

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.utils.appClickable
import com.evsara.shared.presentation.ui.common.views.custom.TitledSection
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import promo.PromoCodes

/**
 * The promo code section of a checkout: the applied code with its remove button, and, when
 * promoCodes.showAddOption is set, the link that opens the promo code input and, where a browse
 * action is given, the one that opens the promo code list.
 */
@Composable
fun PromoCodesSection(
    modifier: Modifier = Modifier,
    promoCodes: PromoCodes,
    onAddPromoCodeClick: () -> Unit,
    onBrowsePromoCodesClick: (() -> Unit)? = null,
    onRemovePromoCodeClick: (Int) -> Unit,
) {
    TitledSection(modifier = modifier, title = stringResource(R.string.MidaZoCheckout_PromoCodeTitle)) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // A null appliedCode draws nothing here. The applied block and the links below are
            // decided separately, so both show at once when the data has an applied code and
            // showAddOption set.
            promoCodes.appliedCode?.let {
                AppliedCodeLayout(
                    data = it,
                    appliedText = stringResource(R.string.MidaZoCheckout_PromoCodeAppliedLabel),
                    onRemoveClick = onRemovePromoCodeClick,
                )
            }
            // When showAddOption is false, the browse link is hidden too, even if a browse
            // callback is given.
            if (promoCodes.showAddOption) {
                // The clickable comes before the padding, so the vertical padding is part of the
                // link's tap area.
                AppText(
                    text = stringResource(R.string.MidaZoCheckout_PromoCodeAddTitle),
                    modifier = Modifier
                        .appClickable(onClick = onAddPromoCodeClick)
                        .padding(vertical = MaterialTheme.sharedSpacing.small),
                    color = MaterialTheme.appColors.primary,
                    style = MaterialTheme.sharedTypography.body,
                )
                // The browse callback defaults to null, and null means no browse link. Passing a
                // lambda is the only way to make the link appear.
                onBrowsePromoCodesClick?.let {
                    AppText(
                        text = stringResource(R.string.MidaZoCheckout_PromoCodeBrowseBtn),
                        modifier = Modifier
                            .appClickable(onClick = it)
                            .padding(vertical = MaterialTheme.sharedSpacing.small),
                        color = MaterialTheme.appColors.primary,
                        style = MaterialTheme.sharedTypography.body,
                    )
                }
            }
        }
    }
}
