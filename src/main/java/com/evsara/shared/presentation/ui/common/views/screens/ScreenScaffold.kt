package com.evsara.shared.presentation.ui.common.views.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evsara.shared.presentation.ui.common.styles.appColors

/** A full screen: its toolbar on top, the content filling the rest. */
@Composable
fun ScreenScaffold(
    toolbarContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.appColors.screenBackground)) {
        toolbarContent()
        Box(modifier = Modifier.weight(1f)) { content() }
    }
}
