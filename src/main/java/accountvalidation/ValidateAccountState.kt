package accountvalidation

import androidx.compose.ui.text.input.KeyboardType
import com.evsara.shared.presentation.ui.common.views.texts.HighlightedText

/**
 * The account-validation form: the message naming the address the code went to, the code typed
 * so far and whether it is complete.
 */
data class ValidateAccountState(
    val message: HighlightedText = HighlightedText(""),
    val code: String = "",
    val codeLength: Int = 6,
    val keyboardType: KeyboardType = KeyboardType.Number,
    val isContinueEnabled: Boolean = false,
)
