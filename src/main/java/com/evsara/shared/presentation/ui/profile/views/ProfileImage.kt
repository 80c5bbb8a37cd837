package com.evsara.shared.presentation.ui.profile.views

import android.graphics.Bitmap

/**
 * The picture a profile shows: the placeholder, or a bitmap the user picked (changed: not saved yet).
 */
sealed class ProfileImage {
    object Placeholder : ProfileImage()

    data class ProfileImageBitmap(val bitmap: Bitmap, val changed: Boolean) : ProfileImage()
}
