package com.evsara.shared.presentation.ui.profile.views

import android.graphics.Bitmap

/**
 * The picture a profile shows: the placeholder, a bitmap the user picked (changed: not saved yet), or a stored picture.
 */
sealed class ProfileImage {
    object Placeholder : ProfileImage()

    data class ProfileImageBitmap(val bitmap: Bitmap, val changed: Boolean) : ProfileImage()

    /**
     * A stored picture at url, cached under key; defaultPictureBitmap is shown while it loads.
     */
    data class Url(val url: String, val defaultPictureBitmap: Bitmap?, val key: String) : ProfileImage()
}
