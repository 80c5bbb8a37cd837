/*
 * Converts account, login, password-reset and password-update inputs into network request DTOs,
 * with one branch per sealed subtype. Each variant passes only the fields it carries, by name, so
 * the DTO fields it leaves out fall back to their defaults.
 */
package app.mapper

import com.evsara.shared.networkservice.api.customer.dto.CreateAccountRequestDto
import com.evsara.shared.networkservice.api.customer.dto.LoginRequestDto
import com.evsara.shared.networkservice.api.customer.dto.ResetPasswordRequestDto
import com.evsara.shared.networkservice.api.customer.dto.UpdatePasswordFromResetRequestDto
import app.model.AccountRequest
import app.model.LoginInput
import app.model.ResetPasswordInput
import app.model.UpdatePasswordInput

/**
 * Email-and-password and phone-and-password signups send the password with its confirmation. Email
 * signup sends a code instead, and phone signup sends only type and phone. Only the email variants
 * pass first and last names.
 */
fun AccountRequest.toCreateAccountRequestDto() = when (this) {
    is AccountRequest.WithEmailAndPassword -> CreateAccountRequestDto(
        type,
        email,
        password = password,
        passwordConfirmation = passwordConfirmation,
        firstName = firstName,
        lastName = lastName,
    )
    is AccountRequest.WithEmail -> CreateAccountRequestDto(
        type,
        email,
        code = code,
        firstName = firstName,
        lastName = lastName,
    )
    is AccountRequest.WithPhoneAndPassword -> CreateAccountRequestDto(
        type,
        phone = phone,
        password = password,
        passwordConfirmation = passwordConfirmation,
    )
    is AccountRequest.WithPhone -> CreateAccountRequestDto(type, phone = phone)
}

/**
 * Login sends type plus phone or email, and the password when there is one.
 */
fun LoginInput.toLoginRequestDto() = when (this) {
    is LoginInput.Phone -> LoginRequestDto(type, phone = phone, password = password)
    is LoginInput.Email -> LoginRequestDto(type, email = email, password = password)
}

/**
 * Sends type with the email or the phone whose password is reset.
 */
fun ResetPasswordInput.toResetPasswordRequestDto() = when (this) {
    is ResetPasswordInput.Email -> ResetPasswordRequestDto(type, email = email)
    is ResetPasswordInput.Phone -> ResetPasswordRequestDto(type, phone = phone)
}

/**
 * Arguments are positional, so their order must match the DTO constructor: password, token, email.
 */
fun UpdatePasswordInput.toUpdatePasswordFromResetRequestDto() = UpdatePasswordFromResetRequestDto(password, token, email)
