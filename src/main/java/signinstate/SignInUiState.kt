package signinstate

import com.evsara.shared.presentation.ui.common.views.texts.HighlightedText
import giveaway.model.InputFieldViewData

/**
 * The sign-in form: the subtitle naming the email, and the password field.
 */
data class SignInUiState(
    val subtitle: HighlightedText = HighlightedText(""),
    val passwordField: InputFieldViewData = InputFieldViewData(""),
    val passwordVisible: Boolean = false,
)
