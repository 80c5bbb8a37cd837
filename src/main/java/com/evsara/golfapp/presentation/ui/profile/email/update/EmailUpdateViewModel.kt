/*
 * Hilt-injectable view model that adds no behavior of its own: it receives the account repository,
 * the input validation use case and the text normalizer and passes all three unchanged to
 * BaseEmailUpdateViewModel.
 */
package com.evsara.golfapp.presentation.ui.profile.email.update

import com.evsara.shared.common.utils.TextNormalizer
import com.evsara.shared.presentation.ui.profile.email.update.BaseEmailUpdateViewModel
import com.evsara.shared.repository.account.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import jj.a_2
import javax.inject.Inject
import usecase.ValidateInputFieldUseCase

@HiltViewModel
class EmailUpdateViewModel @Inject constructor(
    accountRepository: AccountRepository,
    validateInputFieldUseCase: ValidateInputFieldUseCase,
    encodingUtils: TextNormalizer
) : BaseEmailUpdateViewModel(accountRepository, validateInputFieldUseCase, encodingUtils)
