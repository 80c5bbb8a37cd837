/*
 * Provides composable lambdas for the round screen; the title lambda resolves the round title
 * string during composition and hands it to the shared toolbar title layout.
 */
package com.evsara.shared.presentation.ui.scoring.round

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.views.screens.ToolbarTitleLayout

internal object RoundScreenComposables {

    val roundTitle: @Composable () -> Unit = {
        ToolbarTitleLayout(stringResource(R.string.Scoring_Round_Title))
    }

    val roundLambda2: @Composable () -> Unit = {
    }

    val roundLambda3: @Composable () -> Unit = {
    }
}
