/*
 * Renders an order summary as four stacked texts: title, name, price and date, always in that
 * top-to-bottom order with an equal small spacer between each pair. Every text takes its style and
 * color from the shared theme accessors on MaterialTheme, so changing those theme values restyles
 * this layout without edits here.
 */
package com.evsara.shared.presentation.ui.yards.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evsara.shared.presentation.ui.common.styles.getAppColors
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.styles.getSharedTypography
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.subtitle
import com.evsara.shared.presentation.ui.common.styles.title
import com.evsara.shared.presentation.ui.common.views.texts.AppText

@Composable
fun OrderDetailsLayout(
    title: String,
    name: String,
    price: String,
    date: String
) {
    // A Column with no modifier sizes to its content, so the caller's container decides width and
    // placement.
    Column {
        AppText(
            text = title,
            style = MaterialTheme.sharedTypography.title,
            color = MaterialTheme.getAppColors().textPrimary
        )

        Spacer(Modifier.height(MaterialTheme.getSharedSpacing().small))

        // Name is the only text capped at two lines; the other three pass no maxLines limit.
        AppText(
            text = name,
            style = MaterialTheme.getSharedTypography().subtitle,
            color = MaterialTheme.getAppColors().textPrimary,
            maxLines = 2
        )

        Spacer(Modifier.height(MaterialTheme.getSharedSpacing().small))

        AppText(
            text = price,
            style = MaterialTheme.getSharedTypography().body,
            color = MaterialTheme.getAppColors().textPrimary
        )

        Spacer(Modifier.height(MaterialTheme.getSharedSpacing().small))

        // Date alone uses textSecondary, which sets it apart from the three textPrimary lines
        // above it.
        AppText(
            text = date,
            style = MaterialTheme.getSharedTypography().body,
            color = MaterialTheme.getAppColors().textSecondary
        )
    }
}
