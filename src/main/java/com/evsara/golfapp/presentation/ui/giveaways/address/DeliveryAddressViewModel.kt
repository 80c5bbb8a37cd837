/*
 * A Hilt-injected view model for the delivery address that adds no behaviour of its own. It takes
 * the account repository, address holder, input-field validation use case and resource provider
 * from injection and hands them unchanged, in that order, to BaseDeliveryAddressViewModel.
 */
package com.evsara.golfapp.presentation.ui.giveaways.address

import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import com.evsara.shared.presentation.ui.giveaway.address.BaseDeliveryAddressViewModel
import com.evsara.shared.presentation.ui.giveaway.address.utils.AddressHolder
import com.evsara.shared.repository.account.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import usecase.ValidateInputFieldUseCase

@HiltViewModel
class DeliveryAddressViewModel @Inject constructor(
    accountRepository: AccountRepository,
    deliveryAddressDataHolder: AddressHolder,
    validateInputFieldUseCase: ValidateInputFieldUseCase,
    internalResourceProvider: ResourceProvider
) : BaseDeliveryAddressViewModel(
    accountRepository,
    deliveryAddressDataHolder,
    validateInputFieldUseCase,
    internalResourceProvider
)
