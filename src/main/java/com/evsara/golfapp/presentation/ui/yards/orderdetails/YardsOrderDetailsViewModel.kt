/*
 * Lets Hilt build the view model YardsOrderDetailsScreen uses, passing the injected repository,
 * use case and order-details view-state mapper unchanged to BaseYardsOrderDetailsViewModel.
 */
package com.evsara.golfapp.presentation.ui.yards.orderdetails

import com.evsara.shared.presentation.ui.yards.orderdetails.BaseYardsOrderDetailsViewModel
import com.evsara.shared.presentation.usecase.yards.YardsUseCase
import com.evsara.shared.repository.yards.YardsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import orderdetailsmapper.YardsOrderDetailsViewStateMapper

@HiltViewModel
class YardsOrderDetailsViewModel @Inject constructor(
    yardsRepository: YardsRepository,
    cancelYardsOrderUseCase: YardsUseCase,
    viewStateMapper: YardsOrderDetailsViewStateMapper
) : BaseYardsOrderDetailsViewModel(
    yardsRepository = yardsRepository,
    cancelYardsOrderUseCase = cancelYardsOrderUseCase,
    viewStateMapper = viewStateMapper
)
