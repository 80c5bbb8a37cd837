package accountui

/**
 * The account screen's state: text is the app version line, e.g. "v1.2.0 (build 45)".
 */
data class AccountUiState(val text: String = "")
