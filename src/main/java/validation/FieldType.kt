package validation

/**
 * The kinds of input field ValidateInputFieldUseCase knows how to check.
 */
enum class FieldType {
    EMAIL,
    PASSWORD,
    PHONE,
    FIRST_NAME,
    LAST_NAME,
    USERNAME,
    POSTAL_CODE,
}
