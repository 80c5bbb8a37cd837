/*
 * Supplies the round toolbar's slot contents: a title built from the round title string through
 * the shared toolbar title layout, and a close icon.
 */
package com.evsara.shared.presentation.ui.scoring.round.views

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.views.screens.ToolbarTitleLayout

internal object RoundToolbarLayoutComposables {

    val toolbarTitle: @Composable () -> Unit = {
        ToolbarTitleLayout(stringResource(R.string.Scoring_Round_Title))
    }

    /**
     * Draws the ic_x drawable tinted with the theme text colour; because contentDescription is
     * null, the icon has no label of its own.
     */
    val toolbarCloseIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_x),
            contentDescription = null,
            tint = MaterialTheme.appColors.text
        )
    }
}
