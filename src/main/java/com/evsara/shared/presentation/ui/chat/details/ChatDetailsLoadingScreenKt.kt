/*
 * Draws a Material3 indeterminate CircularProgressIndicator, centered in a box that fills the
 * content area of a ScrollableToolbarScreen with no title. The preview renders it as is, since the
 * screen takes no parameters.
 */
package com.evsara.shared.presentation.ui.chat.details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen

// Chat Details Loading Screen Composable

@Composable
fun ChatDetailsLoadingScreen() {
    // A null title is passed, so no title string is supplied to the toolbar screen.
    ScrollableToolbarScreen(title = null) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
    }
}

// ----------- Previews

@Composable
@Preview
private fun ChatDetailsLoadingPreview() {
    ChatDetailsLoadingScreen()
}
