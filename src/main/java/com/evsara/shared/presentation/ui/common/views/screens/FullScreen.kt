/*
 * Hosts composable content in its own full-screen window. A FullScreenLayout is built once and
 * linked to this composition's context, then added to the window manager on entry and disposed on
 * leave.
 */
package com.evsara.shared.presentation.ui.common.views.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalView
import java.util.UUID

@Composable
fun FullScreen(softInputMode: Int? = null, content: @Composable () -> Unit) {
    val view = LocalView.current
    val compositionContext = rememberCompositionContext()
    // Read through state so that recompositions passing a new lambda reach the window without
    // rebuilding the layout.
    val currentContent by rememberUpdatedState(content)
    // Saved across recreation so the layout's saveable-state key stays stable.
    val uuid = rememberSaveable { UUID.randomUUID() }
    val fullScreenLayout = remember {
        FullScreenLayout(view, uuid, softInputMode).apply {
            attach(compositionContext) {
                currentContent()
            }
        }
    }

    DisposableEffect(fullScreenLayout) {
        fullScreenLayout.addToWindow()
        onDispose {
            fullScreenLayout.dispose()
        }
    }
}
