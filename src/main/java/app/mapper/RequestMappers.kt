package app.mapper

import com.evsara.shared.networkservice.api.customer.dto.CreateAccountRequestDto
import com.evsara.shared.networkservice.api.customer.dto.LoginRequestDto
import com.evsara.shared.networkservice.api.customer.dto.ResetPasswordRequestDto
import com.evsara.shared.networkservice.api.customer.dto.UpdatePasswordFromResetRequestDto
import auth.AccountRequest
import auth.LoginInput
import auth.ResetPasswordInput
import auth.UpdatePasswordInput

/**
 * The when has no else, so a new AccountRequest variant won't compile until mapped here. Each
 * branch passes only its own fields, leaving the rest to the DTO's defaults.
 */
fun AccountRequest.toCreateAccountRequestDto() = when (this) {
    is AccountRequest.WithEmailAndPassword -> CreateAccountRequestDto(
        type,
        email,
        password = password,
        passwordConfirmation = passwordConfirmation,
    )
    is AccountRequest.WithEmail -> CreateAccountRequestDto(type, email)
    is AccountRequest.WithPhoneAndPassword -> CreateAccountRequestDto(
        type,
        phone = phone,
        password = password,
        passwordConfirmation = passwordConfirmation,
    )
    is AccountRequest.WithPhone -> CreateAccountRequestDto(type, phone = phone)
}

/**
 * Login sends only type plus phone or email, never a password.
 */
fun LoginInput.toLoginRequestDto() = when (this) {
    is LoginInput.PhoneLogin -> LoginRequestDto(type, phone = phone)
    is LoginInput.EmailLogin -> LoginRequestDto(type, email = email)
}

/**
 * Only type is sent.
 */
fun ResetPasswordInput.toResetPasswordRequestDto() = ResetPasswordRequestDto(type = type)

/**
 * Positional arguments must keep the DTO's constructor order: password, token, email.
 */
fun UpdatePasswordInput.toUpdatePasswordFromResetRequestDto() = UpdatePasswordFromResetRequestDto(password, token, email)
