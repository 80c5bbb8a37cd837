package editprofile

import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults

/**
 * One-off effects of the edit-profile screen; None when there is nothing to show.
 */
sealed class EditProfileEffect {
    object None : EditProfileEffect()
    object GalleryClick : EditProfileEffect()
    object CameraClick : EditProfileEffect()
    object UsernameFocusChanged : EditProfileEffect()

    data class ShowPictureOptions(val hasPicture: Boolean) : EditProfileEffect()

    data class Alert(val alert: AlertDefaults) : EditProfileEffect()

    /**
     * visible is true while the picture is being removed.
     */
    data class RemovePictureDialog(val visible: Boolean) : EditProfileEffect()
}
