package editprofile

import com.evsara.shared.presentation.ui.profile.views.ProfileImage
import giveaway.model.InputFieldViewData

/**
 * The edit-profile form. Initial until the customer's profile has loaded; username is null when
 * the account has none.
 */
sealed class EditProfileState {
    object Initial : EditProfileState()

    data class Content(
        val image: ProfileImage,
        val customerId: String,
        val username: InputFieldViewData?,
        val firstName: InputFieldViewData,
        val lastName: InputFieldViewData,
        val email: InputFieldViewData,
        val phone: InputFieldViewData,
        val isSaveEnabled: Boolean,
    ) : EditProfileState()
}
