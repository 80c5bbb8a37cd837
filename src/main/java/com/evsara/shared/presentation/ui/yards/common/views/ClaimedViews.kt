/*
 * Two building blocks for yards screens. ClaimedImage draws a drawable at a fixed square size.
 * StoreHeader stacks a store name in the caller's colour over two secondary buttons, one into the
 * store and one for more. Both are stateless and only forward clicks to the callbacks they
 * receive.
 */
package com.evsara.shared.presentation.ui.yards.common.views

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.title
import com.evsara.shared.presentation.ui.common.views.buttons.SecondaryButton

/** The picture of claimed yards, size wide. */
@Composable
fun ClaimedImage(size: Dp, @DrawableRes drawableId: Int) {
    // Modifier.size sets width and height to the same value, so the image is drawn in a square.
    // The null contentDescription marks it as decorative.
    Image(painter = painterResource(drawableId), contentDescription = null, modifier = Modifier.size(size))
}

/** The yards store by name, with the ways into it and into the ways to earn. */
@Composable
fun StoreHeader(color: Color, name: String, onViewStoreClick: () -> Unit, onMoreClick: () -> Unit) {
    // fillMaxWidth plus small spacing lays out the name and the button row with a small gap
    // between them.
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.small)) {
        // The colour comes from the caller rather than the theme, so each store can show its name
        // in its own colour.
        Text(text = name, color = color, style = MaterialTheme.sharedTypography.title)
        // The two buttons sit side by side, vertically centred, with a small gap between them.
        Row(horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.small), verticalAlignment = Alignment.CenterVertically) {
            SecondaryButton(onClick = onViewStoreClick, text = stringResource(R.string.Yards_ViewStoreBtn))
            SecondaryButton(onClick = onMoreClick, text = stringResource(R.string.YardsClaimed_MoreBtn))
        }
    }
}
