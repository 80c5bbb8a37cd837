/*
 * Shows a bottom sheet that asks for a target score, with a centred description, a numeric text
 * field and a submit button. The composable keeps no score of its own. The caller supplies the
 * field's text and error through InputFieldViewData and gets edits, submit clicks and dismissal
 * back through three callbacks. When the sheet is shown, focus moves into the field, and the
 * button is disabled whenever the caller reports an error.
 */
package com.evsara.shared.presentation.ui.scoring.start.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.getSharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.getSharedColors
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.styles.getSharedTypography
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.screens.BottomSheetScreenWithTitle
import com.evsara.shared.presentation.ui.common.views.screens.BottomSheetScreen
import com.evsara.shared.presentation.ui.common.views.textfields.UnderlinedTextField
import giveaway.model.InputFieldViewData

@Composable
 fun TargetScoreDialog(
    score: InputFieldViewData, onScoreChange: (String) -> Unit, onSubmitClick: () -> Unit, onDismiss: () -> Unit
) {
     // Starts true and nothing in this function changes it. The sheet receives the MutableState
     // object itself rather than a plain Boolean.
     val openDialog = remember { mutableStateOf(true) }
     // Remembered so the same requester is both attached to the field's modifier and called from
     // onShow. A fresh instance on each recomposition would not be attached to anything when
     // onShow fires.
     val focusRequester = remember { FocusRequester() }

     BottomSheetScreenWithTitle(
         title = stringResource(R.string.Scoring_Start_TargetScoreTitle),
         visible = openDialog,
         onShow = { focusRequester.requestFocus() },
         onDismiss = onDismiss,
     ) {
         // navigationBarsPadding and imePadding keep the content above the system navigation bar
         // and the on-screen keyboard, which opens because the field takes focus on show. Screen
         // padding applies here and again on the Text, so the description is indented twice.
         Column(
             modifier = Modifier.fillMaxWidth().navigationBarsPadding().imePadding()
                 .padding(horizontal = MaterialTheme.getSharedSpacing().screenPadding),
             horizontalAlignment = Alignment.CenterHorizontally
         ) {
             Text(
                 modifier = Modifier.padding(horizontal = MaterialTheme.getSharedSpacing().screenPadding),
                 text = stringResource(R.string.Scoring_Start_TargetScoreDescription),
                 color = MaterialTheme.getSharedColors().textColor,
                 textAlign = TextAlign.Center,
                 style = MaterialTheme.sharedTypography.body
             )

             Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().itemSpacing))

             // Edits only go out through
             // onScoreChange, so the field shows whatever the caller passes back in score.
             UnderlinedTextField(
                 modifier = Modifier.focusRequester(focusRequester),
                 value = score.text,
                 label = stringResource(R.string.Scoring_Start_TargetScoreInputTitle),
                 onValueChange = onScoreChange,  errorText = score.errorText,
                 keyboardOptions = KeyboardOptions.Default.copy(
                     keyboardType = KeyboardType.Number,
                     imeAction = ImeAction.Done
                 )
             )

             Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().itemSpacing))

             // Enabled exactly when score.errorText is null. An empty field with no error can
             // still be submitted, so any check for blank or out-of-range input has to happen in
             // the caller before it sets errorText.
             TextButton(
                 modifier = Modifier.fillMaxWidth(),
                 onClick = onSubmitClick,
                 text = stringResource(R.string.Scoring_Start_TargetScoreBtn),
                 buttonStyle = MaterialTheme.sharedButtonColors.primary,
                 enabled = score.errorText == null
             )

             // Uses screenPadding rather than itemSpacing, which leaves a wider margin under the
             // button than between the items above it.
             Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().screenPadding))
         }
     }
}
@Composable
@Preview
private fun TargetScoreDialogPreview() {
    // Only the text is given, and it is empty. Whether the preview's button shows as enabled
    // depends on the errorText default in InputFieldViewData.
    TargetScoreDialog(InputFieldViewData(""), {}, {}, {})
}
