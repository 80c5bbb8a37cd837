/*
 * A stepper row that shows a count with its caption between a minus and a plus button. It keeps no
 * state of its own: each press sends quantity minus or plus one to onChange. The caller must store
 * that value and recompose with it for the number to change. The caller also sets the limits,
 * through decrementEnabled and incrementEnabled.
 */
package com.evsara.shared.presentation.ui.common.views.pickers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.AppColors
import com.evsara.shared.presentation.ui.common.styles.getSharedTypography
import com.evsara.shared.presentation.ui.common.styles.ButtonColorSet
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.texts.AppText

/**
 * Nothing here checks the range of the value sent to onChange. With quantity 0 and
 * decrementEnabled true, a tap reports -1.
 */
@Composable
fun LargeQuantityPickerLayout(modifier: Modifier = Modifier, label: String, quantity: Int, decrementEnabled: Boolean, incrementEnabled: Boolean, colors: ButtonColorSet? = MaterialTheme.sharedButtonColors.primary, decrementHighlighted: Boolean = false, incrementHighlighted: Boolean = false, onChange: (Int) -> Unit) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The lambda uses the quantity from the current composition. So two taps before the caller
        // recomposes both report the same value: from 3, both send 2.
        QuantityButton(resource = R.drawable.ic_minus_large, modifier = Modifier.size(44.dp), enabled = decrementEnabled, highlighted = decrementHighlighted, colors = colors, onClick = { onChange(quantity - 1) })
        // The fixed 94dp width keeps both buttons in place when the number gains a digit, for
        // example going from 9 to 10.
        Column(modifier = Modifier.width(94.dp).height(48.dp).padding(horizontal = 4.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            AppText(text = quantity.toString(), color = MaterialTheme.appColors.textPrimary, style = MaterialTheme.sharedTypography.titleLarge)
            AppText(text = label, color = MaterialTheme.appColors.textSecondary, style = MaterialTheme.sharedTypography.bodyMedium)
        }
        // This mirrors the minus button, sending quantity + 1, so from 3 a tap reports 4.
        QuantityButton(resource = R.drawable.ic_plus_large, modifier = Modifier.size(44.dp), enabled = incrementEnabled, highlighted = incrementHighlighted, colors = colors, onClick = { onChange(quantity + 1) })
    }
}

/**
 * The preview shows a count starting at zero, with minus disabled and plus enabled.
 */
@Preview
@Composable
private fun LargeQuantityPickerLayoutPreview() {
    LargeQuantityPickerLayout(label = "PAR", quantity = 0, decrementEnabled = false, incrementEnabled = true, decrementHighlighted = false, incrementHighlighted = false, onChange = {})
}
