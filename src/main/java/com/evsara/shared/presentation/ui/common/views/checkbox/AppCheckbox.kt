/*
 * Draws two selection marks as bordered boxes coloured from MaterialTheme.appColors: primary when
 * on, textSecondary when off. Neither handles clicks or keeps state, so the caller passes checked
 * or selected and recomposes the mark when it changes.
 */
package com.evsara.shared.presentation.ui.common.views.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.views.checkmarks.CheckmarkIcon

/**
 * A square check box that only shows checked; the row around it takes the clicks.
 */
@Composable
fun AppCheckbox(checked: Boolean, modifier: Modifier = Modifier) {
    val shape = RoundedCornerShape(4.dp)
    Box(
        modifier = modifier
            .size(22.dp)
            .border(1.dp, if (checked) MaterialTheme.appColors.primary else MaterialTheme.appColors.textSecondary, shape),
        contentAlignment = Alignment.Center,
    ) {
        // The 14dp mark is centred in the 22dp box, which leaves 4dp on each side.
        if (checked) CheckmarkIcon(size = 14.dp)
    }
}

/**
 * A round radio mark that only shows selected; the row around it takes the clicks.
 */
@Composable
fun CustomRadioButton(selected: Boolean, modifier: Modifier = Modifier) {
    // Padding comes after border, so the ring is drawn at the full 22dp edge and only the content
    // shrinks: 22 − 2 × 5 leaves 12dp.
    Box(
        modifier = modifier
            .size(22.dp)
            .border(1.dp, if (selected) MaterialTheme.appColors.primary else MaterialTheme.appColors.textSecondary, CircleShape)
            .padding(5.dp),
    ) {
        // The 12dp dot exactly fills the space the padding leaves, so it needs no alignment.
        if (selected) Box(modifier = Modifier.size(12.dp).background(MaterialTheme.appColors.primary, CircleShape))
    }
}
