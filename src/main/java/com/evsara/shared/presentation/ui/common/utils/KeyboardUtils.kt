/*
 * Adapts bottom content to the soft keyboard by reading the IME window inset.
 * BottomContentKeyboardPaddingHandler calls isKeyboardVisible on each composition and picks its
 * bottom padding from the answer. isKeyboardVisibleAsState exposes the same check as a State.
 */
package com.evsara.shared.presentation.ui.common.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.ui.common.styles.AppColors
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing

@Composable
fun BottomContentKeyboardPaddingHandler(
    backgroundColor: Color = MaterialTheme.appColors.background,
    padding: Dp = getSharedSpacing(MaterialTheme).medium,
    contentPadding: PaddingValues = PaddingValues(
        start = padding, top = 0.dp, end = padding,
        bottom = getSharedSpacing(MaterialTheme).large
    ),
    bottomContent: @Composable BoxScope.() -> Unit
) {
    val keyboardVisible = isKeyboardVisible()

    // Use a smaller bottom padding while the keyboard is shown
    val dynamicPadding = if (keyboardVisible) {
        // While the keyboard shows, the caller's contentPadding is ignored in full. This value is
        // built from padding alone, with the medium spacing at the bottom.
        PaddingValues(
            start = padding, top = 0.dp, end = padding,
            bottom = getSharedSpacing(MaterialTheme).medium
        )
    } else {
        // With the default argument this is horizontal padding with the large spacing at the
        // bottom.
        contentPadding
    }

    Box(
        modifier = Modifier
            .background(backgroundColor)
            .fillMaxWidth()
            .padding(dynamicPadding),
        contentAlignment = Alignment.BottomStart,
    ) {
        bottomContent()
    }
}

@Composable
fun isKeyboardVisible(): Boolean {
    // Bottom IME inset converted to pixels with the current density. Any value above zero counts
    // as visible.
    return WindowInsets.ime.getBottom(LocalDensity.current) > 0
}

@Composable
fun isKeyboardVisibleAsState(): State<Boolean> {
    // rememberUpdatedState keeps one State object across recompositions and writes the newest
    // check into it. Readers holding that State, such as running effects, see the current value
    // without being restarted.
    return rememberUpdatedState(newValue = isKeyboardVisible())
}
