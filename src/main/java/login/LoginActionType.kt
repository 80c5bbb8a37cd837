package login

/**
 * What an entered email has to do next to sign on. value is the code the backend sends and the
 * step the onboarding store keeps between launches.
 */
enum class LoginActionType(val value: Int) {
    CREATE_ACCOUNT(1),
    VALIDATE_EMAIL_OR_CREATE_ACCOUNT(2),
    VALIDATE_EMAIL_OR_CREATE_PASSWORD(3),
    SIGN_IN(4);

    companion object {
        /**
         * Null or unknown codes give null.
         */
        fun fromValue(value: Int?): LoginActionType? = entries.find { it.value == value }
    }
}
