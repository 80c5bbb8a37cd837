package com.evsara.shared.presentation.usecase.yards

import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import javax.inject.Inject
import model.DeliveryMethod

/** How a redeemed item is had: picked up at the facility of the name given. */
class GetYardsRedemptionDeliveryMethodsUseCase @Inject constructor(
    private val resourceProvider: ResourceProvider,
) {
    operator fun invoke(facilityName: String): List<DeliveryMethod> =
        listOf(DeliveryMethod(0, resourceProvider.formatString(R.string.DeliveryMethod_PickupTitle, facilityName), "", null, null))
}
