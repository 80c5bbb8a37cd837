package com.evsara.shared.presentation.ui.common.styles

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import kotlin.jvm.JvmName

val MaterialTheme.sharedSpacing: SharedSpacing
    @Composable
    @ReadOnlyComposable
    @JvmName("getSharedSpacing")
    get() = sharedSpacingLocal.current

/**
 * Fallback when no provider supplies spacing: a SharedSpacing built from its default arguments.
 */
val sharedSpacingLocal: ProvidableCompositionLocal<SharedSpacing> = compositionLocalOf { SharedSpacing() }
