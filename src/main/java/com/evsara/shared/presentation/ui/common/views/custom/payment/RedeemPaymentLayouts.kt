package com.evsara.shared.presentation.ui.common.views.custom.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.views.custom.TitleValueRow
import giveaway.model.TitleValueEntry
import model.DeliveryMethod
import payment.card.CardType
import payment.CardDetails as PaymentCardDetails
import providers.cardIconRes

/** The delivery methods as the redeem sheet calls them. */
@Composable
internal fun DeliveryMethodsLayout(
    modifier: Modifier = Modifier,
    methods: List<DeliveryMethod>,
    selectedMethod: Int,
    onDeliveryMethodChange: (DeliveryMethod) -> Unit,
) = DeliveryMethodsLayout(modifier = modifier, deliveryMethods = methods, selectedIndex = selectedMethod, onClick = onDeliveryMethodChange)

/**
 * The payment methods of a store item's cash price, drawn as the payment section draws its own:
 * the stored card (or adding one) and golf cash. A tap reports the method tapped.
 */
@Composable
fun PaymentMethodsSectionLayout(
    modifier: Modifier = Modifier,
    paymentMethods: List<b9.CardDetails>,
    selectedIndex: Int,
    onCheckChange: (b9.CardDetails) -> Unit,
    onChangeCardClick: () -> Unit,
    onReloadBrasaVioClick: () -> Unit,
) {
    val drawn = paymentMethods.map { method ->
        when (method) {
            is b9.CardDetails.SavedCard ->
                PaymentCardDetails.Card(method.name, method.description, cardIconRes(CardType.fromCode(method.cardType)), method.cardId)
            is b9.CardDetails.BrasaVio -> PaymentCardDetails.BrasaVio(method.balance, method.name)
            b9.CardDetails.AddCard -> PaymentCardDetails.None
        }
    }
    PaymentMethodsSectionLayout(
        modifier = modifier,
        paymentMethods = drawn,
        selectedIndex = selectedIndex,
        onCheckChange = { tapped -> onCheckChange(paymentMethods[drawn.indexOf(tapped)]) },
        onChangeCardClick = onChangeCardClick,
        onReloadBrasaVioClick = onReloadBrasaVioClick,
    )
}

/** The costs of a payment, one line each, then the total: the amount to pay. */
@Composable
fun PaymentSummaryLayout(costs: List<TitleValueEntry>, payAmount: String) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = MaterialTheme.sharedSpacing.medium),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.small),
    ) {
        (costs + TitleValueEntry(stringResource(R.string.General_Total), payAmount)).forEach { cost ->
            TitleValueRow(cost.title, cost.value)
        }
    }
}
