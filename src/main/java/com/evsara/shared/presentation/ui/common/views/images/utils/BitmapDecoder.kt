package com.evsara.shared.presentation.ui.common.views.images.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Decodes pictures picked or taken by the customer, scaled down so that neither side is longer
 * than maxSize pixels. Returns null when the picture can't be read or decoded.
 */
object BitmapDecoder {

    /** The picture in the file at path. */
    fun decode(path: String?, maxSize: Int): Bitmap? {
        if (path == null) return null
        return decodeScaled(maxSize) { options -> BitmapFactory.decodeFile(path, options) }
    }

    /** The picture behind a content or file uri. */
    fun decode(context: Context, uri: Uri?, maxSize: Int): Bitmap? {
        if (uri == null) return null
        return decodeScaled(maxSize) { options ->
            runCatching {
                context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            }.getOrNull()
        }
    }

    /**
     * Reads the bounds first, decodes with the largest power-of-two sample size that keeps the
     * long side at least maxSize, then scales the rest of the way.
     */
    private fun decodeScaled(maxSize: Int, decode: (BitmapFactory.Options) -> Bitmap?): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        decode(bounds)
        val longSide = max(bounds.outWidth, bounds.outHeight)
        if (longSide <= 0) return null
        var sampleSize = 1
        while (longSide / (sampleSize * 2) >= maxSize) sampleSize *= 2
        val bitmap = decode(BitmapFactory.Options().apply { inSampleSize = sampleSize }) ?: return null
        val decodedLongSide = max(bitmap.width, bitmap.height)
        if (decodedLongSide <= maxSize) return bitmap
        val scale = maxSize.toFloat() / decodedLongSide
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).roundToInt(), (bitmap.height * scale).roundToInt(), true)
    }
}
