package com.evsara.shared.presentation.ui.common.styles

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The sizes of the app's components (its buttons among them), as the redeem sheet reads them. */
@Composable
@ReadOnlyComposable
fun MaterialTheme.getComponentSizes(): AppDimens = appDimens
