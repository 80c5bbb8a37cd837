/*
 * Shows a fixed-height bottom sheet confirming a claim: an image, a title naming the owner, a
 * reminder control, and a store section with a close button at the bottom. YardsClaimedScreen only
 * reads the YardsClaimedData it is given and reports every tap through the callbacks it receives.
 * The X button and the close button both call onDismiss. The title block and the store block each
 * sit in their own AnimatedVisibility, so they can enter one after the other. The preview renders
 * the screen with sample data and callbacks that do nothing.
 */
package com.evsara.shared.presentation.ui.yards.weekly.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.button
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.headline
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedColors
import com.evsara.shared.presentation.ui.common.styles.sharedShapes
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.utils.clickableNoRipple
import com.evsara.shared.presentation.ui.common.views.buttons.SecondaryButton
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.screens.FullScreen
import com.evsara.shared.presentation.ui.common.views.screens.ModalBottomSheetScreenWithXButtonAndContentPadding
import com.evsara.shared.presentation.ui.yards.common.views.ClaimedImage
import com.evsara.shared.presentation.ui.yards.common.views.StoreHeader
import model.YardsClaimedData
import kotlinx.coroutines.delay

/**
 * Renders one preview for each YardsClaimedData supplied by YardsClaimedDataProvider, so both the
 * expired and the unexpired layouts can be checked.
 */
@Preview
@Composable
private fun YardsClaimedPreview(@PreviewParameter(YardsClaimedDataProvider::class) data: YardsClaimedData) {
    YardsClaimedScreen(
        data = data,
        onViewStoreClick = {},
        onMoreClick = {},
        onSetReminderClick = {},
        onDismiss = {}
    )
}

@Composable
fun YardsClaimedScreen(
    data: YardsClaimedData,
    onViewStoreClick: () -> Unit,
    onMoreClick: () -> Unit,
    onSetReminderClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // Both states start visible when the data is not expired, so nothing animates in that case.
    // They start hidden only when isExpired is true, and the effect below then reveals them.
    // Keying on data rebuilds them whenever new data arrives.
    val titleVisibility = remember(data) { MutableTransitionState(!data.isExpired) }
    val contentVisibility = remember(data) { MutableTransitionState(!data.isExpired) }
    // The shared enter motion lasts 500 ms, and the lambda ignores the measured height and always
    // starts the block 300 px below its place; remember without a key keeps one instance across
    // recompositions.
    val slideIn = remember { slideInVertically(tween(500, easing = FastOutSlowInEasing)) { 300 } }
    // Restarts when data changes and is cancelled if the screen leaves composition. When expired,
    // the title appears after 500 ms and the store block after 1000 ms. When not expired, both
    // targets are already true, so these assignments change nothing.
    LaunchedEffect(data) {
        delay(500)
        titleVisibility.targetState = true
        delay(500)
        contentVisibility.targetState = true
    }
    FullScreen {
        // The title is left empty because the heading is drawn inside the content. The fixed 585
        // dp height gives the weighted spacer below a bounded space to fill.
        ModalBottomSheetScreenWithXButtonAndContentPadding(
            title = "",
            onXClick = onDismiss,
            modifier = Modifier
                .fillMaxWidth()
                .height(585.dp)
                .padding(MaterialTheme.sharedSpacing.screenPadding)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(MaterialTheme.sharedSpacing.screenPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.contentSpacing))
                AnimatedVisibility(visibleState = titleVisibility, enter = fadeIn() + slideIn) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        ClaimedImage(
                            size = 56.dp,
                            drawableId = R.drawable.yards_claimed
                        )
                        Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.screenPadding))
                        Text(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            text = stringResource(R.string.YardsClaimed_Title, data.ownerName),
                            color = MaterialTheme.sharedColors.primaryText,
                            fontSize = 24.sp,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.sharedTypography.headline
                        )
                        Spacer(modifier = Modifier.height(3.dp))
                        Text(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            text = stringResource(R.string.YardsClaimed_Subtitle),
                            color = MaterialTheme.sharedColors.secondaryText,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.sharedTypography.body
                        )
                        Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.screenPadding))
                        // With no reminder set, a button offers to set one; otherwise the current
                        // time is shown as tappable text, and both call onSetReminderClick.
                        if (data.reminderTime == null) {
                            SecondaryButton(
                                text = stringResource(R.string.YardsClaimed_SetReminderBtn),
                                onClick = onSetReminderClick,
                                backgroundColor = MaterialTheme.sharedButtonColors.secondaryBackground,
                                shape = MaterialTheme.sharedShapes.button,
                                contentPadding = PaddingValues(horizontal = MaterialTheme.sharedSpacing.screenPadding)
                            )
                        }
                        else {
                            // The time is put into the localized sentence, so where it lands
                            // depends on the translation.
                            val text = stringResource(R.string.YardsClaimed_DailyReminderBtn, data.reminderTime)
                            // Finds the first occurrence of the time, so only that span is
                            // underlined. For a text such as "Daily at 09:00" and a time of
                            // "09:00", index is 9 and the underline covers 9 until 14.
                            val index = text.indexOf(data.reminderTime)
                            val annotated = buildAnnotatedString {
                                append(text)
                                addStyle(
                                    style = SpanStyle(textDecoration = TextDecoration.Underline),
                                    start = index,
                                    end = index + data.reminderTime.length
                                )
                            }
                            Text(
                                modifier = Modifier.clickableNoRipple { onSetReminderClick() },
                                text = annotated,
                                color = MaterialTheme.sharedColors.accent,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.sharedTypography.caption
                            )
                        }
                    }
                }
                // Takes all the height the other children leave unused, pushing the store block
                // and the close button to the bottom of the sheet.
                Spacer(modifier = Modifier.weight(1f))
                // Uses the second visibility state, so when expired this block enters 500 ms after
                // the title.
                AnimatedVisibility(visibleState = contentVisibility, enter = fadeIn() + slideIn) {
                    Column {
                        StoreHeader(
                            color = MaterialTheme.sharedColors.title,
                            name = data.storeName,
                            onViewStoreClick = onViewStoreClick,
                            onMoreClick = onMoreClick
                        )
                        Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.itemSpacing))
                        // Dismisses exactly as the X button does.
                        TextButton(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(R.string.General_Close),
                            onClick = onDismiss
                        )
                    }
                }
                // Keeps the close button clear of the sheet's bottom edge.
                Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.bottomSpacing))
            }
        }
    }
}
