package com.evsara.shared.presentation.ui.common.views.images.utils

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream
import javax.inject.Inject

/**
 * Turns pictures into what the backend takes.
 */
class BitmapUtils @Inject constructor() {

    /** The bitmap as a base64 JPEG, without line breaks. */
    fun toBase64(bitmap: Bitmap): String {
        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes)
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    }
}
