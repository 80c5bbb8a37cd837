package com.evsara.shared.presentation.ui.common.views.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * The secondary button on a background of its own, as the claimed sheet calls it.
 */
@Composable
fun SecondaryButton(text: String, onClick: () -> Unit, backgroundColor: Color, shape: Shape, contentPadding: PaddingValues) =
    SecondaryButton(modifier = Modifier.background(backgroundColor, shape), onClick = onClick, text = text, contentPadding = contentPadding)
