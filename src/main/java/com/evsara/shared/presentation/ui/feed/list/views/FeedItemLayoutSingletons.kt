/*
 * Keeps one shared composable that paints the dots drawable as an Image tinted with the theme's
 * icon color; the null content description leaves it unlabeled for accessibility services.
 */
package com.evsara.shared.presentation.ui.feed.list.views

import androidx.compose.foundation.Image
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.colors

internal object FeedItemLayoutSingletons {
    val dotsIconLambda = @Composable {
        Image(
            painter = painterResource(id = R.drawable.ic_dots), contentDescription = null,
            colorFilter = ColorFilter.tint(color = MaterialTheme.colors.icon)

        )
    }
}
