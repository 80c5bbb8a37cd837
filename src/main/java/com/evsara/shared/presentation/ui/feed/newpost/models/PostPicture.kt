package com.evsara.shared.presentation.ui.feed.newpost.models

import android.graphics.Bitmap

/**
 * A picture of a post being written: Remote is already on the server, Local only on the device.
 * Ids are 1-based positions given when the picture was added.
 */
sealed class PostPicture {
    abstract val id: Int

    data class Remote(override val id: Int, val url: String) : PostPicture()

    data class Local(override val id: Int, val bitmap: Bitmap) : PostPicture()
}
