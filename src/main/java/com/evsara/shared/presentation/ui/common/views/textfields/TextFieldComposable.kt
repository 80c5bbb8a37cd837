package com.evsara.shared.presentation.ui.common.views.textfields

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction

/**
 * The underlined text field as the form screens call it: a titled field with its error, shown in
 * clear or masked when isPasswordVisible is set.
 */
@Composable
fun TextFieldComposable(
    modifier: Modifier = Modifier,
    title: String,
    text: String,
    onValueChanged: (String) -> Unit,
    isPasswordVisible: Boolean? = null,
    onPasswordVisibilityChange: (Boolean) -> Unit = {},
    error: String? = null,
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) = UnderlinedTextField(
    value = text,
    onValueChange = onValueChanged,
    modifier = modifier,
    label = title,
    errorText = error,
    keyboardOptions = KeyboardOptions.Default.copy(imeAction = imeAction),
    keyboardActions = keyboardActions,
    isPasswordVisible = isPasswordVisible,
    onVisibilityChange = onPasswordVisibilityChange,
)
