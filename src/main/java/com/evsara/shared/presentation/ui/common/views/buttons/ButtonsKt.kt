/*
 * Draws the app's four button styles (text, image, outlined and borderless) in Compose, each able
 * to swap its content for a loading indicator. While `selected` is true the content fades to alpha
 * 0 and the indicator fades to alpha 1. Each button remembers its own last-click timestamp and
 * routes clicks through ClickThrottle. Each button also remembers its own interaction source,
 * whose press state drives the colors. The text, image and outlined buttons choose those colors
 * from a ButtonColorSet through the two private helpers at the end, and the borderless button
 * darkens or lightens one color instead.
 */
package com.evsara.shared.presentation.ui.common.views.buttons

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults as MaterialButtonDefaults
import androidx.compose.material.OutlinedButton as MaterialOutlinedButton
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton as Material3TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evsara.shared.presentation.ui.common.styles.ButtonColorSet
import com.evsara.shared.presentation.ui.common.styles.ButtonDimensions
import com.evsara.shared.presentation.ui.common.styles.getSharedColors
import com.evsara.shared.presentation.ui.common.styles.getSharedDimens
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.styles.getSharedTypography
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.buttonText
import com.evsara.shared.presentation.ui.common.styles.secondaryButtonText
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.utils.ClickThrottle
import com.evsara.shared.presentation.ui.common.utils.darken
import com.evsara.shared.presentation.ui.common.utils.lighten
import com.evsara.shared.presentation.ui.common.utils.noRippleClickable
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.texts.AppText

/**
 * Convenience overload that turns an optional drawable into leading content (the icon, then a 9.dp
 * gap) and delegates to the slot-based TextButton. Its default content padding is 2.dp where the
 * other overload defaults to 0.dp, so the two overloads do not lay out identically with defaults.
 */
@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    buttonStyle: ButtonColorSet,
    enabled: Boolean = true,
    @DrawableRes leftIcon: Int? = null,
    selected: Boolean = false,
    dimensions: ButtonDimensions = MaterialTheme.getSharedDimens().button,
    contentPadding: PaddingValues = PaddingValues(2.dp),
    textStyle: TextStyle = MaterialTheme.getSharedTypography().buttonText
) {
    // The icon is tinted with contentSelected in every state, so unlike the text it does not
    // change color when pressed or disabled. With no icon the slot stays null and the delegate
    // draws nothing before the text.
    val leadingContent: (@Composable () -> Unit)? = if (leftIcon != null) {
        {
            Row {
                Image(
                    painter = painterResource(leftIcon),
                    contentDescription = null,
                    alignment = Alignment.Center,
                    colorFilter = ColorFilter.tint(buttonStyle.contentSelected)
                )
                Spacer(modifier = Modifier.width(9.dp))
            }
        }
    } else {
        null
    }

    // Passing the named leadingContent argument resolves to the slot-based overload, and
    // trailingContent keeps its null default.
    TextButton(
        modifier = modifier,
        onClick = onClick,
        text = text,
        buttonStyle = buttonStyle,
        enabled = enabled,
        leadingContent = leadingContent,
        selected = selected,
        dimensions = dimensions,
        contentPadding = contentPadding,
        textStyle = textStyle
    )
}

/**
 * Slot-based text button. Content and indicator share one centered Box, and their animated alphas
 * cross-fade them, so the button keeps its size while loading. Clicking is turned off while
 * `selected`, so a loading button cannot fire onClick again.
 */
@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    buttonStyle: ButtonColorSet,
    enabled: Boolean = true,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    selected: Boolean = false,
    dimensions: ButtonDimensions = MaterialTheme.getSharedDimens().button,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    textStyle: TextStyle = MaterialTheme.getSharedTypography().buttonText
) {
    // The content fades out while the loading indicator fades in.
    val contentAlpha by animateFloatAsState(if (selected) 0f else 1f)
    // Starts at 1 when the button is first composed already selected, so the indicator appears
    // without a fade-in.
    val indicatorAlpha by animateFloatAsState(if (!selected) 0f else 1f)

    // Per-instance timestamp starting at 0. It is handed to ClickThrottle with onClick, so each
    // button instance keeps its own throttle state across recompositions.
    val lastClickTime = remember { mutableStateOf(0L) }
    // The same source is passed to the Material button below, which is what lets isPressed track
    // real presses on it.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Content color comes from the press state, then the enabled flag, then the selected color
    // (see getContentColorByState).
    val finalContentColor = getContentColorByState(
        isPressed = isPressed,
        enabled = enabled,
        buttonStyle = buttonStyle
    )

    val finalBackgroundColor = getBackgroundColorByState(
        isPressed = isPressed,
        enabled = enabled,
        buttonStyle = buttonStyle
    )

    val shape = RoundedCornerShape(dimensions.cornerRadius)

    // Because enabled is `enabled && !selected`, a loading button is disabled in Material's sense.
    // Setting disabledContainerColor to the computed background keeps the container color
    // unchanged while loading: an enabled, unpressed, loading button still shows
    // backgroundSelected.
    Material3TextButton(
        onClick = { ClickThrottle.throttledClick(lastClickTime, onClick) },
        modifier = modifier.height(dimensions.height).padding(0.dp),
        enabled = enabled && !selected,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = finalBackgroundColor,
            contentColor = finalContentColor,
            disabledContainerColor = finalBackgroundColor,
            disabledContentColor = buttonStyle.contentDisabled
        ),
        contentPadding = contentPadding,
        interactionSource = interactionSource
    ) {
        Box(contentAlignment = Alignment.Center) {
            // Always composed and hidden only by its alpha, so it can fade both in and out.
            LoadingIndicator(
                selected,
                Modifier.graphicsLayer { alpha = indicatorAlpha },
                buttonStyle.contentDisabled,
                dimensions.indicatorSize,
                dimensions.indicatorStrokeWidth
            )
            Box(modifier = Modifier.graphicsLayer { alpha = contentAlpha }) {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    leadingContent?.invoke()
                    // The text gets finalContentColor explicitly, so it does not follow the
                    // button's disabledContentColor. It wraps to at most two lines.
                    AppText(
                        text = text,
                        modifier = Modifier.padding(
                            horizontal = MaterialTheme.getSharedSpacing().buttonTextPadding
                        ),
                        color = finalContentColor,
                        fontSize = dimensions.fontSize,
                        textAlign = TextAlign.Center,
                        maxLines = 2,
                        style = textStyle
                    )
                    trailingContent?.invoke()
                }
            }
        }
    }
}

/**
 * Icon-only button built on a filled Material Button with zero content padding. Unlike TextButton,
 * it stays clickable while `selected`, because only `enabled` is passed through.
 */
@Composable
fun ImageButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    @DrawableRes icon: Int,
    buttonStyle: ButtonColorSet,
    enabled: Boolean = true,
    selected: Boolean = false,
    dimensions: ButtonDimensions = MaterialTheme.getSharedDimens().button
) {
    val lastClickTime = remember { mutableStateOf(0L) }
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val finalContentColor = getContentColorByState(
        isPressed = isPressed,
        enabled = enabled,
        buttonStyle = buttonStyle
    )

    val finalBackgroundColor = getBackgroundColorByState(
        isPressed = isPressed,
        enabled = enabled,
        buttonStyle = buttonStyle
    )
    val shape = RoundedCornerShape(dimensions.cornerRadius)

    // Same cross-fade as TextButton: content alpha 1 to 0 as `selected` becomes true, indicator
    // alpha 0 to 1.
    val contentAlpha by animateFloatAsState(if (selected) 0f else 1f)

    val indicatorAlpha by animateFloatAsState(if (selected) 1f else 0f)

    Button(
        onClick = { ClickThrottle.throttledClick(lastClickTime, onClick) },
        modifier = modifier.height(dimensions.height).padding(0.dp),
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = finalBackgroundColor,
            contentColor = finalContentColor,
            disabledContainerColor = finalBackgroundColor,
            disabledContentColor = buttonStyle.contentDisabled
        ),
        contentPadding = PaddingValues(0.dp),
        interactionSource = interactionSource,
    ) {
        Box(contentAlignment = Alignment.Center) {
            // The indicator is composed only while selected. When `selected` turns false it is
            // removed at once, so only the icon fades back in and the indicator has no fade-out.
            if (selected) {
                LoadingIndicator(
                    selected,
                    Modifier.graphicsLayer { alpha = indicatorAlpha },
                    buttonStyle.contentDisabled,
                    dimensions.indicatorSize,
                    dimensions.indicatorStrokeWidth
                )
            }
            Box(modifier = Modifier.graphicsLayer { alpha = contentAlpha }) {
                // The icon is tinted with the state-dependent content color, so pressed and
                // disabled states change its tint.
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(finalContentColor)
                )
            }
        }
    }
}

/**
 * Outlined button whose border, icon tint and default text color all use the background color
 * chosen for the current state. The fill comes from backgroundColor, which is transparent by
 * default. It stays clickable while `selected`.
 */
@Composable
fun OutlinedButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    buttonStyle: ButtonColorSet,
    enabled: Boolean = true,
    @DrawableRes leftIcon: Int? = null,
    dimensions: ButtonDimensions = MaterialTheme.getSharedDimens().button,
    backgroundColor: Color = Color.Transparent,
    textColor: Color? = null,
    selected: Boolean = false
) {
    // Same per-instance click throttle and press tracking as the other buttons.
    val lastClickTime = remember { mutableStateOf(0L) }
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Used for the border, the icon tint and, by default, the text.
    val outlineColor = getBackgroundColorByState(
        isPressed = isPressed,
        enabled = enabled,
        buttonStyle = buttonStyle
    )
    // The corner radius comes from the shared button dimensions, so outlined and filled buttons
    // match in shape.
    val shape = RoundedCornerShape(dimensions.cornerRadius)

    val contentAlpha by animateFloatAsState(if (selected) 0f else 1f)

    val indicatorAlpha by animateFloatAsState(if (selected) 1f else 0f)

    // Material 2 outlined button, because border and outlinedButtonColors come from
    // androidx.compose.material rather than material3. While disabled its content color is
    // backgroundDisabled, but the icon and text below set their own colors.
    MaterialOutlinedButton(
        onClick = { ClickThrottle.throttledClick(lastClickTime, onClick) },
        modifier = modifier.height(dimensions.height).padding(0.dp),
        enabled = enabled,
        interactionSource = interactionSource,
        shape = shape,
        border = BorderStroke(2.dp, outlineColor),
        colors = MaterialButtonDefaults.outlinedButtonColors(
            backgroundColor = backgroundColor,
            contentColor = outlineColor,
            disabledContentColor = buttonStyle.backgroundDisabled
        )
    ) {
        Box(contentAlignment = Alignment.Center) {
            // The indicator uses contentDisabled, not the outline color, so its color does not
            // follow the state.
            LoadingIndicator(
                selected,
                Modifier.graphicsLayer { alpha = indicatorAlpha },
                buttonStyle.contentDisabled,
                dimensions.indicatorSize,
                dimensions.indicatorStrokeWidth
            )
            Box(modifier = Modifier.graphicsLayer { alpha = contentAlpha }) {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Same 9.dp gap between icon and text as TextButton.
                    if (leftIcon != null) {
                        Image(
                            painter = painterResource(leftIcon),
                            contentDescription = null,
                            alignment = Alignment.Center,
                            colorFilter = ColorFilter.tint(outlineColor)
                        )
                        Spacer(modifier = Modifier.width(9.dp))
                    }

                    // A non-null textColor overrides the state color for the text only; the border
                    // and icon keep outlineColor. The style is fixed to buttonText, not a
                    // parameter.
                    AppText(
                        text = text,
                        color = textColor ?: outlineColor,
                        fontSize = dimensions.fontSize,
                        maxLines = 2,
                        style = MaterialTheme.getSharedTypography().buttonText
                    )
                }
            }
        }
    }
}

/**
 * Borderless, ripple-free button: a clickable Box holding text with an optional icon. Its colors
 * come from a single contentColor adjusted by state, not from a ButtonColorSet, and its indicator
 * color and size are separate parameters.
 */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    @DrawableRes leftIcon: Int? = null,
    enabled: Boolean = true,
    contentColor: Color = MaterialTheme.getSharedColors().secondaryButtonContent,
    textStyle: TextStyle = MaterialTheme.getSharedTypography().secondaryButtonText,
    textAlign: TextAlign = TextAlign.Center,
    fontSize: TextUnit = 15.sp,
    selected: Boolean = false,
    maxLines: Int = 2,
    indicatorSize: Dp = MaterialTheme.getSharedDimens().secondaryButton.indicatorSize,
    indicatorStrokeWidth: Dp = MaterialTheme.getSharedDimens().secondaryButton.indicatorStrokeWidth,
    indicatorColor: Color = MaterialTheme.getSharedColors().secondaryButtonIndicator,
    contentPadding: PaddingValues = PaddingValues(0.dp)
) {
    // Own click throttle and press source. This source is not handed to noRippleClickable below,
    // so isPressed only changes if something else emits presses into it.
    val lastClickTime = remember { mutableStateOf(0L) }
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Press takes priority over disabled. A pressed button darkens the color, a disabled one
    // lightens it by 0.5, and any other button uses contentColor as given.
    val textColor = if (isPressed) {
        contentColor.darken()
    } else if (!enabled) {
        contentColor.lighten(0.5f)
    } else {
        contentColor
    }

    val contentAlpha by animateFloatAsState(if (selected) 0f else 1f)

    val indicatorAlpha by animateFloatAsState(if (selected) 1f else 0f)

    // Padding comes before noRippleClickable, so the padded margin is not part of the click area.
    // Clicks are ignored while disabled or loading.
    Box(
        modifier = modifier
            .padding(contentPadding)
            .noRippleClickable(
                enabled = enabled && !selected,
                onClick = { ClickThrottle.throttledClick(lastClickTime, onClick) }
            ),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.graphicsLayer { alpha = contentAlpha },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (leftIcon != null) {
                // The icon tint uses the unadjusted contentColor, so only the text reacts to press
                // and disabled state.
                Image(
                    painter = painterResource(leftIcon),
                    contentDescription = null,
                    alignment = Alignment.Center,
                    colorFilter = ColorFilter.tint(contentColor)
                )
                // This style uses an 8.dp icon gap, not the 9.dp used by the other buttons.
                Spacer(modifier = Modifier.width(8.dp))
            }

            AppText(
                text = text,
                color = textColor,
                fontSize = fontSize,
                textAlign = textAlign,
                maxLines = maxLines,
                style = textStyle
            )
        }

        // Declared after the Row, so it is drawn on top of the content in the centered Box.
        LoadingIndicator(
            selected,
            Modifier.graphicsLayer { alpha = indicatorAlpha },
            indicatorColor,
            indicatorSize,
            indicatorStrokeWidth
        )
    }
}

/**
 * Maps state to a background color. Press wins over disabled: for example, isPressed=true with
 * enabled=false returns backgroundEnabled, isPressed=false with enabled=false returns
 * backgroundDisabled, and otherwise the result is backgroundSelected.
 */
@Composable
private fun getBackgroundColorByState(
    isPressed: Boolean,
    enabled: Boolean,
    buttonStyle: ButtonColorSet
): Color {
    // The remember keys rebuild the state whenever any of the three inputs changes. The state is
    // never written afterwards, so it works as a value cached per input combination.
    val color by remember(isPressed, enabled, buttonStyle) {
        mutableStateOf(
            when {
                isPressed -> buttonStyle.backgroundEnabled
                !enabled -> buttonStyle.backgroundDisabled
                else -> buttonStyle.backgroundSelected
            }
        )
    }
    return color
}

/**
 * Same selection order as the background helper, applied to the content colors: contentEnabled
 * when pressed, contentDisabled when disabled, otherwise contentSelected.
 */
@Composable
private fun getContentColorByState(
    isPressed: Boolean,
    enabled: Boolean,
    buttonStyle: ButtonColorSet
): Color {
    val color by remember(isPressed, enabled, buttonStyle) {
        mutableStateOf(
            when {
                isPressed -> buttonStyle.contentEnabled
                !enabled -> buttonStyle.contentDisabled
                else -> buttonStyle.contentSelected
            }
        )
    }
    return color
}
