/*
 * Holds one stored composable lambda that draws a full-width SearchTextField labelled "Filter by
 * course" with empty text and a no-op change handler, so typing changes nothing.
 */
package com.evsara.shared.presentation.ui.scoring.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evsara.shared.presentation.ui.common.views.textfields.SearchTextField

object ComposableSingletons {
    val `lambda-1`: @Composable () -> Unit = {
        SearchTextField(
            Modifier
                .fillMaxWidth(),
            text = "",
            labelTitle = "Filter by course",
            onValueChange = {},
        )
    }
}
