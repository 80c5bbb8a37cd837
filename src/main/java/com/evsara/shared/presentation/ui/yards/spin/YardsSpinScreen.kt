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
import com.evsara.shared.presentation.ui.common.styles.appTypography
import com.evsara.shared.presentation.ui.common.styles.buttonColors
import com.evsara.shared.presentation.ui.common.styles.spacing
import com.evsara.shared.presentation.ui.common.theme.colorSurfaceDark
import com.evsara.shared.presentation.ui.common.theme.colorWhite
import com.evsara.shared.presentation.ui.common.utils.darken
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.common.views.texts.HighlightedText
import com.evsara.shared.presentation.ui.yards.spin.views.wheel.AnimatedSpinWheel
import com.evsara.shared.presentation.ui.yards.spin.views.wheel.state.WheelState
import com.evsara.shared.presentation.ui.yards.spin.views.wheel.state.rememberWheelState
import spinwheel.WheelUiState
import spinwheel.WheelViewData

@Preview
@Composable
private fun SpinPreview(
    @PreviewParameter(YardsSpinViewStateProvider::class) viewState: WheelUiState
) {
    // Preview states come from YardsSpinViewStateProvider; callbacks do nothing here.
    YardsSpinScreen(
        viewState = viewState,
        wheelState = rememberWheelState(),
        onNotifyCheckChanged = {},
        onButtonClick = {}
    )
}

@Composable
private fun WheelLayout(
    wheelViewData: WheelViewData,
    wheelState: WheelState
) {
    // Order matters: the text colour for a segment is taken from the entry after its index in this
    // list.
    val wheelColors = listOf(colorWhite, colorSurfaceDark)
    Box(contentAlignment = Alignment.Center) {
        // The wheel is dimmed while a result is shown on top of it
        Box(modifier = Modifier.graphicsLayer {
            // Half alpha while a result exists keeps the wheel visible behind the result card
            // without competing with it.
            alpha = if (wheelViewData.resultValue == null) 1f else 0.5f
        }) {
            AnimatedSpinWheel(
                state = wheelState,
                wheelSize = MaterialTheme.appDimens.wheelSize,
                strokeWidth = 2.dp,
                strokeColor = MaterialTheme.appColors.primaryText,
                colorList = wheelColors,
                content = { index ->
                    val textColor = if (wheelViewData.resultValue?.indexValue == index) {
                        MaterialTheme.appColors.accent
                    } else {
                        // Picks the other entry of the two-colour list, so index 0 gets
                        // colorSurfaceDark, 1 gets colorWhite, 2 gets colorSurfaceDark again; mod
                        // keeps the position inside the list for any list size.
                        wheelColors[(index + 1).mod(wheelColors.size)]
                    }
                    AppText(
                        text = wheelViewData.valueList[index],
                        color = textColor,
                        style = MaterialTheme.appTypography.wheelText
                    )
                }
            )
        }
        // Only an enter transition is given, so hiding uses the default exit of
        // AnimatedVisibility; a damping ratio of 0.75 is below 1, giving a slight overshoot on
        // scale-in.
        AnimatedVisibility(
            visible = wheelViewData.resultValue != null,
            enter = fadeIn() + scaleIn(spring(dampingRatio = 0.75f, stiffness = 200f))
        ) {
            Box(
                modifier = Modifier
                    .width(160.dp)
                    .background(MaterialTheme.appColors.accent, RoundedCornerShape(MaterialTheme.appDimens.cardCornerRadius))
                    .padding(MaterialTheme.spacing.small)
            ) {
                // Keyed on the whole wheelViewData, so the text is recomputed whenever new wheel
                // data arrives; a null result yields an empty string.
                val resultText = remember(wheelViewData) { wheelViewData.resultValue?.text ?: "" }
                AppText(
                    text = resultText,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.appColors.secondaryText,
                    textAlign = TextAlign.Center,
                    maxLines = 3,
                    style = MaterialTheme.appTypography.statusText
                )
            }
        }
    }
}

@Composable
fun YardsSpinScreen(
    viewState: WheelUiState,
    wheelState: WheelState,
    onNotifyCheckChanged: (Boolean) -> Unit,
    onButtonClick: () -> Unit
) {
    ScrollableToolbarScreen(
        title = stringResource(R.string.Spin_Title),
        buttonContent = {
            if (viewState is WheelUiState.Content) {
                // The content stays composed during the exit animation while buttonData is already
                // null, so the label and enabled flag below fall back to an empty string and false
                // rather than failing.
                AnimatedVisibility(
                    visible = viewState.buttonData != null,
                    enter = fadeIn() + scaleIn(),
                    exit = fadeOut() + scaleOut()
                ) {
                    TextButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = MaterialTheme.spacing.small,
                                top = MaterialTheme.spacing.large,
                                end = MaterialTheme.spacing.small,
                                bottom = MaterialTheme.spacing.extraSmall
                            ),
                        onClick = onButtonClick,
                        text = viewState.buttonData?.labelRes?.let { stringResource(it) } ?: "",
                        colors = MaterialTheme.buttonColors.primary,
                        enabled = viewState.buttonData?.enabled ?: false
                    )
                }
            }
        },
        screenContent = { paddingValues ->
            if (viewState is WheelUiState.Content) {
                // The column and the confetti share this Box, and the confetti is declared later,
                // so it is drawn on top of the wheel and status.
                Box {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                start = MaterialTheme.spacing.small,
                                top = paddingValues.calculateTopPadding() + MaterialTheme.spacing.extraLarge,
                                end = MaterialTheme.spacing.small
                            ),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        WheelLayout(
                            wheelViewData = viewState.wheelData,
                            wheelState = wheelState
                        )
                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
                        // Fixed 85 dp height keeps the switch below in the same place whatever the
                        // length of the status text.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(85.dp)
                                .background(MaterialTheme.appColors.cardBackground, RoundedCornerShape(MaterialTheme.appDimens.cardCornerRadius))
                                .padding(horizontal = MaterialTheme.spacing.medium),
                            contentAlignment = Alignment.Center
                        ) {
                            HighlightedText(
                                text = viewState.statusValue,
                                style = MaterialTheme.appTypography.bodyText,
                                color = MaterialTheme.appColors.primaryText,
                                textAlign = TextAlign.Center,
                                highlightColor = MaterialTheme.appColors.accent
                            )
                        }
                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
                        // As with the button, the switch stays composed while fading out after
                        // notifyValue turns null, so checked falls back to false.
                        AnimatedVisibility(
                            visible = viewState.notifyValue != null,
                            enter = fadeIn() + scaleIn(),
                            exit = fadeOut() + scaleOut()
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = MaterialTheme.spacing.small),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = stringResource(R.string.Spin_Notify_Title),
                                    color = MaterialTheme.appColors.primaryText,
                                    style = MaterialTheme.appTypography.notifyTitle
                                )
                                Spacer(modifier = Modifier.width(MaterialTheme.spacing.large))
                                Switch(
                                    checked = viewState.notifyValue ?: false,
                                    onCheckedChange = onNotifyCheckChanged,
                                    colors = SwitchDefaults.colors(
                                        checkedThumbColor = MaterialTheme.appColors.accent,
                                        checkedTrackColor = MaterialTheme.appColors.accent.darken(0.6f),
                                        uncheckedThumbColor = MaterialTheme.appColors.secondaryText,
                                        uncheckedTrackColor = MaterialTheme.appColors.tertiary,
                                        uncheckedBorderColor = Color.Transparent
                                    )
                                )
                            }
                        }
                    }
                    // Confetti over the screen when the spin was won
                    if (viewState.wheelData.resultValue?.hasWon == true) {
                        // The composition loads asynchronously and is null until ready;
                        // LottieAnimation draws nothing until then.
                        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.confetti_animation))
                        // Plays once; progress restarts from zero each time this branch enters
                        // composition, and the overlay disappears as soon as hasWon is no longer
                        // true.
                        val progress by animateLottieCompositionAsState(composition, iterations = 1)
                        LottieAnimation(
                            composition = composition,
                            progress = { progress },
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }
            } else if (viewState == WheelUiState.Hidden) {
                // Hidden shows a loading indicator; any state other than Content and Hidden leaves
                // the screen content empty.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    LoadingIndicator(isVisible = true, color = MaterialTheme.appColors.tertiary)
                }
            }
        }
    )
}
