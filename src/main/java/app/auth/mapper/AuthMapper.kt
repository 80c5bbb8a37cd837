/*
 * Maps a LoginActionType to the analytics flow type (sign-up or sign-in) and account step that an
 * auth flow reports, using pure lookups that keep no state.
 */
package app.auth.mapper

import analytics.EventParam.AccountParams.AccountStatus.AccountStep
import analytics.EventParam.AccountParams.FlowParam.FlowType
import login.LoginActionType

object AuthMapper {
    fun toAuthMode(input: LoginActionType): FlowType = when (input) {
        // Only CREATE_ACCOUNT counts as sign-up; the else branch sends every other action,
        // including any added later, to SIGN_IN.
        LoginActionType.CREATE_ACCOUNT -> FlowType.SIGN_UP
        else -> FlowType.SIGN_IN
    }

    /**
     * No else branch, so adding a LoginActionType value won't compile until it is mapped here.
     */
    fun toAuthStep(input: LoginActionType): AccountStep = when (input) {
        LoginActionType.CREATE_ACCOUNT -> AccountStep.CREATE_ACCOUNT
        LoginActionType.VALIDATE_EMAIL_OR_CREATE_ACCOUNT -> AccountStep.VALIDATE_EMAIL_OR_CREATE_ACCOUNT
        LoginActionType.VALIDATE_EMAIL_OR_CREATE_PASSWORD -> AccountStep.VALIDATE_EMAIL_OR_PASSWORD
        LoginActionType.SIGN_IN -> AccountStep.SIGN_IN
    }
}
