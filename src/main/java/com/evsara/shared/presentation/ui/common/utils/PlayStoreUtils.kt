package com.evsara.shared.presentation.ui.common.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the store page of packageName in the Play Store app, or in the browser when the store app
 * is missing.
 */
fun Context.openInPlayStore(packageName: String) {
    try {
        startActivity(intent("market://details?id=$packageName"))
    } catch (e: ActivityNotFoundException) {
        startActivity(intent("https://play.google.com/store/apps/details?id=$packageName"))
    }
}

private fun intent(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
