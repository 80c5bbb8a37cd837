/*
 * Holds one composable lambda in an object, so it is created once and callers reuse the same
 * instance; it draws the dots drawable tinted with the theme icon color and has no accessibility
 * description.
 */
package com.evsara.shared.presentation.ui.feed.list.views

import androidx.compose.foundation.Image
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.colors

internal object FeaturedFeedItemLayoutSingletons {
    val dotsIconLambda = @Composable {
        Image(
            painter = painterResource(id = R.drawable.ic_dots), contentDescription = null,
            colorFilter = ColorFilter.tint(color = MaterialTheme.colors.icon)

        )
    }
}
