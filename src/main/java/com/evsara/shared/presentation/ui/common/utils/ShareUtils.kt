package com.evsara.shared.presentation.ui.common.utils

import android.content.Context
import android.content.Intent

/**
 * Opens the system share sheet for plain text; title, when given, heads the chooser.
 */
fun Context.shareText(text: String, title: String? = null) {
    val send = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
