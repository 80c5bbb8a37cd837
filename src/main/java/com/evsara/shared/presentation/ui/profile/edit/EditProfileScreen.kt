/*
 * Renders a profile edit form inside a scrollable toolbar screen, with a save button in the bottom
 * bar. EditProfileScreen owns the scroll state and a one-shot scroll flag. ViewStateDataLayout
 * draws the form and raises that flag through onFieldTap when certain fields gain focus or fire
 * their Next action. The flag starts an effect that waits, scrolls to the bottom and then clears
 * itself, so the next request can start it again. Every edit is passed to a callback unchanged,
 * and the screen keeps no form data of its own.
 */
package com.evsara.shared.presentation.ui.profile.edit

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview

import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.buttonColors
import com.evsara.shared.presentation.ui.common.styles.dimens
import com.evsara.shared.presentation.ui.common.styles.spacing
import com.evsara.shared.presentation.ui.common.views.screens.DefaultScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.textfields.UnderlinedTextField
import com.evsara.shared.presentation.ui.profile.views.ProfileImage
import com.evsara.shared.presentation.ui.profile.views.ProfileImageComposable

import kotlinx.coroutines.delay

import giveaway.model.InputFieldViewData
import editprofile.EditProfileState

/**
 * Stateless screen: all data comes from viewState and all changes go out through the callbacks.
 * The toolbar and the form render only for EditProfileState.Content, and any other state shows an
 * empty scaffold.
 */
@Composable
fun EditProfileScreen(
  viewState: EditProfileState,
  isEditable: Boolean,
  onPictureClick: () -> Unit,
  onUsernameChange: (String) -> Unit,
  onUsernameFocusChanged: () -> Unit,
  onFirstNameChange: (String) -> Unit,
  onLastNameChange: (String) -> Unit,
  onUpdateEmailClick: () -> Unit,
  onPhoneChange: (String) -> Unit,
  onSaveClick: () -> Unit
) {
  // Created here rather than in the form so that the toolbar screen and the scroll effect below
  // act on the same scroll position.
  val scrollState = rememberScrollState()
  val title = stringResource(R.string.PersonalDetails_Title)
  ScrollableToolbarScreen(
    title = title,
    scrollState = scrollState,
    bottomBar = {
      if (viewState is EditProfileState.Content && isEditable) {
        // Shown only when the state is Content and isEditable is true, so the preview, which
        // passes false, has an empty bottom bar. Whether the button is enabled is decided by
        // isSaveEnabled from the state.
        TextButton(
          modifier = Modifier.fillMaxWidth(),
          onClick = onSaveClick,
          text = stringResource(R.string.PersonalDetails_SaveBtn),
          enabled = viewState.isSaveEnabled,
          buttonStyle = MaterialTheme.sharedButtonColors.primary,
        )
      }
    },
    content = {
      if (viewState is EditProfileState.Content) {
        // remember keeps the flag across recompositions while the Content branch stays composed.
        // If the state leaves Content, the flag is dropped and starts again as false.
        var scrollOnNextLayout by remember { mutableStateOf(false) }
        // Once a field has asked for it, wait briefly and scroll the form to its end.
        LaunchedEffect(scrollOnNextLayout) {
          // The effect restarts on every change of its key, including the reset to false at the
          // end, so this guard makes that second run do nothing.
          if (!scrollOnNextLayout) return@LaunchedEffect
          // Setting the flag to true while it is already true does not change the key, so repeated
          // requests within these 300 ms merge into the one pending scroll.
          delay(300)
          // scrollTo clamps its target to the scroll state's maximum, so Int.MAX_VALUE lands
          // exactly at the bottom whatever the content height.
          scrollState.scrollTo(Int.MAX_VALUE)
          // Clearing the flag re-arms it, because the next onFieldTap is then a change from false
          // to true and starts the effect again.
          scrollOnNextLayout = false
        }
        // onFieldTap is the form's only route to the scroll flag, and the form never touches
        // scrollState itself.
        ViewStateDataLayout(
          viewState = viewState,
          onPictureClick = onPictureClick,
          onUsernameChange = onUsernameChange,
          onUsernameFocusChanged = onUsernameFocusChanged,
          onFirstNameChange = onFirstNameChange,
          onLastNameChange = onLastNameChange,
          onPhoneChange = onPhoneChange,
          onUpdateEmailClick = onUpdateEmailClick,
          onFieldTap = { scrollOnNextLayout = true }
        )
      }
    }
  )
}

/**
 * Accepts only the Content state, so every field here except username is non-null. Each text field
 * shows its text and errorText straight from the state.
 */
@Composable
private fun ViewStateDataLayout(
  viewState: EditProfileState.Content,
  onPictureClick: () -> Unit,
  onUsernameChange: (String) -> Unit,
  onUsernameFocusChanged: () -> Unit,
  onFirstNameChange: (String) -> Unit,
  onLastNameChange: (String) -> Unit,
  onPhoneChange: (String) -> Unit,
  onUpdateEmailClick: () -> Unit,
  onFieldTap: () -> Unit
) {
  // imePadding adds bottom padding as tall as the on-screen keyboard, which lets the lower fields
  // scroll above it.
  Column(
    modifier = Modifier.fillMaxSize().imePadding(),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    ProfileImageComposable(
      image = viewState.image,
      onClick = onPictureClick
    )
    Spacer(Modifier.height(MaterialTheme.spacing.large))
    // When username is null, no username field, focus requester or spacer is composed, and the
    // form begins at the first name.
    viewState.username?.let { username ->
      val usernameFocusRequester = remember { FocusRequester() }
      // Gaining focus calls onUsernameFocusChanged, while losing focus calls nothing. Next sets
      // the scroll flag through onFieldTap, then defaultKeyboardAction moves focus on as the
      // keyboard normally would.
      UnderlinedTextField(
        value = username.text,
        // A locked username drops what is typed.
        onValueChange = if (username.readOnly) UsernameChangeNoOp else onUsernameChange,
        modifier = Modifier.fillMaxWidth()
          .focusRequester(usernameFocusRequester)
          .onFocusChanged { if (it.isFocused) onUsernameFocusChanged() },
        label = stringResource(R.string.PersonalDetails_UsernameLabel),
        keyboardOptions = KeyboardOptions.Default.copy(
          capitalization = KeyboardCapitalization.None,
          imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(onNext = {
          onFieldTap()
          defaultKeyboardAction(ImeAction.Next)
        }),
        errorText = username.errorText
      )
      Spacer(Modifier.height(MaterialTheme.sharedSpacing.medium))
    }
    // First name requests the scroll only from its Next action, not on focus, and capitalizes each
    // word.
    UnderlinedTextField(
      value = viewState.firstName.text,
      onValueChange = onFirstNameChange,
      modifier = Modifier.fillMaxWidth(),
      label = stringResource(R.string.PersonalDetails_FirstNameLabel),
      keyboardOptions = KeyboardOptions.Default.copy(
        capitalization = KeyboardCapitalization.Words,
        imeAction = ImeAction.Next
      ),
      keyboardActions = KeyboardActions(onNext = {
        onFieldTap()
        defaultKeyboardAction(ImeAction.Next)
      }),
      errorText = viewState.firstName.errorText
    )
    Spacer(Modifier.height(MaterialTheme.spacing.medium))
    // Last name requests the scroll both on gaining focus and on Next. Both calls only set the
    // flag, so two requests in a row still give one scroll.
    UnderlinedTextField(
      value = viewState.lastName.text,
      onValueChange = onLastNameChange,
      modifier = Modifier.fillMaxWidth().onFocusChanged { if (it.isFocused) onFieldTap() },
      label = stringResource(R.string.PersonalDetails_LastNameLabel),
      keyboardOptions = KeyboardOptions.Default.copy(
        capitalization = KeyboardCapitalization.Words,
        imeAction = ImeAction.Next
      ),
      keyboardActions = KeyboardActions(onNext = {
        onFieldTap()
        defaultKeyboardAction(ImeAction.Next)
      }),
      errorText = viewState.lastName.errorText
    )
    Spacer(Modifier.height(MaterialTheme.spacing.medium))
    // The Box lays the update button over the bottom-end corner of the email field, inside the
    // field's area rather than below it.
    Box(Modifier.fillMaxWidth()) {
      // Typed edits are dropped by EmailChangeNoOp, so the shown text always comes from
      // viewState.email; changes go through onUpdateEmailClick instead.
      UnderlinedTextField(
        value = viewState.email.text,
        onValueChange = EmailChangeNoOp,
        modifier = Modifier.fillMaxWidth().onFocusChanged { if (it.isFocused) onFieldTap() },
        label = stringResource(R.string.PersonalDetails_EmailLabel),
        keyboardOptions = KeyboardOptions.Default.copy(
          keyboardType = KeyboardType.Email,
          imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(onNext = {
          onFieldTap()
          defaultKeyboardAction(ImeAction.Next)
        }),
        errorText = viewState.email.errorText
      )
      // Both the height and the dimensions come from appDimens.secondaryButton, and the button is
      // aligned to the Box's bottom end.
      TextButton(
        modifier = Modifier.height(MaterialTheme.appDimens.secondaryButton.height).align(Alignment.BottomEnd),
        onClick = onUpdateEmailClick,
        text = stringResource(R.string.PersonalDetails_UpdateEmailBtn),
        buttonStyle = MaterialTheme.sharedButtonColors.primary,
        dimensions = MaterialTheme.appDimens.secondaryButton
      )
    }
    Spacer(Modifier.height(MaterialTheme.spacing.medium))
    // As the last field, phone uses ImeAction.Done and sets no keyboardActions, so it requests the
    // scroll only on gaining focus.
    UnderlinedTextField(
      value = viewState.phone.text,
      onValueChange = onPhoneChange,
      modifier = Modifier.fillMaxWidth().onFocusChanged { if (it.isFocused) onFieldTap() },
      label = stringResource(R.string.PersonalDetails_PhoneLabel),
      keyboardOptions = KeyboardOptions.Default.copy(
        keyboardType = KeyboardType.Phone,
        imeAction = ImeAction.Done
      ),
      errorText = viewState.phone.errorText
    )
  }
}

/**
 * Fills every field of Content and passes the no-op objects as callbacks; isEditable set to false
 * leaves the bottom bar empty.
 */
@Preview
@Composable
private fun EditProfilePreview() {
  EditProfileScreen(
    viewState = EditProfileState.Content(
      image = ProfileImage.Placeholder,
      customerId = "1",
      username = InputFieldViewData("john123"),
      firstName = InputFieldViewData("John"),
      lastName = InputFieldViewData("Doe"),
      email = InputFieldViewData("john@doe.com"),
      phone = InputFieldViewData("235 123 23 43"),
      isSaveEnabled = false
    ),
    isEditable = false,
    onPictureClick = PictureClickNoOp,
    onUsernameChange = UsernameChangeNoOp,
    onUsernameFocusChanged = UsernameFocusNoOp,
    onFirstNameChange = FirstNameChangeNoOp,
    onLastNameChange = LastNameChangeNoOp,
    onUpdateEmailClick = UpdateEmailNoOp,
    onPhoneChange = PhoneChangeNoOp,
    onSaveClick = SaveClickNoOp,
  )
}
