package customer

/**
 * The profile fields the edit screen changes.
 */
data class ProfileUpdateRequest(
    val firstName: String,
    val lastName: String,
    val phone: String,
)
