/*
 * Draws a titled list of payment options, each a 74dp rounded card with a checkbox, the option's
 * details and one action link picked by the entry's CardDetails kind. PaymentMethodsSectionLayout
 * walks the list and passes each entry to PaymentMethodCheckboxLayout, which puts a
 * PaymentMethodRow inside the PaymentMethodContent background and gives it the checkbox as leading
 * content and the action as trailing content. The caller holds the selection as an index, and
 * these composables keep no state of their own. A tap on a row reports the entry itself, while the
 * Change, Reload and Add links call their callbacks with no argument.
 */
package com.evsara.shared.presentation.ui.common.views.custom.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.getSharedColors
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.getSharedDimens
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.getSharedTypography
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.utils.noRippleClickable
import com.evsara.shared.presentation.ui.common.views.checkbox.AppCheckbox
import com.evsara.shared.presentation.ui.common.views.custom.TitledSection
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import payment.CardDetails

/**
 * Row for an entry with no stored card: a credit-card title on the left and an Add link on the
 * right, joined by SpaceBetween.
 */
@Composable
fun AddCreditCardPaymentMethodLayout(
    modifier: Modifier = Modifier,
    onAddCardClick: () -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppText(
            text = stringResource(R.string.PaymentMethod_CreditCardTitle),
            style = MaterialTheme.getSharedTypography().bodyLarge,
            color = MaterialTheme.getSharedColors().textPrimary
        )
        // Keeps a small gap between the title and the link when the title is long enough to meet
        // it.
        Spacer(modifier = Modifier.width(MaterialTheme.getSharedSpacing().small))
        // fillMaxHeight plus horizontal padding makes the tap target span the row's full height,
        // not only the text.
        Box(
            modifier = Modifier.fillMaxHeight().noRippleClickable { onAddCardClick() }.padding(
                start =
                    MaterialTheme.getSharedSpacing().
                    medium,
                end =
                    MaterialTheme.getSharedSpacing().
                    medium
            ),
            contentAlignment = Alignment.Center
        ) {
            AppText(
                text = stringResource(R.string.PaymentMethod_AddBtn),
                style = MaterialTheme.getSharedTypography().labelLarge.copy(fontSize = 13.sp),
                color = MaterialTheme.getSharedColors().accent
            )
        }
    }
}

/**
 * Preview of a list with no stored card (CardDetails.None) next to a BrasaVio balance.
 */
@Preview
@Composable
private fun NoPaymentMethodsSectionPreview() {
    // With selectedIndex null, this preview shows every entry unchecked, and the no-card entry
    // shows the add-card link.
    PaymentMethodsSectionLayout(
        paymentMethods =
            listOf(
                CardDetails.None,
                CardDetails.BrasaVio(balance = "Balance: $0.00", name = "BrasaVio")
            ),
        selectedIndex = null,
        onCheckChange = {},
        onChangeCardClick = {},
        onReloadBrasaVioClick = {}
    )
}

/**
 * Draws one selectable entry; checked only sets the checkbox, and onClick receives data so the
 * caller can work out the new selection.
 */
@Composable
fun PaymentMethodCheckboxLayout(
    data: CardDetails,
    checked: Boolean,
    onChangeCardClick: () -> Unit,
    onReloadBrasaVioClick: () -> Unit,
    onClick: (CardDetails) -> Unit
) {
    // The fixed 74dp rounded box gives every entry the same height, whatever trailing action it
    // shows.
    PaymentMethodContent {
        // The whole row is clickable and reports this entry; the trailing boxes below add their
        // own click handlers on top of it.
        PaymentMethodRow(
            Modifier.noRippleClickable { onClick(data) },
            data,
            {
                // Small spacers on both sides of the checkbox keep it off the card edge and off
                // the option's content.
                Row {
                    Spacer(modifier = Modifier.width(MaterialTheme.getSharedSpacing().small))
                    AppCheckbox(checked = checked)
                    Spacer(modifier = Modifier.width(MaterialTheme.getSharedSpacing().small))
                }
            }
        ) {
            // The trailing action depends on the kind: Change for a stored card, Reload for
            // BrasaVio, and Add for no card.
            when (data) {
                is CardDetails.Card -> {
                    Box(
                        modifier = Modifier.fillMaxHeight().noRippleClickable { onChangeCardClick() }.padding(
                            start = MaterialTheme.getSharedSpacing().medium,
                            end = MaterialTheme.getSharedSpacing().medium
                        ),
                        contentAlignment = Alignment.Center
                    ) {
                        AppText(
                            text = stringResource(R.string.PaymentMethod_ChangeBtn),
                            style = MaterialTheme.getSharedTypography().labelLarge.copy(fontSize = 13.sp),
                            color = MaterialTheme.getSharedColors().accent,
                            textAlign = TextAlign.Center
                        )
                    }
                }

                is CardDetails.BrasaVio -> {
                    // Same padded, full-height tap area as the Change link, but it calls
                    // onReloadBrasaVioClick.
                    Box(
                        modifier = Modifier.fillMaxHeight().noRippleClickable { onReloadBrasaVioClick() }.padding(
                            start = MaterialTheme.getSharedSpacing().medium,
                            end = MaterialTheme.getSharedSpacing().medium
                        ),
                        contentAlignment = Alignment.Center
                    ) {
                        AppText(
                            text = stringResource(R.string.PaymentMethod_ReloadBtn),
                            style = MaterialTheme.getSharedTypography().labelLarge.copy(fontSize = 13.sp),
                            color = MaterialTheme.getSharedColors().accent
                        )
                    }
                }

                // Entry without a stored card offers adding a credit card
                CardDetails.None -> {
                    // Adding a card reuses onChangeCardClick, so the caller gets the same callback
                    // for Change and Add and cannot tell them apart.
                    AddCreditCardPaymentMethodLayout(onAddCardClick = onChangeCardClick)
                }

                else -> Unit
            }
        }
    }
}

/**
 * One payment option: leadingContent, then the option (a card's icon, name and masked number, or
 * the BrasaVio name and balance; nothing for no card), then trailingContent at the end.
 */
@Composable
private fun PaymentMethodRow(
    modifier: Modifier,
    data: CardDetails,
    leadingContent: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit,
) {
    // fillMaxSize fills the 74dp box from PaymentMethodContent, so the trailing boxes that use
    // fillMaxHeight get that height too.
    Row(modifier = modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
        leadingContent()
        // weight(1f) gives the details whatever width the leading and trailing content leave,
        // which pushes the trailing content to the end edge.
        Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
            when (data) {
                is CardDetails.Card -> {
                    Image(painter = painterResource(data.icon), contentDescription = null)
                    Spacer(modifier = Modifier.width(MaterialTheme.sharedSpacing.small))
                    Column {
                        AppText(text = data.name, style = MaterialTheme.sharedTypography.bodyLarge, color = MaterialTheme.appColors.textPrimary)
                        AppText(text = data.description, style = MaterialTheme.sharedTypography.bodySmall, color = MaterialTheme.appColors.textSecondary)
                    }
                }

                is CardDetails.BrasaVio -> Column {
                    AppText(text = data.name, style = MaterialTheme.sharedTypography.bodyLarge, color = MaterialTheme.appColors.textPrimary)
                    AppText(text = data.balance, style = MaterialTheme.sharedTypography.bodySmall, color = MaterialTheme.appColors.textSecondary)
                }

                // No details are drawn here; for this kind the trailing add-card layout supplies
                // the text instead.
                CardDetails.None -> Unit
            }
        }
        trailingContent()
    }
}

/**
 * Wraps the content in the card-coloured background with the shared corner radius, at full width
 * and a fixed 74dp height.
 */
@Composable
private fun PaymentMethodContent(content: @Composable () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth().height(74.dp)
            .background(
                MaterialTheme.getSharedColors().cardBackground,
                RoundedCornerShape(MaterialTheme.getSharedDimens().cornerRadius)
            )
    ) {
        content()
    }
}

/**
 * Shows a titled section with one entry per item in paymentMethods, in list order, spaced by the
 * shared itemSpacing.
 */
@Composable
fun PaymentMethodsSectionLayout(
    modifier: Modifier = Modifier,
    paymentMethods: List<CardDetails>,
    selectedIndex: Int?,
    onCheckChange: (CardDetails) -> Unit,
    onChangeCardClick: () -> Unit,
    onReloadBrasaVioClick: () -> Unit
) {
    TitledSection(
        modifier = modifier,
        title = stringResource(R.string.PaymentMethod_Title)
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(MaterialTheme.getSharedSpacing().itemSpacing)) {
            // checked is true only where index equals selectedIndex. With two entries and
            // selectedIndex 0, the first is checked and the second is not. A null or out-of-range
            // index such as 5 leaves every entry unchecked.
            paymentMethods.forEachIndexed { index, data ->
                PaymentMethodCheckboxLayout(
                    data = data,
                    checked = selectedIndex != null && index == selectedIndex,
                    onChangeCardClick = onChangeCardClick,
                    onReloadBrasaVioClick = onReloadBrasaVioClick,
                    onClick = onCheckChange
                )
            }
        }
    }
}

/**
 * Preview with the stored card at index 0 selected, so its checkbox is checked and it shows the
 * Change link, while the BrasaVio entry shows Reload.
 */
@Preview
@Composable
private fun PaymentMethodsSectionPreview() {
    PaymentMethodsSectionLayout(
        paymentMethods =
            listOf(
                CardDetails.Card("Bank Name", "**** 4242", R.drawable.ic_visa, 1),
                CardDetails.BrasaVio(balance = "Balance: $0.00", name = "BrasaVio")
            ),
        selectedIndex = 0,
        onCheckChange = {},
        onChangeCardClick = {},
        onReloadBrasaVioClick = {}
    )
}
