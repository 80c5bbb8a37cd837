/*
 * Holds composable lambdas that are created once as object properties and shared by the
 * new-channel screen. They are an empty content slot, a right-arrow trailing image for customer
 * rows, and a standalone icon, and the two visible ones are tinted with the theme icon color.
 */
package com.evsara.golfapp.presentation.ui.chat.newchannel

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import com.evsara.golfapp.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem
import u.z2_2

internal object NewChannelComposableSingletons {
    /**
     * Empty content, for slots that must be filled but should draw nothing.
     */
    val lambda1: @Composable () -> Unit = {}

    /**
     * The CustomerItem argument is ignored, so every row gets the same arrow.
     */
    val lambda2: @Composable (CustomerItem) -> Unit = {
        Image(
            painter = painterResource(
                id = R.drawable.ic_right_arrow_small
            ),
            contentDescription = null,
            colorFilter = ColorFilter.tint(
                color = MaterialTheme.appColors.iconColor
            )
        )
    }

    /**
     * A null content description marks the icon as decorative for accessibility services.
     */
    val lambda3: @Composable () -> Unit = {
        Icon(
            imageVector = z2_2.a(o.a_2.b_2.a),
            contentDescription = null,
            tint = MaterialTheme.appColors.iconColor
        )
    }
}
