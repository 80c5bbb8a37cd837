package com.evsara.shared.presentation.ui.common.views.buttons

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evsara.shared.presentation.ui.common.styles.ButtonColorSet
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors

/**
 * The text button as the send feedback layout and the redeem sheet call it: its colours and whether
 * its action is running (shown as the selected state, as the primary button does).
 */
@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    colors: ButtonColorSet,
    enabled: Boolean = true,
    isLoading: Boolean,
) = TextButton(modifier = modifier, onClick = onClick, text = text, buttonStyle = colors, enabled = enabled, selected = isLoading)

/** The text button in the primary colours, as the claimed sheet calls it. */
@Composable
fun TextButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) =
    TextButton(modifier = modifier, onClick = onClick, text = text, buttonStyle = MaterialTheme.sharedButtonColors.primary)
