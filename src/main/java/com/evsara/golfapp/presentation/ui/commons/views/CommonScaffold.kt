package com.evsara.golfapp.presentation.ui.commons.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.evsara.shared.presentation.ui.common.styles.appColors

/**
 * The frame of a main-screen tab: fills the space the main screen gives it with the background
 * colour and lays the tab's content over it.
 */
@Composable
fun CommonScaffold(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.appColors.background,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(modifier = modifier.fillMaxSize().background(backgroundColor), content = content)
}
