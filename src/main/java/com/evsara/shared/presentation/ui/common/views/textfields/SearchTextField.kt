/*
 * Draws a rounded, single-line search field in Jetpack Compose and supplies its default colors.
 * SearchTextField does not hold the text itself: the caller passes value and applies each
 * onValueChange, including the empty string sent by the erase button. One interactionSource is
 * passed to the BasicTextField, the DecorationBox and the ContainerBox, so focus and press state
 * reach the colors and border of all three. SearchTextFieldColors builds the TextFieldColors that
 * both the decoration and the container read.
 */
package com.evsara.shared.presentation.ui.common.views.textfields

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.theme.colorAccentThree
import com.evsara.shared.presentation.ui.common.theme.colorOverlayOne
import com.evsara.shared.presentation.ui.common.theme.colorWhite
import com.evsara.shared.presentation.ui.common.views.texts.AppText

/**
 * Builds a TextFieldColors by passing its parameters to OutlinedTextFieldDefaults.colors. The
 * pairing of parameters to color slots follows the named arguments below, not the parameter names.
 * Most defaults come from MaterialTheme.appColors, so this must be called inside a composable
 * under the app theme. Any slot not named below keeps the Material default.
 */
@Composable
fun SearchTextFieldColors(
    focusedBorderColor: Color = MaterialTheme.appColors.colorOverlayOne,
    unfocusedBorderColor: Color = MaterialTheme.appColors.colorOverlayOne,
    disabledBorderColor: Color = MaterialTheme.appColors.colorOverlayOne,
    textColor: Color = MaterialTheme.appColors.colorWhite,
    cursorColor: Color = MaterialTheme.appColors.colorWhite,
    focusedLeadingIconColor: Color = Color.Unspecified,
    unfocusedLeadingIconColor: Color = Color.Unspecified,
    placeholderColor: Color = colorAccentThree,
): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = textColor,
    unfocusedTextColor = cursorColor,
    focusedContainerColor = focusedBorderColor,
    unfocusedContainerColor = unfocusedBorderColor,
    errorContainerColor = disabledBorderColor,
    focusedBorderColor = unfocusedLeadingIconColor,
    unfocusedBorderColor = focusedLeadingIconColor,
    errorBorderColor = placeholderColor,
)

/**
 * The field fits in a fixed height, 38 dp by default, and its content padding is zero. The default
 * keyboard shows a Search IME action, but KeyboardActions.Default attaches no handler, so pressing
 * it runs nothing unless the caller passes keyboardActions. The default interactionSource is
 * remembered per call site. A caller that supplies its own must keep that same instance across
 * recompositions, or focus state is lost.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchTextField(
    modifier: Modifier = Modifier,
    value: String,
    label: String,
    height: Dp = 38.dp,
    enabled: Boolean = true,
    isError: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Search,
    ),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    colors: TextFieldColors = SearchTextFieldColors(),
    iconColor: Color = MaterialTheme.appColors.colorTextSecondary,
    textStyle: TextStyle = MaterialTheme.sharedTypography.bodyMedium.copy(
        color = MaterialTheme.appColors.colorTextSecondary
    ),
    shape: Shape = RoundedCornerShape(60.dp),
    onValueChange: (String) -> Unit,
) {

    // The decoration box wraps the inner text field with the Material outlined layout. The label
    // is used only as a placeholder, not as a floating label, so it appears only while value is
    // empty. singleLine is passed to both the text field and the decoration box so that layout and
    // input agree. The border is 1 dp whether the field is focused or not, so focus changes show
    // only through color.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.height(height),
        enabled = enabled,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            OutlinedTextFieldDefaults.DecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = true,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = isError,
                placeholder = { AppText(text = label, maxLines = 1, style = textStyle) },
                leadingIcon = {
                  Icon(
                      painter = painterResource(id = com.evsara.shared.presentation.R.drawable.search),
                      contentDescription = null,
                      tint = iconColor
                  )
                },
                trailingIcon = {
                    // Erase button, shown only while there is a query
                    if (!value.isBlank()) {
                        // Tapping the erase icon asks the caller to clear the text through
                        // onValueChange(""). It is shown only for non-blank text, so a value such
                        // as "  " (spaces only) shows no erase icon, even though the field is not
                        // empty. It has no content description, so screen readers get no spoken
                        // label for it.
                        Image(
                            painter = painterResource(id = com.evsara.shared.presentation.R.drawable.ic_erase),
                            contentDescription = null,
                            modifier = Modifier
                                .clickable(
                                    onClick = {
                                        onValueChange("")
                                    }
                                ),
                            colorFilter = ColorFilter.tint(color = iconColor)
                        )
                    }
                },
                colors = colors,
                contentPadding = PaddingValues(0.dp),
                container = {
                    OutlinedTextFieldDefaults.ContainerBox(
                        enabled = enabled,
                        isError = isError,
                        interactionSource = interactionSource,
                        colors = colors,
                        shape = shape,
                        focusedBorderThickness = 1.dp,
                        unfocusedBorderThickness = 1.dp,
                    )
                },
            )
        }
    )

}

/**
 * The preview uses a non-blank value, "aa", so the erase icon is drawn and the placeholder label
 * stays hidden.
 */
@Composable
@Preview
private fun SearchTextFieldPreview() {
    SearchTextField(
        value = "aa",
        onValueChange = {},
        label = "Search by name or username...",
    )
}
