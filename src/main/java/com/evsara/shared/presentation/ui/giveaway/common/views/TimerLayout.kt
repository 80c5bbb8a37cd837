package com.evsara.shared.presentation.ui.giveaway.common.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.theme.colorAccentThree
import com.evsara.shared.presentation.ui.common.theme.colorWhite
import timer.GiveawayTimer

/**
 * The time left of a giveaway in a rounded badge, red when it ends within a day. outerPadding
 * places the badge, innerPadding spaces the text inside it.
 */
@Composable
fun TimerLayout(
    timer: GiveawayTimer,
    outerPadding: PaddingValues,
    innerPadding: PaddingValues,
    textStyle: TextStyle,
) {
    Box(
        modifier = Modifier
            .padding(outerPadding)
            .background(
                if (timer.isEndingSoon) colorAccentThree else MaterialTheme.appColors.primary,
                RoundedCornerShape(16.dp)
            )
            .padding(innerPadding)
    ) {
        Text(text = timer.time, style = textStyle, color = colorWhite)
    }
}
