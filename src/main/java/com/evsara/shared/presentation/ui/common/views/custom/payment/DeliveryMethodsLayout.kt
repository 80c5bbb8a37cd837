/*
 * Renders a titled section of selectable delivery options, where each option is one tappable row
 * with a radio indicator, a title, optional details, an optional action button and a price at the
 * end. The composable holds no selection state. The caller passes selectedIndex and gets row taps
 * through onClick, so the highlighted row changes only when the caller recomposes with a new
 * index. Button taps go separately to onButtonClick. A preview feeds it three sample methods.
 */
package com.evsara.shared.presentation.ui.common.views.custom.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.appTypography
import com.evsara.shared.presentation.ui.common.styles.spacing
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.subtitle
import com.evsara.shared.presentation.ui.common.utils.appClickable
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.checkbox.CustomRadioButton
import com.evsara.shared.presentation.ui.common.views.custom.TitledSection
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import model.DeliveryMethod

/**
 * Selection is matched by position in deliveryMethods, not by any field of DeliveryMethod. An
 * index outside 0..lastIndex, such as -1, leaves every radio unselected, and at most one row can
 * ever show as selected.
 */
@Composable
internal fun DeliveryMethodsLayout(
    modifier: Modifier = Modifier,
    deliveryMethods: List<DeliveryMethod>,
    selectedIndex: Int,
    onClick: (DeliveryMethod) -> Unit,
    onButtonClick: ((DeliveryMethod) -> Unit)? = null
) {
    // The section title comes from a string resource and the option list is passed as its content,
    // so an empty deliveryMethods list shows the title with nothing under it.
    TitledSection(
        modifier = modifier,
        title = stringResource(R.string.YardsStore_RedeemItem_DeliveryMethodTitle)
    ) {
        //One Column for all the delivery methods
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)
        ) {
            // forEachIndexed supplies the position that is compared with selectedIndex. For
            // example, with selectedIndex 1 only the second row's radio is drawn selected.
            deliveryMethods.forEachIndexed { index, method ->
                //Each row for every delivery method
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 74.dp)
                        .background(
                            color = MaterialTheme.appColors.offWhite,
                            shape = RoundedCornerShape(MaterialTheme.appDimens.spacing01)
                        )
                        .padding(MaterialTheme.spacing.medium)
                        .appClickable {
                            // The whole padded row is the tap target, and it reports the method
                            // itself rather than its index, leaving the caller to work out the new
                            // selectedIndex.
                            onClick(method)
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    //Radio Button
                    CustomRadioButton(selected = index == selectedIndex)
                    Spacer(
                        Modifier
                            .width(MaterialTheme.spacing.medium)
                    )

                    //Title and details
                    Column(Modifier.weight(1f)) {
                        // Long titles are cut at two lines so every row keeps a similar height
                        // above its 74dp minimum.
                        AppText(
                            method.title,
                            style = MaterialTheme.sharedTypography.body,
                            color = MaterialTheme.appColors.darkCharcoal,
                            maxLines = 2
                        )
                        // When details is null, both the 4dp spacer and the text are skipped, so
                        // no empty gap appears under the title.
                        method.details?.let {
                            Spacer(Modifier.height(4.dp))
                            AppText(
                                it,
                                color = MaterialTheme.appColors.darkCharcoal,
                                style = MaterialTheme.sharedTypography.caption,
                                maxLines = 3
                            )
                        }
                        // The button appears only when buttonText is non-null. Because
                        // onButtonClick is called with ?.invoke, a null handler leaves the button
                        // visible but tapping it does nothing.
                        method.buttonText?.let {
                            Spacer(Modifier.height(4.dp))
                            // fillMaxWidth here fills only the weighted text column, not the row.
                            // The secondary button dimensions are copied with the font size set to
                            // 13sp.
                            TextButton(
                                modifier = Modifier.fillMaxWidth(),
                                onClick = {
                                    onButtonClick?.invoke(method)
                                },
                                text = it,
                                buttonStyle = MaterialTheme.sharedButtonColors.primary,
                                dimensions = MaterialTheme.appDimens.secondaryButton.copy(fontSize = 13.sp),
                            )
                        }
                    }

                    // The price sits after the weight(1f) column, which takes whatever width is
                    // left after the radio, the spacers and the price. This keeps the price pinned
                    // to the row's end.
                    Spacer(Modifier.width(MaterialTheme.spacing.medium))
                    AppText(
                        method.price,
                        style = MaterialTheme.sharedTypography.subtitle,
                        color = MaterialTheme.appColors.darkCharcoal
                    )
                }
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun DeliveryMethodsPreview() {
    // selectedIndex 0 marks the first row. The third entry has null details and null buttonText,
    // so it shows only a title and a price. onButtonClick is left out, so the sample buttons do
    // nothing.
    DeliveryMethodsLayout(
        deliveryMethods = listOf(
            DeliveryMethod(0, "Delivery Address", "\$1.00", null, "Add New Address"),
            DeliveryMethod(
                1,
                "Delivery Address",
                "\$1.00",
                "John Doe, Street 1, Johncity, United States, CA 12345679",
                "Edit Address"
            ),
            DeliveryMethod(2, "Pick-up at Sample Store", "FREE", null, null)
        ),
        selectedIndex = 0,
        onClick = {
        },
    )
}
