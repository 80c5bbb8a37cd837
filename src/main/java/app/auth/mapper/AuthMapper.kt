package app.auth.mapper

import analytics.EventParam.AccountParams.AccountStatus.AccountStep
import analytics.EventParam.AccountParams.FlowParam.FlowType
import auth.AuthInput

/**
 * Only CREATE_ACCOUNT maps to sign-up; every other input, including
 * VALIDATE_EMAIL_OR_CREATE_ACCOUNT, counts as sign-in.
 */
fun AuthInput.toAuthMode(): FlowType = when (this) {
    AuthInput.CREATE_ACCOUNT -> FlowType.SIGN_UP
    else -> FlowType.SIGN_IN
}

/**
 * No else branch, so adding an AuthInput value won't compile until it is mapped here.
 */
fun AuthInput.toAuthStep(): AccountStep = when (this) {
    AuthInput.CREATE_ACCOUNT -> AccountStep.CREATE_ACCOUNT
    AuthInput.VALIDATE_EMAIL_OR_CREATE_ACCOUNT -> AccountStep.VALIDATE_EMAIL_OR_CREATE_ACCOUNT
    AuthInput.VALIDATE_EMAIL_OR_CREATE_PASSWORD -> AccountStep.VALIDATE_EMAIL_OR_PASSWORD
    AuthInput.SIGN_IN -> AccountStep.SIGN_IN
}
