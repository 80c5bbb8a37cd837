package com.evsara.golfapp.presentation.ui.brasavio.send

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evsara.golfapp.presentation.ui.commons.views.account.AccountReminderCard
import com.evsara.shared.presentation.R

/**
 * A singleton object that provides access to composable lambdas used in various UI contexts.
 */
object ComposableSingletons {
    //region AccountValidation lambdas
    /**
     * A lambda function that represents the composable content for account validation.
     * It displays an `AccountReminderCard` with a title and description tailored to the
     * account validation process.
     */
    val accountValidationCard: @Composable () -> Unit = {
        @Composable
        fun AccountValidationContent() {
            // Both strings are resolved during composition, so they follow the current
            // configuration's locale whenever the card recomposes, not a value captured when this
            // object is first created.
            AccountReminderCard(
                title = stringResource(R.string.SendBrasaVio_AccountValidationTitle),
                description = stringResource(
                    R.string.SendBrasaVio_AccountValidationDescription
                )
            )
        }
        AccountValidationContent()
    }
    //endregion
}
