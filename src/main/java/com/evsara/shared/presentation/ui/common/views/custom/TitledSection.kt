/*
 * Wraps the caller's content in a full-width column headed by a title, in the title style and
 * primary text colour. A fixed small gap separates the title from the content.
 */
package com.evsara.shared.presentation.ui.common.views.custom

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.titleStyle
import com.evsara.shared.presentation.ui.common.views.texts.AppText

/**
 * A section of a screen: its title, then its content below a small gap.
 */
@Composable
fun TitledSection(
    title: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The caller's modifier comes before fillMaxWidth, so any width limit it sets still applies,
    // and the section fills whatever width is left.
    Column(modifier = modifier.fillMaxWidth()) {
        AppText(
            text = title,
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.sharedTypography.titleStyle,
        )
        Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.small))
        // The content is placed straight into the Column, so its own top-level children stack
        // below the title unless it wraps them in another layout.
        content()
    }
}
