package validation

sealed class ValidationResult {
    object Valid : ValidationResult()

    /**
     * message is the text shown under the field.
     */
    data class ValidationError(val message: String) : ValidationResult()
}
