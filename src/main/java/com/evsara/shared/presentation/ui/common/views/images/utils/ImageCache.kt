package com.evsara.shared.presentation.ui.common.views.images.utils

import android.content.Context
import coil.annotation.ExperimentalCoilApi
import coil.imageLoader
import coil.memory.MemoryCache
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The app image loader's caches. NetworkImage keys an image by its contentDescription, so a
 * screen that replaces a picture (the profile picture, say) drops the old one by that key.
 */
@OptIn(ExperimentalCoilApi::class)
class ImageCache @Inject constructor(@ApplicationContext private val context: Context) {

    /** Drops the image cached under key from memory and disk. */
    fun remove(key: String) {
        val imageLoader = context.imageLoader
        imageLoader.memoryCache?.remove(MemoryCache.Key(key))
        imageLoader.diskCache?.remove(key)
    }

    /** Drops the image cached under key, or every cached image when key is null. */
    fun clear(key: String?) {
        if (key != null) {
            remove(key)
            return
        }
        val imageLoader = context.imageLoader
        imageLoader.memoryCache?.clear()
        imageLoader.diskCache?.clear()
    }
}
