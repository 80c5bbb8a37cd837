package com.evsara.shared.presentation.ui.yards.common.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R

/**
 * The yards icon that leads yards messages (the reward alert places it before its text).
 */
@Composable
fun Spacer(modifier: Modifier = Modifier, size: Dp = 40.dp) {
    Image(
        painter = painterResource(R.drawable.ic_yards),
        contentDescription = null,
        modifier = modifier.size(size),
    )
}
