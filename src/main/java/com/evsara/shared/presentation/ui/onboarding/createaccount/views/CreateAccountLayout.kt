/*
 * Renders the account-creation form from a UiState and reports every edit and tap back through
 * callbacks, so it holds no form data itself. The bottom bar shows the terms and privacy links and
 * the submit button. The scrolling body shows the profile picture, the two name fields and, for
 * sign-up only, a password field. One scroll state is shared by the screen, the body column and a
 * launched effect, so focusing either name field can scroll the same content to its end.
 */
package com.evsara.shared.presentation.ui.onboarding.createaccount.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.buttonColors
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.screens.DefaultScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.textfields.UnderlinedTextField
import com.evsara.shared.presentation.ui.common.views.texts.HyperlinkText
import com.evsara.shared.presentation.ui.common.views.texts.LinkTextData
import com.evsara.shared.presentation.ui.profile.views.ProfileImage
import com.evsara.shared.presentation.ui.profile.views.ProfileImageComposable
import giveaway.model.InputFieldViewData
import signup.UiState

/**
 * Every value shown comes from viewState or isEnabled, and every change goes out through a
 * callback, so the caller must feed updated state back in for edits to appear.
 */
@Composable
internal fun CreateAccountLayout(
	viewState: UiState,
	isEnabled: Boolean,
	onFirstNameChange: (String) -> Unit,
	onLastNameChange: (String) -> Unit,
	onPasswordChange: (String) -> Unit,
	onPasswordVisibilityChange: (Boolean) -> Unit,
	onTermsClicked: () -> Unit,
	onPrivacyClicked: () -> Unit,
	onPictureClick: () -> Unit,
	onSignUpClicked: () -> Unit,
) {

	// The same instance goes to DefaultScrollableToolbarScreen and to the body's verticalScroll,
	// so the effect below moves the content the user actually sees.
	val scrollState = rememberScrollState()

	// Set when a name field gains focus, so the content scrolls to the bottom
	val shouldScroll = remember { mutableStateOf(false) }
	// The effect restarts only when the flag's value changes, so resetting it to false after
	// scrolling lets the next focus event (false to true) trigger it again; without the reset a
	// second focus would leave the key at true and nothing would run.
	LaunchedEffect(shouldScroll.value) {
		if (shouldScroll.value) {
			// ScrollState keeps its value within 0..maxValue, so asking for Int.MAX_VALUE lands at
			// the bottom whatever the content height is.
			scrollState.animateScrollTo(Int.MAX_VALUE)
			shouldScroll.value = false
		}
	}

	// The bottom bar sits outside the verticalScroll column, so the links and button stay put
	// while the fields scroll.
	DefaultScrollableToolbarScreen(
		title = stringResource(R.string.CreateAccount_Title),
		backgroundColor = MaterialTheme.appColors.background,
		scrollState = scrollState,
		bottomBar = {
			Column(
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start,
			) {

				// Each link pairs a visible substring of fullText with a tag and an annotation
				// taken from viewState, and its click is forwarded to the matching callback.
				HyperlinkText(
					modifier = Modifier
						.align(Alignment.CenterHorizontally)
						.padding(horizontal = MaterialTheme.sharedSpacing.itemSpacing),
					fullText = stringResource(R.string.CreateAccount_TermsAndPrivacy),
					linkColor = MaterialTheme.appColors.primary,
					linkTextData =
						listOf(
							LinkTextData(
								text = stringResource(R.string.CreateAccount_TermsTitle),
								tag = "terms",
								annotation = viewState.termsAnnotation,
								onClick = { onTermsClicked() }
							),
							LinkTextData(
								text = stringResource(R.string.CreateAccount_PrivacyTitle),
								tag = "privacy",
								annotation = viewState.privacyAnnotation,
								onClick = { onPrivacyClicked() }
							)

						),
					textAlign = TextAlign.Start,
					color = MaterialTheme.appColors.text,
					fontSize = 13.sp
				)

				Spacer(Modifier.height(MaterialTheme.sharedSpacing.buttonSpacing))

				// Enablement comes only from isEnabled; field error texts do not disable the
				// button here.
				TextButton(
					modifier = Modifier.fillMaxWidth(),
					onClick = onSignUpClicked,
					text = stringResource(R.string.CreateAccount_Btn),
					buttonStyle = MaterialTheme.sharedButtonColors.primary,
					enabled = isEnabled,
					dimensions = MaterialTheme.appDimens.button
				)
			}
		},
	) { paddingValues ->
		Column(
			modifier = Modifier
				.verticalScroll(scrollState)
				.padding(paddingValues)
				.padding(horizontal = MaterialTheme.sharedSpacing.medium),
		) {
			Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.sectionGap))

			// Tapping the image only reports the click; any new picture must arrive through
			// viewState.profileImage.
			ProfileImageComposable(
				Modifier.align(Alignment.CenterHorizontally),
				viewState.profileImage,
				onClick = onPictureClick
			)
			Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.sectionSpacing))

			// Gaining focus sets the shared flag, which triggers the scroll-to-bottom effect.
			UnderlinedTextField(
				modifier = Modifier
					.fillMaxWidth()
					.onFocusChanged { focusState ->
						if (focusState.isFocused) {
							shouldScroll.value = true
						}
					},
				label = stringResource(R.string.CreateAccount_FirstName),
				value = viewState.firstName.text,
				keyboardOptions = KeyboardOptions.Default.copy(
					capitalization = KeyboardCapitalization.Words,
					imeAction = ImeAction.Next
				),
				onValueChange = onFirstNameChange,
				errorText = viewState.firstName.errorText)

			Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.itemSpacing))

			UnderlinedTextField(
				modifier = Modifier
					.fillMaxWidth()
					.onFocusChanged { focusState ->
						if (focusState.isFocused) {
							shouldScroll.value = true
						}
					},
				label = stringResource(R.string.CreateAccount_LastName),
				value = viewState.lastName.text,
				keyboardOptions = KeyboardOptions.Default.copy(
					capitalization = KeyboardCapitalization.Words,
					imeAction = if (viewState.isSignUp) ImeAction.Next else ImeAction.Done
				),
				onValueChange = onLastNameChange,
				errorText = viewState.lastName.errorText)

			// The password field and its spacer appear only in sign-up mode, matching the IME
			// choice above.
			if (viewState.isSignUp) {
				Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.itemSpacing))

				// Visibility is driven by viewState.passwordVisible, so toggling only works if the
				// caller updates that state.
				UnderlinedTextField(
					label = stringResource(R.string.CreateAccount_Password),
					value = viewState.password.text,
					onValueChange = onPasswordChange,
					isPasswordVisible = viewState.passwordVisible,
					onVisibilityChange = onPasswordVisibilityChange,
					errorText = viewState.password.errorText)
			}
		}
	}
}

@Preview(showBackground = true)
@Composable
private fun CreateAccountLayoutPreview() {
	// Shows a filled first name, an empty last name with its error text and a disabled button;
	// every callback is a no-op.
	CreateAccountLayout(
		viewState = UiState(
			firstName = InputFieldViewData("John Doe"),
			lastName = InputFieldViewData(
				"",
				"Last Name Required"
			),
			termsAnnotation = "",
			privacyAnnotation = "",
			profileImage = ProfileImage.Placeholder
		),
		isEnabled = false,
		onFirstNameChange = {},
		onLastNameChange = {},
		onPasswordChange = {},
		onPasswordVisibilityChange = {},
		onTermsClicked = {},
		onPrivacyClicked = {},
		onPictureClick = {},
		onSignUpClicked = {}
	)
}
