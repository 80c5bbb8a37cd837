/*
 * Wraps the shared TextButton with the theme's shared primary button colors, so a call site passes
 * only the text, the click handler and the two state flags.
 */
package com.evsara.golfapp.presentation.commons.ui.buttons

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton

/**
 * The app's main call-to-action button; shows a spinner instead of its text while loading.
 */
@Composable
fun PrimaryButtonComposable(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
) {
    // isLoading reaches TextButton as its selected flag, while enabled is passed on separately, so
    // setting isLoading alone leaves the enabled value as the caller gave it.
    TextButton(
        modifier = modifier,
        onClick = onClick,
        text = text,
        buttonStyle = MaterialTheme.sharedButtonColors.primary,
        enabled = enabled,
        selected = isLoading,
    )
}
