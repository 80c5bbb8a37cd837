package signup

import com.evsara.shared.presentation.ui.profile.views.ProfileImage
import com.evsara.shared.repository.common.utils.LegalUrls
import giveaway.model.InputFieldViewData

/**
 * The create-account form. isSignUp: no verification code came with the email, so a password is
 * asked for and sent.
 */
data class UiState(
    val firstName: InputFieldViewData = InputFieldViewData(""),
    val lastName: InputFieldViewData = InputFieldViewData(""),
    val password: InputFieldViewData = InputFieldViewData(""),
    val passwordVisible: Boolean = false,
    val isSignUp: Boolean = false,
    val profileImage: ProfileImage = ProfileImage.Placeholder,
    val termsAnnotation: String = LegalUrls.getTermsOfServiceUrl(),
    val privacyAnnotation: String = LegalUrls.getPrivacyPolicyUrl(),
)
