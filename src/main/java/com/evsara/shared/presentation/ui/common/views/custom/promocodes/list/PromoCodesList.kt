/*
 * Shows the promo code list in a bottom sheet whose visibility comes from a MutableState the
 * caller passes in. The sheet body is one of three states, checked in order: a spinner while
 * loading, a centred empty message when there are no items, or one row per item. Each row holds
 * the code and its description beside an Apply button. Apply only reports the code; this layout
 * does not hide the sheet or change the list itself.
 */
package com.evsara.shared.presentation.ui.common.views.custom.promocodes.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.promo.PromoCodeListViewState
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.screens.BottomSheetScreen
import com.evsara.shared.presentation.ui.common.views.texts.AppText

/**
 * A sheet listing the customer's promo codes, each with an Apply button that passes its code to
 * onPromoCodeClick. While isLoading a spinner replaces the list. isDialogVisible shows and hides
 * the sheet; once it is hidden (closed by the customer or by the caller) onDismiss runs.
 */
@Composable
fun PromoCodesList(
    promoCodeListState: PromoCodeListViewState,
    isLoading: Boolean,
    onPromoCodeClick: (String) -> Unit,
    isDialogVisible: MutableState<Boolean>,
    onDismiss: () -> Unit,
) {
    // The state object itself is passed, not its current value, so the sheet works on the caller's
    // own flag.
    BottomSheetScreen(
        title = stringResource(R.string.ReservationPromoCode_Title),
        visible = isDialogVisible,
        onHide = onDismiss,
    ) {
        // spacedBy puts a medium gap between consecutive rows and between the state views.
        // Centring across the width only affects the spinner and the empty message, because each
        // item row fills the width.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = MaterialTheme.sharedSpacing.horizontalPadding),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.medium),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The order of these checks matters. isLoading wins even when items are already
            // present, so a reload shows the spinner rather than stale codes. The empty message
            // appears only once loading has finished.
            when {
                isLoading -> LoadingIndicator()
                promoCodeListState.items.isEmpty() -> AppText(
                    text = stringResource(R.string.ReservationPromoCode_Empty),
                    color = MaterialTheme.appColors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.sharedTypography.body,
                )

                else -> promoCodeListState.items.forEach { item ->
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // The weighted column holds the code and description, so long text wraps
                        // there and the Apply button stays at the end edge.
                        Column(modifier = Modifier.weight(1f)) {
                            AppText(text = item.code, color = MaterialTheme.appColors.textPrimary, style = MaterialTheme.sharedTypography.body)
                            AppText(text = item.description, color = MaterialTheme.appColors.textSecondary, style = MaterialTheme.sharedTypography.caption)
                        }
                        Spacer(modifier = Modifier.width(MaterialTheme.sharedSpacing.small))
                        // Each button's lambda captures its own item, so tapping Apply on a row
                        // passes that row's code, even when two rows share a description. The
                        // button uses the secondary button dimensions.
                        TextButton(
                            onClick = { onPromoCodeClick(item.code) },
                            text = stringResource(R.string.ReservationPromoCode_ApplyBtn),
                            buttonStyle = MaterialTheme.sharedButtonColors.primary,
                            dimensions = MaterialTheme.appDimens.secondaryButton,
                        )
                    }
                }
            }
        }
    }
}
