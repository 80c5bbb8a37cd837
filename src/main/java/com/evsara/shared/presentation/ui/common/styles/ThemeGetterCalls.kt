package com.evsara.shared.presentation.ui.common.styles

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/*
 * The theme values for callers that pass the theme as an argument: getX(MaterialTheme). Their own
 * file, as the functions in ThemeGetters have the same JVM signatures.
 */

@Composable
@ReadOnlyComposable
fun getSharedSpacing(theme: MaterialTheme): SharedSpacing = theme.sharedSpacing

@Composable
@ReadOnlyComposable
fun getSharedTypography(theme: MaterialTheme): Typography = theme.sharedTypography

@Composable
@ReadOnlyComposable
fun getSharedColors(theme: MaterialTheme): AppColors = theme.appColors

@Composable
@ReadOnlyComposable
fun getAppColors(theme: MaterialTheme): AppColors = theme.appColors

@Composable
@ReadOnlyComposable
fun getSharedDimens(theme: MaterialTheme): AppDimens = theme.appDimens
