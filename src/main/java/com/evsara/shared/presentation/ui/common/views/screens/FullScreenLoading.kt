/*
 * Shows a loading overlay through FullScreen: a separate full-screen window holding a background
 * layer in the given color, with a loading indicator centred on top.
 */
package com.evsara.shared.presentation.ui.common.views.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.evsara.shared.presentation.ui.common.theme.AppColors
import com.evsara.shared.presentation.ui.common.theme.colorScrim
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.utils.ScrimBackgroundLayout

@Composable
fun FullScreenLoading(backgroundColor: Color = colorScrim) {
    FullScreen {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Placed before the indicator, so the Box draws the indicator over this layer.
            ScrimBackgroundLayout(modifier = Modifier.background(backgroundColor))

            LoadingIndicator(true)
        }
    }
}
