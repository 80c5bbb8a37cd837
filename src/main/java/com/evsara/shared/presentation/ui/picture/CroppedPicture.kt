package com.evsara.shared.presentation.ui.picture

import android.graphics.Bitmap
import com.evsara.shared.presentation.ui.feed.newpost.models.PostPicture

/**
 * The result of cropping one picture: the cropped picture, the original bitmap it was cut from
 * (kept so it can be cropped again), and whether the user changed the crop.
 */
data class CroppedPicture(
    val picture: PostPicture,
    val bitmap: Bitmap,
    val isHandled: Boolean,
)
