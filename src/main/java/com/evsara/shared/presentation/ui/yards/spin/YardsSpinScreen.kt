/*
 * Renders a spin-the-wheel screen from a WheelUiState, with the wheel itself driven by a
 * WheelState that the caller owns. YardsSpinScreen checks the state separately in the toolbar
 * screen's bottom bar and content slots. Content shows the wheel with its result card, a status
 * box, an optional notify switch, an optional bottom button and, on a win, a confetti overlay.
 * Hidden shows only a loading indicator, and any other state leaves the content empty. User
 * actions go back up through the two callbacks; the screen keeps no state of its own beyond
 * remembered text and Lottie playback.
 */
package com.evsara.shared.presentation.ui.yards.spin

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.subtitle
import com.evsara.shared.presentation.ui.common.styles.title
import com.evsara.shared.presentation.ui.common.theme.colorSurfaceDark
import com.evsara.shared.presentation.ui.common.theme.colorWhite
import com.evsara.shared.presentation.ui.common.utils.darken
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.common.views.texts.StyledText
import com.evsara.shared.presentation.ui.yards.spin.views.wheel.AnimatedSpinWheel
import com.evsara.shared.presentation.ui.yards.spin.views.wheel.state.WheelState
import com.evsara.shared.presentation.ui.yards.spin.views.wheel.state.rememberWheelState
import spinwheel.WheelUiState
import spinwheel.WheelViewData

/**
 * rememberWheelState gives each preview its own wheel state, so the screen can render without a
 * caller supplying one.
 */
@Preview
@Composable
private fun SpinPreview(
    @PreviewParameter(YardsSpinPreviewProvider::class) viewState: WheelUiState
) {
    // Preview states come from YardsSpinPreviewProvider; callbacks do nothing here.
    YardsSpinScreen(
        viewState = viewState,
        wheelState = rememberWheelState(),
        onNotifyCheckChanged = {},
        onButtonClick = {}
    )
}

/**
 * Stacks the wheel and the result card in one centred Box so that the card is drawn over the
 * wheel. The slice count is values.size, and the content lambda receives a slice index that is
 * used directly to read values[index].
 */
@Composable
private fun WheelLayout(
    wheelViewData: WheelViewData,
    wheelState: WheelState
) {
    // Passed to the wheel as its slice colours. The label colour is picked from this list offset
    // by one: index 0 gives (0+1) mod 2 = 1, colorSurfaceDark, and index 1 gives 2 mod 2 = 0,
    // colorWhite.
    val wheelColors = listOf(colorWhite, colorSurfaceDark)
    Box(contentAlignment = Alignment.Center) {
        // The wheel is dimmed while a result is shown on top of it
        Box(modifier = Modifier.graphicsLayer {
            // graphicsLayer alpha applies to everything the wheel draws, labels included, so the
            // whole wheel drops to half opacity while a result exists.
            alpha = if (wheelViewData.result == null) 1f else 0.5f
        }) {
            AnimatedSpinWheel(
                state = wheelState,
                itemCount = wheelViewData.values.size,
                wheelSize = 300.dp,
                strokeWidth = 2.dp,
                strokeColor = MaterialTheme.appColors.textPrimary,
                colorList = wheelColors,
                content = { index ->
                    val textColor = if (wheelViewData.result?.index == index) {
                        MaterialTheme.appColors.primary
                    } else {
                        wheelColors[(index + 1).mod(wheelColors.size)]
                    }
                    AppText(
                        text = wheelViewData.values[index],
                        color = textColor,
                        style = MaterialTheme.sharedTypography.caption
                    )
                }
            )
        }
        // Only the enter transition is customised. A damping ratio below 1 lets the scale spring
        // overshoot a little before it settles, and the low stiffness slows it down.
        AnimatedVisibility(
            visible = wheelViewData.result != null,
            enter = fadeIn() + scaleIn(spring(dampingRatio = 0.75f, stiffness = 200f))
        ) {
            Box(
                modifier = Modifier
                    .width(160.dp)
                    .background(MaterialTheme.appColors.primary, RoundedCornerShape(MaterialTheme.appDimens.button.cornerRadius))
                    .padding(MaterialTheme.sharedSpacing.small)
            ) {
                // This is recomputed whenever wheelViewData changes, and a null result yields an
                // empty string.
                val resultText = remember(wheelViewData) { wheelViewData.result?.text ?: "" }
                // The text fills the 160dp card width and is centred, wrapping to at most three
                // lines.
                AppText(
                    text = resultText,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.appColors.textSecondary,
                    textAlign = TextAlign.Center,
                    maxLines = 3,
                    style = MaterialTheme.sharedTypography.subtitle
                )
            }
        }
    }
}

/**
 * This composable is stateless: the caller supplies the wheel state, receives the notify toggle
 * value and the button clicks, and changes what is shown by passing a new viewState.
 */
@Composable
fun YardsSpinScreen(
    viewState: WheelUiState,
    wheelState: WheelState,
    onNotifyCheckChanged: (Boolean) -> Unit,
    onButtonClick: () -> Unit
) {
    // The bottom bar and the content each check for Content on their own. In the content slot, a
    // state that is neither Content nor Hidden renders nothing.
    ScrollableToolbarScreen(
        title = stringResource(R.string.Spin_Title),
        bottomBar = {
            if (viewState is WheelUiState.Content) {
                // The button stays composed while it animates out after buttonViewData turns null.
                // Its label then falls back to an empty string and enabled falls back to false.
                AnimatedVisibility(
                    visible = viewState.buttonViewData != null,
                    enter = fadeIn() + scaleIn(),
                    exit = fadeOut() + scaleOut()
                ) {
                    // The click goes straight to onButtonClick, and whether it fires depends only
                    // on buttonViewData.isEnabled.
                    TextButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = MaterialTheme.sharedSpacing.small,
                                top = MaterialTheme.sharedSpacing.large,
                                end = MaterialTheme.sharedSpacing.small,
                                bottom = MaterialTheme.sharedSpacing.extraSmall
                            ),
                        onClick = onButtonClick,
                        text = viewState.buttonViewData?.labelRes?.let { stringResource(it) } ?: "",
                        buttonStyle = MaterialTheme.sharedButtonColors.primary,
                        enabled = viewState.buttonViewData?.isEnabled ?: false
                    )
                }
            }
        },
        content = { paddingValues ->
            if (viewState is WheelUiState.Content) {
                // The outer Box lets the confetti below be drawn over the whole column instead of
                // being placed after it.
                Box {
                    // The top padding adds the toolbar inset from paddingValues plus extra
                    // spacing, and no bottom padding is applied.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                start = MaterialTheme.sharedSpacing.small,
                                top = paddingValues.calculateTopPadding() + MaterialTheme.sharedSpacing.extraLarge,
                                end = MaterialTheme.sharedSpacing.small
                            ),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        WheelLayout(
                            wheelViewData = viewState.wheelViewData,
                            wheelState = wheelState
                        )
                        Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.medium))
                        // The fixed 85dp height keeps the switch and the spacing below in place
                        // however long the status text is.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(85.dp)
                                .background(MaterialTheme.appColors.surface, RoundedCornerShape(MaterialTheme.appDimens.button.cornerRadius))
                                .padding(horizontal = MaterialTheme.sharedSpacing.medium),
                            contentAlignment = Alignment.Center
                        ) {
                            StyledText(
                                text = viewState.status,
                                style = MaterialTheme.sharedTypography.body,
                                color = MaterialTheme.appColors.textPrimary,
                                textAlign = TextAlign.Center,
                                highlightColor = MaterialTheme.appColors.primary
                            )
                        }
                        Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.small))
                        // As with the button, the switch stays composed while fading out after
                        // notify turns null, so checked falls back to false.
                        AnimatedVisibility(
                            visible = viewState.notify != null,
                            enter = fadeIn() + scaleIn(),
                            exit = fadeOut() + scaleOut()
                        ) {
                            // SpaceBetween pushes the title to the start and the switch to the
                            // end, and the spacer keeps at least large spacing between them.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = MaterialTheme.sharedSpacing.small),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = stringResource(R.string.Spin_Notify_Title),
                                    color = MaterialTheme.appColors.textPrimary,
                                    style = MaterialTheme.sharedTypography.body
                                )
                                Spacer(modifier = Modifier.width(MaterialTheme.sharedSpacing.large))
                                // This is a controlled switch: onNotifyCheckChanged receives the
                                // requested value, and the thumb moves only once the caller sends
                                // a viewState with the new notify value.
                                Switch(
                                    checked = viewState.notify ?: false,
                                    onCheckedChange = onNotifyCheckChanged,
                                    colors = SwitchDefaults.colors(
                                        checkedThumbColor = MaterialTheme.appColors.primary,
                                        checkedTrackColor = MaterialTheme.appColors.primary.darken(0.6f),
                                        uncheckedThumbColor = MaterialTheme.appColors.textSecondary,
                                        uncheckedTrackColor = MaterialTheme.appColors.onSurfaceVariant,
                                        uncheckedBorderColor = Color.Transparent
                                    )
                                )
                            }
                        }
                    }
                    // Confetti over the screen when the spin was won
                    if (viewState.wheelViewData.result?.hasWon == true) {
                        // The composition loads from the raw resource and is null until it is
                        // ready, so nothing is drawn before that.
                        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.confetti_animation))
                        // iterations = 1 plays the confetti once and then holds at the last frame.
                        // The state is forgotten when hasWon stops being true, so a later win
                        // plays it again.
                        val progress by animateLottieCompositionAsState(composition, iterations = 1)
                        LottieAnimation(
                            composition = composition,
                            progress = { progress },
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }
            } else if (viewState == WheelUiState.Hidden) {
                // In the Hidden state the indicator is always visible and centred on the full
                // content area.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    LoadingIndicator(visible = true, color = MaterialTheme.appColors.onSurfaceVariant)
                }
            }
        }
    )
}
