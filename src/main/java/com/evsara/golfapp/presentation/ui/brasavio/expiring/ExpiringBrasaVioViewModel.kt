/*
 * Gives the expiring-balance screen a Hilt-injectable view model. The repository, amount formatter
 * and date utilities are all passed straight to the shared base class, which holds the logic.
 */
package com.evsara.golfapp.presentation.ui.brasavio.expiring

import usecase.FormatCostAmountUseCase
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.ui.brasavio.expiring.BaseExpiringBrasaVioViewModel
import com.evsara.shared.repository.brasavio.BrasaVioRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ExpiringBrasaVioViewModel @Inject constructor(
    brasaVioRepository: BrasaVioRepository,
    formatCostAmountUseCase: FormatCostAmountUseCase,
    dateUtils: DateTimeUtils
) : BaseExpiringBrasaVioViewModel(
    brasaVioRepository,
    formatCostAmountUseCase,
    dateUtils,
)
