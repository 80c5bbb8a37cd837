package com.evsara.shared.presentation.ui.feed.newpost.models

/**
 * The dialog, picker or progress the post form shows; Hide shows nothing.
 */
sealed class NewFeedPostEventState {
    data object Hide : NewFeedPostEventState()

    /** Choose between camera and gallery. */
    data object PhotoOptionsDialog : NewFeedPostEventState()

    /** Edit or delete the picture with this id. */
    data class PhotoOptions(val index: Int) : NewFeedPostEventState()

    data object ImagePicker : NewFeedPostEventState()

    data object PicturesPicker : NewFeedPostEventState()

    data class CropPictures(val pictures: List<PostPicture>) : NewFeedPostEventState()

    data class MaxPictureCountReached(val count: Int) : NewFeedPostEventState()

    data object UploadError : NewFeedPostEventState()

    /** Pictures of an existing post are being uploaded or removed. */
    data object Processing : NewFeedPostEventState()
}
