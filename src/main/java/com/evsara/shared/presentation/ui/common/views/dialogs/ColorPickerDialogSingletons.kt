/*
 * Holds one shared composable that draws the palette icon, tinted with the app theme's icon color
 * and given no content description, so accessibility services treat it as decorative.
 */
package com.evsara.shared.presentation.ui.common.views.dialogs

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors

internal object ColorPickerDialogSingletons {
    // Palette icon shown by the color picker dialog
    val content: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_palette),
            contentDescription = null,
            tint = MaterialTheme.appColors.iconTint
        )
    }
}
