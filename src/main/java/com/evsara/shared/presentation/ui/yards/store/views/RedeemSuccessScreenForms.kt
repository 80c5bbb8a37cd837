package com.evsara.shared.presentation.ui.yards.store.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.evsara.shared.presentation.ui.common.styles.AppDimens
import com.evsara.shared.presentation.ui.common.styles.SharedSpacing

/** The sizes of the redeemed sheet, under the names it reads them by. */
internal val AppDimens.iconLarge: Dp get() = iconSizeLarge
internal val SharedSpacing.xLarge: Dp get() = extraLarge

/**
 * The redeemed sheet as the redeem sheet calls it: the item's title, its text and the button's
 * label, the button then leading to the orders. form is never passed: it only gives this overload
 * a signature of its own beside RedeemSuccessScreen(title, description, buttonTitle, onButtonClick,
 * onDismiss), which takes the same types under other names.
 */
@Composable
fun RedeemSuccessScreen(
    itemName: String,
    orderNumber: String,
    amount: String,
    onViewOrdersClick: () -> Unit,
    onDismiss: () -> Unit,
    form: Unit = Unit,
) = RedeemSuccessScreen(title = itemName, description = orderNumber, buttonTitle = amount, onButtonClick = onViewOrdersClick, onDismiss = onDismiss)
