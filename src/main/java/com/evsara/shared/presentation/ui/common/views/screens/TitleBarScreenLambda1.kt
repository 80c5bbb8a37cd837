package com.evsara.shared.presentation.ui.common.views.screens

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors

/**
 * The title bar screen's close icon: the ic_x drawable tinted with the AppColors iconTint.
 */
internal object TitleBarScreenLambda1 {
    val titleBarScreenContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_x),
            contentDescription = null,
            tint = MaterialTheme.appColors.iconTint
        )
    }
}
