package networkservice.analytics

/**
 * Which request bodies lose which keys before a failed call is reported: credentials never leave
 * the device in an error report.
 */
object SanitizationRules {
    fun urlFragments(): List<String> = listOf("Login", "Account", "Password", "ValidateCode")

    fun bodyKeys(): List<String> = listOf(
        "password",
        "passwordConfirmation",
        "currentPassword",
        "newPassword",
        "code",
        "token",
        "AuthentificationToken",
    )
}
