/*
 * Supplies the shared confirm-email flow with the email from the navigation arguments and records
 * it in app config when verification is sent. The argument is read from SavedStateHandle and
 * normalized once, at construction time. The email property then returns that stored value, and
 * sendVerification either writes it to AppConfigRepository or clears the entry.
 */
package com.evsara.golfapp.presentation.ui.profile.email.confirm

import androidx.lifecycle.SavedStateHandle
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.golfapp.repository.app.AppConfigRepository
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.common.utils.TextNormalizer
import com.evsara.shared.presentation.ui.app.deeplink.BranchLinkHandler
import com.evsara.shared.presentation.ui.common.viewmodel.requireArgument
import com.evsara.shared.presentation.ui.profile.email.confirm.BaseConfirmEmailUpdateViewModel
import com.evsara.shared.repository.account.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ConfirmEmailUpdateViewModel @Inject constructor(
    private val appConfigRepository: AppConfigRepository,
    accountRepository: AccountRepository,
    branchLinkHandler: BranchLinkHandler,
    encodingUtils: TextNormalizer,
    dateUtils: DateTimeUtils,
    savedStateHandle: SavedStateHandle,
) : BaseConfirmEmailUpdateViewModel(
    accountRepository = accountRepository,
    branchLinkHandler = branchLinkHandler,
    dateUtils = dateUtils
) {
    /**
     * Normalized once when the ViewModel is created, so email returns the same value for this
     * screen.
     */
    private val encodedEmail = savedStateHandle
        .requireArgument<String>(NavRoutes.EMAIL_ARG)
        .let(encodingUtils::normalize)

    /**
     * The only work done here is writing to app config; nothing is sent through accountRepository
     * in this override.
     */
    override suspend fun sendVerification(isUpdating: Boolean) {
        // When isUpdating is true, the normalized email is stored. When it is false, null is
        // stored in its place.
        appConfigRepository.storeUpdatingEmail(if (isUpdating) email else null)
    }

    override val email: String get() = encodedEmail
}
