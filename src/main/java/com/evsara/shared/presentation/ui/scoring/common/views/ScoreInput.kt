/*
 * A stateless score entry. The number field shows scoreState's text and error and reports each
 * edit through onScoreChange. A row of filter chips, one per hole option, reports the tapped
 * option through onHolesChange. The caller keeps the state and passes back the new text and
 * selectedIndex, and it can move focus to the field through focusRequester.
 */
package com.evsara.shared.presentation.ui.scoring.common.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.views.textfields.UnderlinedTextField
import giveaway.model.InputFieldViewData
import model.DropDownItem

/** The score field, focused through focusRequester, with the holes-completed options under it. */
@Composable
fun ScoreInput(
    scoreState: InputFieldViewData,
    focusRequester: FocusRequester,
    holeOptions: List<DropDownItem>,
    selectedIndex: Int,
    onScoreChange: (String) -> Unit,
    onHolesChange: (DropDownItem) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // KeyboardType.Number only chooses the soft keyboard; the text passed to onScoreChange is
        // not filtered here.
        UnderlinedTextField(
            value = scoreState.text,
            onValueChange = onScoreChange,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            label = stringResource(R.string.PostScore_ScoreLabel),
            errorText = scoreState.errorText,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
        Text(text = stringResource(R.string.PostScore_HolesCompletedLabel))
        Row(horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.small)) {
            // A chip is selected when its position equals selectedIndex, so an index outside the
            // list selects none. A click passes the item, not its index.
            holeOptions.forEachIndexed { index, item ->
                FilterChip(
                    selected = index == selectedIndex,
                    onClick = { onHolesChange(item) },
                    label = { Text(item.name) },
                )
            }
        }
    }
}
