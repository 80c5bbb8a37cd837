package customer

/**
 * The signed-in customer's profile.
 */
data class CustomerInfo(
    val guid: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val postalCode: String,
    val phone: String,
    val pictureUrl: String,
    val isAdmin: Boolean,
    val isValidated: Boolean,
    val username: String,
    val yards: Int,
    val creditCardProcessorType: Int,
    val creditCardProcessorMetadata: String,
    val tokenBankId: Int,
) {
    /**
     * A username can be chosen once: the field stays editable only while none is set.
     */
    val isUsernameEditable: Boolean
        get() = username.isBlank()
}
