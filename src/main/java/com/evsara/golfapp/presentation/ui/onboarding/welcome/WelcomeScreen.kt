/*
 * Shows the onboarding welcome screen, where the user types an email and presses next, and turns
 * the view model's output into navigation, a bottom sheet, alerts and keyboard changes.
 * WelcomeScreen collects three flows from WelcomeViewModel: the view state for the form, a sign-on
 * note, and an alert state. It hands plain values and callbacks to the stateless WelcomeLayout.
 * Each note or alert stays on screen until the matching acknowledge call on the view model is
 * made. WelcomePreview renders the layout alone with fixed data.
 */
package com.evsara.golfapp.presentation.ui.onboarding.welcome

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.commons.ui.buttons.PrimaryButtonComposable
import com.evsara.golfapp.presentation.ui.onboarding.commons.navigation.OnboardingNavigator
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.subtitle
import com.evsara.shared.presentation.ui.common.styles.title
import com.evsara.shared.presentation.ui.common.utils.BottomContentKeyboardPaddingHandler
import com.evsara.shared.presentation.ui.common.utils.isKeyboardVisible
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.common.views.textfields.UnderlinedTextField
import com.evsara.shared.presentation.ui.onboarding.welcome.views.ShareSignInBottomSheet
import com.evsara.shared.presentation.R as SharedR
import app.signon.WelcomeViewState
import app.signon.SignOnNote
import alert.AlertState
import giveaway.model.InputFieldViewData

@Composable
fun WelcomeScreen(
    navigator: OnboardingNavigator,
    model: WelcomeViewModel = run {
        // The lifecycle owner is read inside the default argument because composition locals are
        // only readable in composable scope. Only a model created by this default is bound to the
        // lifecycle owner; a model passed in by the caller is used as it is.
        val lifecycleOwner = LocalLifecycleOwner.current
        hiltViewModel<WelcomeViewModel>().also { it.bindLifecycleOwner(lifecycleOwner) }
    },
) {
    val state = model.viewState.collectAsState()
    // The sign-on note and the alert state are kept apart, so a navigation note and an alert can
    // be handled in the same composition.
    val loginNote = model.eventsFlow.collectAsState()
    val generalEvent = model.state.collectAsState()
    val keyboardController = LocalSoftwareKeyboardController.current

    // The next button shows its loading state only while the alert state is Loading, so every
    // other alert state leaves the button in its normal state.
    WelcomeLayout(
        state.value,
        generalEvent.value is AlertState.Loading,
        model::onEmailChanged,
        {
            model.onContinueClick()
        })

    // Notes are handled during composition, so every recomposition that still sees the same note
    // runs its branch again.
    when (val event = loginNote.value) {
        is SignOnNote.ToSignOn -> {
            navigator.navigateToSignOn(
                event.email,
                event.loginAction.sreKey,
                event.loginAction.reEnrollment
            )
            // Acknowledging straight after navigating lets the view model drop the note. While the
            // same ToSignOn value stays in the flow, each recomposition would call
            // navigateToSignOn again.
            model.acknowledgeEvent()
        }

        is SignOnNote.ShareAccountNote -> {
            // The sheet stays shown for as long as the note is a ShareAccountNote. Dismissing it
            // acknowledges the note, while its button passes the note's loginAction on to the view
            // model and leaves acknowledging to that call.
            ShareSignInBottomSheet(
                event.facilityName,
                onDismiss = { model.acknowledgeEvent() },
                onButtonClick = {
                    model.onShareNoteContinueClick(event.loginAction)
                }
            )
        }

        else -> Unit
    }

    when (val generalEventValue = generalEvent.value) {
        is AlertState.Loading -> {
            // The keyboard is hidden while loading so it does not cover the button's progress
            // state.
            keyboardController?.hide()
        }

        is AlertState.AlertDialogState -> {
            // The keyboard is shown again when an alert appears, so the user can correct the email
            // once the alert is closed, and closing the alert acknowledges it.
            keyboardController?.show()
            warningAlert(alert = generalEventValue.alert) {
                model.acknowledgeGeneralEvent()
            }
        }

        else -> Unit
    }
}

@Composable
private fun WelcomeLayout(
    viewState: WelcomeViewState,
    isLoading: Boolean,
    onEmailChanged: (String) -> Unit,
    onNextClick: () -> Unit,
) {
    // Used only as a key for the scroll effect: a click sets it to true, and the effect sets it
    // back to false. Going false to true starts the effect, and the reset to false changes the key
    // again, so one click gives two scrolls to the bottom.
    var onLoginClick by remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    val isKeyboardVisible = isKeyboardVisible()

    // Scroll to the bottom when the keyboard toggles or the next button is pressed
    LaunchedEffect(isKeyboardVisible, onLoginClick) {
        // Int.MAX_VALUE is a target beyond any content height, and the scroll state stops at its
        // maximum, so the column always ends at its bottom.
        scrollState.animateScrollTo(Int.MAX_VALUE)
        onLoginClick = false
    }

    // The next button sits in the bottom bar inside the keyboard padding handler, so it stays
    // above the keyboard while the form scrolls beneath it.
    ScrollableToolbarScreen(
        backgroundColor = MaterialTheme.appColors.surface,
        bottomBar = {
            BottomContentKeyboardPaddingHandler(
                MaterialTheme.appColors.surface,
                MaterialTheme.sharedSpacing.spacingMedium,
                contentPadding = PaddingValues(
                    start = MaterialTheme.sharedSpacing.spacingMedium,
                    end = MaterialTheme.sharedSpacing.spacingMedium,
                    bottom = MaterialTheme.sharedSpacing.spacingSmall
                ),
                bottomContent = {
                    PrimaryButtonComposable(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = {
                            onLoginClick = true
                            onNextClick()
                        },
                        text = stringResource(id = R.string.Welcome_NextBtn),
                        isLoading = isLoading
                    )
                })
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(
                    start = MaterialTheme.sharedSpacing.spacingMedium,
                    end = MaterialTheme.sharedSpacing.spacingMedium,
                    bottom = paddingValues.calculateBottomPadding()
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.spacingLarge))
            // The title is built from the facility name. It starts at 34 sp with a floor of 18 sp
            // and two lines, so long facility names get a smaller size instead of more lines.
            AppText(
                text = stringResource(id = R.string.Welcome_Title, viewState.facility),
                color = MaterialTheme.appColors.onSurface,
                fontSize = 34.sp,
                minFontSize = 18.sp,
                maxLines = 2,
                style = MaterialTheme.sharedTypography.title
            )
            Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.spacingExtraSmall))
            AppText(
                text = stringResource(id = R.string.Welcome_Subtitle),
                color = MaterialTheme.appColors.onSurfaceVariant,
                fontSize = 15.sp,
                minFontSize = 12.sp,
                maxLines = 2,
                style = MaterialTheme.sharedTypography.subtitle
            )
            Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.spacingMedium))
            // The field keeps no local text. It shows viewState.email and sends each keystroke to
            // onEmailChanged, so what is displayed is always what the view model holds. The Done
            // IME action has no keyboard actions attached, so pressing it does not trigger
            // onNextClick.
            UnderlinedTextField(
                modifier = Modifier
                    .fillMaxWidth(),
                value = viewState.email.text,
                onValueChange = onEmailChanged,
                label = stringResource(id = R.string.Welcome_EmailTitle),
                errorText = viewState.email.errorText,
                keyboardOptions = KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.None,
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done
                )
            )

            Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.spacingLarge))

            // The login note comes from the shared module's string resources, not from this
            // module's R.
            Text(
                text = stringResource(id = SharedR.string.Login_Note),
                color = MaterialTheme.appColors.onSurfaceVariant,
                fontSize = 11.sp,
                style = MaterialTheme.sharedTypography.caption
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun WelcomePreview() {
    // The preview uses an invalid email with error text so the field's error styling is visible,
    // with loading off and no-op callbacks.
    WelcomeLayout(
        viewState = WelcomeViewState(
            email = InputFieldViewData(text = "john", errorText = "Invalid Email"),
            facility = "Example Links"
        ),
        false,
        {},
        {}
    )
}
