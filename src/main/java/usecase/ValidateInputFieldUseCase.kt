/*
 * Validates one field's text by its FieldType and returns Valid or a ValidationError holding a
 * localized message. The rule and the message come from two whens over the same type, so a new
 * FieldType needs a branch in each.
 */
package usecase

import android.util.Patterns
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import javax.inject.Inject
import validation.FieldType
import validation.ValidationResult

/**
 * Checks one input field's text against the rule for its type; the error carries the message to
 * show under the field.
 */
class ValidateInputFieldUseCase @Inject constructor(
    private val resourceProvider: ResourceProvider,
) {

    fun execute(value: String, type: FieldType): ValidationResult {
        // Trimming lets surrounding spaces pass every check but the password; a name of only
        // spaces is empty and fails.
        val text = value.trim()
        val isValid = when (type) {
            FieldType.EMAIL -> Patterns.EMAIL_ADDRESS.matcher(text).matches()
            // The password uses the untrimmed value, so spaces count toward the eight characters.
            FieldType.PASSWORD -> value.length >= MIN_PASSWORD_LENGTH
            FieldType.PHONE -> Patterns.PHONE.matcher(text).matches()
            FieldType.FIRST_NAME, FieldType.LAST_NAME -> text.isNotEmpty()
            // matches needs the whole text to fit: "pat.lee_1" passes, while "ab" and "pat lee"
            // fail.
            FieldType.USERNAME -> USERNAME.matches(text)
            FieldType.POSTAL_CODE -> POSTAL_CODE.matches(text)
        }
        if (isValid) return ValidationResult.Valid
        val message = when (type) {
            FieldType.EMAIL -> R.string.General_InvalidEmailError
            FieldType.PASSWORD -> R.string.General_PasswordError
            FieldType.PHONE -> R.string.General_InvalidPhoneError
            FieldType.FIRST_NAME, FieldType.LAST_NAME -> R.string.General_InvalidValue
            FieldType.USERNAME -> R.string.General_InvalidUsername
            FieldType.POSTAL_CODE -> R.string.General_InvalidPostalCode
        }
        return ValidationResult.ValidationError(resourceProvider.getString(message))
    }

    private companion object {
        const val MIN_PASSWORD_LENGTH = 8
        val USERNAME = Regex("[A-Za-z0-9._]{3,30}")
        val POSTAL_CODE = Regex("[A-Za-z0-9][A-Za-z0-9 -]{1,9}")
    }
}
