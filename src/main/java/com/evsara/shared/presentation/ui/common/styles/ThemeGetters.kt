package com.evsara.shared.presentation.ui.common.styles

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/*
 * The theme values as functions, for callers that call them as MaterialTheme.getX(). They sit in
 * their own file because the properties they call carry the same JVM names.
 */

@Composable
@ReadOnlyComposable
fun MaterialTheme.getSharedSpacing(): SharedSpacing = sharedSpacing

@Composable
@ReadOnlyComposable
fun MaterialTheme.getSharedTypography(): Typography = sharedTypography

@Composable
@ReadOnlyComposable
fun MaterialTheme.getSharedColors(): AppColors = appColors

@Composable
@ReadOnlyComposable
fun MaterialTheme.getAppColors(): AppColors = appColors

@Composable
@ReadOnlyComposable
fun MaterialTheme.getSharedButtonColors(): SharedButtonColors = sharedButtonColors

@Composable
@ReadOnlyComposable
fun MaterialTheme.getButtonColors(): SharedButtonColors = sharedButtonColors

@Composable
@ReadOnlyComposable
fun MaterialTheme.getSharedDimens(): AppDimens = appDimens

@Composable
@ReadOnlyComposable
fun MaterialTheme.getAppDimens(): AppDimens = appDimens
