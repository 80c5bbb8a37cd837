/*
 * Holds one composable lambda that draws the post-score title as themed text, so callers can pass
 * it as a slot without rebuilding the text each time.
 */
package com.evsara.shared.presentation.ui.scoring.post

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.texts.AppText

internal object PostScoreComposables {

    /**
     * Passes an explicit 17.sp size along with the bodyLarge style and the theme's text colour.
     */
    val titleLambda: @Composable () -> Unit = {
        AppText(
            text = stringResource(R.string.PostScore_Title),
            textSize = 17.sp,
            textStyle = MaterialTheme.sharedTypography.bodyLarge,
            textColor = MaterialTheme.appColors.text
        )
    }
}
