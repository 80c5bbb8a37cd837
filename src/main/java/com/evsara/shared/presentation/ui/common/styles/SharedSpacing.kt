/*
 * Holds a fixed scale of spacing values in one immutable data class and hands it to composables
 * through a composition local. Every alias property and function on the class reads one of the
 * constructor values at call time, so a copy that changes a base value moves all its aliases with
 * it. The MaterialTheme extensions and the bare top-level getter all end in
 * sharedSpacingLocal.current, which yields a default SharedSpacing() unless an enclosing
 * CompositionLocalProvider supplies another.
 */
package com.evsara.shared.presentation.ui.common.styles

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.jvm.JvmName

/**
 * The app's spacing scale and the paddings built on it.
 */
@Immutable
data class SharedSpacing(
    val extraSmall: Dp = 4.dp,
    val small: Dp = 8.dp,
    val medium: Dp = 16.dp,
    val large: Dp = 24.dp,
    val extraLarge: Dp = 32.dp,
    val horizontal: Dp = 16.dp,
    val vertical: Dp = 12.dp,
    val horizontalPadding: Dp = 16.dp,
    val verticalPadding: Dp = 16.dp,
    val sectionGap: Dp = 24.dp,
    val buttonTextPadding: Dp = 8.dp,
) {
    /** The callers' other names for the steps above. */
    val s: Dp get() = small
    /**
     * Aliases are computed getters, not constructor values, so the data class's equals, hashCode,
     * copy and toString see only the eleven constructor values; copy(medium = 20.dp) makes m, md,
     * p4, top and defaultSpacing all 20.dp.
     */
    val m: Dp get() = medium
    val md: Dp get() = medium
    val regular: Dp get() = medium
    val standard: Dp get() = medium
    val spacingExtraSmall: Dp get() = extraSmall
    val spacingSmall: Dp get() = small
    val spacingMedium: Dp get() = medium
    val spacingLarge: Dp get() = large
    val largeSpacing: Dp get() = large
    val defaultSpacing: Dp get() = medium
    val itemSpacing: Dp get() = small
    val contentSpacing: Dp get() = medium
    val innerSpacing: Dp get() = small
    val buttonGap: Dp get() = small
    val titleBottomGap: Dp get() = small
    val headerSpacing: Dp get() = medium
    val buttonSpacing: Dp get() = medium
    val top: Dp get() = medium
    val bottomSpacing: Dp get() = large
    /**
     * verticalSpacing and p3 follow vertical (12.dp by default), while top follows medium (16.dp).
     */
    val verticalSpacing: Dp get() = vertical
    val p3: Dp get() = vertical
    val p4: Dp get() = medium
    /**
     * Padding aliases follow horizontalPadding and verticalPadding, not horizontal and vertical:
     * copy(horizontal = 20.dp) leaves contentPadding at 16.dp, while copy(horizontalPadding =
     * 20.dp) moves contentPadding, screenPadding, screenEndPadding and toolbarHorizontal to 20.dp.
     */
    val toolbarHorizontal: Dp get() = horizontalPadding
    val textSpacing: Dp get() = small
    val contentPadding: Dp get() = horizontalPadding
    val screenPadding: Dp get() = horizontalPadding
    val screenEndPadding: Dp get() = horizontalPadding
    val topPadding: Dp get() = verticalPadding
    val bottomPadding: Dp get() = verticalPadding
    val bottom: Dp get() = verticalPadding
    val section: Dp get() = sectionGap
    val sectionSpacing: Dp get() = sectionGap
    val sectionBottom: Dp get() = sectionGap
    val contentGap: Dp get() = sectionGap

    /**
     * The function forms return the same values as the properties; small() and the property small
     * can share a name because Kotlin tells them apart by the call parentheses.
     */
    fun small(): Dp = small
    fun medium(): Dp = medium
    fun large(): Dp = large
    fun spaceSmall(): Dp = small
    fun spaceMedium(): Dp = medium
    fun spaceLarge(): Dp = large
    fun spaceXLarge(): Dp = extraLarge
}

val MaterialTheme.sharedSpacing: SharedSpacing
    @Composable
    @ReadOnlyComposable
    @JvmName("getSharedSpacing")
    get() = sharedSpacingLocal.current

/**
 * spacing and appSpacing both resolve to sharedSpacingLocal.current, the same object sharedSpacing
 * returns.
 */
val MaterialTheme.spacing: SharedSpacing
    @Composable
    @ReadOnlyComposable
    get() = sharedSpacing

val MaterialTheme.appSpacing: SharedSpacing
    @Composable
    @ReadOnlyComposable
    get() = sharedSpacing

/**
 * The same spacing, read without naming MaterialTheme.
 */
val sharedSpacing: SharedSpacing
    @Composable
    @ReadOnlyComposable
    get() = MaterialTheme.sharedSpacing

/**
 * compositionLocalOf tracks reads, so providing a new SharedSpacing recomposes only the
 * composables that read it; the lambda builds the default-valued instance for reads with no
 * provider above them.
 */
val sharedSpacingLocal: ProvidableCompositionLocal<SharedSpacing> = compositionLocalOf { SharedSpacing() }
