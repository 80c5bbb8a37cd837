package com.evsara.shared.presentation.ui.common.views.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.evsara.shared.presentation.ui.common.styles.appColors

/**
 * The shared bottom sheet's navigation icon, tinted with the AppColors iconTint.
 */
internal object BottomSheetNavigationScreenLambda1 {
    val bottomSheetNavigationContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            tint = MaterialTheme.appColors.iconTint
        )
    }
}
