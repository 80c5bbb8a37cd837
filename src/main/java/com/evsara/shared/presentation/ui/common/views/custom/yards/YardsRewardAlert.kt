/*
 * Shows a bordered reward card with a formatted title, an optional description, two action buttons
 * and a close icon, and hides it on its own after a fixed delay. YardsRewardAlert keeps a
 * remembered visibility flag that drives AnimatedVisibility. AlertLayout only draws the card and
 * passes clicks up to the caller. The close icon and the timer both set the flag to false before
 * calling onDismiss. The timer checks the flag first, so it does not dismiss again after a
 * close-icon tap.
 */
package com.evsara.shared.presentation.ui.common.views.custom.yards

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.buttonText
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedColors
import com.evsara.shared.presentation.ui.common.styles.sharedDimens
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.title
import com.evsara.shared.presentation.ui.common.utils.noRippleClickable
import com.evsara.shared.presentation.ui.common.views.buttons.SecondaryButton
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.yards.common.views.Spacer as YardsSpacer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Stateless card layout: the amount is the format argument of a string resource, the description
 * is left out when blank, and every click goes straight to the caller.
 */
@Composable
private fun AlertLayout(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    onStoreClick: () -> Unit,
    onMoreClick: () -> Unit,
    onDismiss: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.sharedColors.background, shape = RoundedCornerShape(MaterialTheme.sharedDimens.radius))
            .border(1.dp, color = MaterialTheme.sharedColors.border, shape = RoundedCornerShape(MaterialTheme.sharedDimens.radius))
            .padding(MaterialTheme.sharedSpacing.medium)
    ) {
        YardsSpacer()
        Spacer(modifier = Modifier.width(MaterialTheme.sharedSpacing.large))
        // Weight 1 gives the text column all the width left after the leading spacer and the
        // trailing close icon.
        Column(
            modifier = Modifier.weight(1.0f),
            verticalArrangement = Arrangement.Top
        ) {
            AppText(
                text = stringResource(R.string.YardsAlert_Title, title),
                color = MaterialTheme.sharedColors.text,
                style= MaterialTheme.sharedTypography.title
            )
            // Blank or whitespace-only descriptions skip both the text and its 4dp gap, so the
            // title sits right above the footer spacing.
            if (description.isNotBlank()) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = description,
                    color = MaterialTheme.sharedColors.text,
                    style= MaterialTheme.sharedTypography.body
                )
            }
            Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.medium))
            // Footer
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both buttons have weight 1, so after the medium spacer each takes half of the
                // row's remaining width.
                TextButton(
                    modifier = Modifier.weight(1.0f),
                    onClick = onStoreClick,
                    text = stringResource(R.string.YardsAlert_StoreBtn),
                    buttonStyle = MaterialTheme.sharedButtonColors.primary,
                    textStyle= MaterialTheme.sharedTypography.buttonText
                )
                Spacer(modifier = Modifier.width(MaterialTheme.sharedSpacing.medium))
                SecondaryButton(
                    modifier= Modifier.weight(1.0f),
                    onClick = onMoreClick,
                    text = stringResource(R.string.YardsAlert_MoreBtn),
                    contentColor = MaterialTheme.appColors.secondary
                )
            }
        }
        // Dismiss button
        Image(
            painter = painterResource(R.drawable.x_padded),
            contentDescription = null,
            modifier = Modifier.noRippleClickable(onClick = onDismiss),
            colorFilter = ColorFilter.tint(MaterialTheme.sharedColors.text)
        )
    }
}

/**
 * Auto-dismiss delay in milliseconds, so the card hides 5 seconds after the timer starts.
 */
private const val DISMISS_DELAY_MS = 5000L
/**
 * Wraps AlertLayout in AnimatedVisibility and adds auto-dismiss; the visible parameter only
 * decides whether the timer starts, while the card shows whenever the internal flag is true, as it
 * is on first composition.
 */
@Composable
fun YardsRewardAlert(
    amount: String,
    description: String,
    visible: Boolean = true,
    onStoreClick: () -> Unit,
    onMoreClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // Starts true each time this enters composition and survives recomposition; nothing here sets
    // it back to true once hidden.
    val isVisible = remember { mutableStateOf(true) }
    // The timer runs in this scope, not the effect's own scope, so a key change or visible turning
    // false does not cancel it; only leaving composition does.
    val coroutineScope = rememberCoroutineScope()
    if (visible) {
        // Keyed on the flag, so the effect reruns when the card hides, and with the flag false its
        // body does nothing.
        LaunchedEffect(isVisible.value) {
            if (isVisible.value) {
                coroutineScope.launch {
                    delay(DISMISS_DELAY_MS)
                    // Re-reads the flag after the delay: if the close icon was tapped at 2 s, the
                    // flag is already false at 5 s and onDismiss is not called twice.
                    if (isVisible.value) {
                        isVisible.value = false
                        onDismiss.invoke()
                    }
                }
            }
        }
    }
    AnimatedVisibility(visible = isVisible.value) {
        // Remembered per onDismiss instance, so AlertLayout gets the same lambda across
        // recompositions until the caller passes a new onDismiss.
        val onAlertDismiss = remember(onDismiss) {
            {
                // Clearing the flag first starts the exit animation and makes the pending timer
                // skip its own dismissal.
                isVisible.value = false
                onDismiss.invoke()
            }
        }
        AlertLayout(
            modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.medium, vertical = MaterialTheme.sharedSpacing.small),
            title = amount,
            description = description,
            onStoreClick = onStoreClick,
            onMoreClick = onMoreClick,
            onDismiss = onAlertDismiss)
    }
}

@Preview
@Composable
private fun YardsRewardAlertPreview() {
    // Relies on the default visible = true, so the auto-dismiss timer also starts when this
    // preview is run.
    YardsRewardAlert(
        amount = "300",
        description = "Top-up your account with BrasaVio",
        onStoreClick = {},
        onMoreClick = {},
        onDismiss = {})
}
