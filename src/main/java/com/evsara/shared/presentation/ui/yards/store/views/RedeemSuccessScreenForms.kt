package com.evsara.shared.presentation.ui.yards.store.views

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.evsara.shared.presentation.ui.common.styles.AppDimens
import com.evsara.shared.presentation.ui.common.styles.SharedSpacing
import com.evsara.shared.presentation.ui.common.styles.body as sharedBody
import com.evsara.shared.presentation.ui.common.styles.headline as sharedHeadline

/** The sizes and styles of the redeemed sheet, under the names it reads them by. */
internal val AppDimens.iconLarge: Dp get() = iconSizeLarge
internal val SharedSpacing.xLarge: Dp get() = extraLarge
internal val Typography.headline: TextStyle get() = sharedHeadline
internal val Typography.body: TextStyle get() = sharedBody

/**
 * The redeemed sheet as the redeem sheet calls it: the item's title, its text and the button's
 * label, the button then leading to the orders (form tells the forms apart).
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
