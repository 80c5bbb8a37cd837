/*
 * Lays out a summary of a giveaway entry in one vertically centred row, with the image first, the
 * text after it and medium spacing between them.
 */
package com.evsara.shared.presentation.ui.giveaway.common.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.theme.colorWhite
import com.evsara.shared.presentation.ui.common.views.images.NetworkImageWithPlaceholder

/**
 * The giveaway entered, as its product image beside its name; a blank image leaves only the name.
 */
@Composable
internal fun EntryInfo(entryData: String, heroIcon: String) {
    // The row takes the full width, and vertical centring lines the text up with the middle of the
    // image.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Blank covers both empty and whitespace-only URLs, so for " " no image slot is drawn and
        // the text starts at the row's edge.
        if (heroIcon.isNotBlank()) {
            NetworkImageWithPlaceholder(
                modifier = Modifier.size(56.dp),
                url = heroIcon,
                shape = RoundedCornerShape(8.dp),
            )
        }
        // The text colour is fixed to white instead of coming from the theme.
        Text(
            text = entryData,
            style = MaterialTheme.sharedTypography.body,
            color = colorWhite,
        )
    }
}
