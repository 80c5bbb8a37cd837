/*
 * Switches one row between two modes by isSearching: a search field, or a search icon with a sort
 * label. All state is hoisted. The caller owns the open flag, the query and the selected sort
 * text, and the callbacks only report taps and edits, so the row changes only when the caller
 * passes new values back.
 */
package com.evsara.shared.presentation.ui.giveaway.list.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography

/**
 * Search field of the giveaway list beside the current sort label. Closed, it shows a search icon
 * and the sort label (a tap on the label opens the sort choices); open, it shows the query field
 * with a close button that ends the search.
 */
@Composable
fun GiveawayListSearchBar(
    isSearching: Boolean,
    searchQuery: String,
    selectedFilter: String,
    onSearchStateChange: (Boolean) -> Unit,
    onFilterClick: () -> Unit,
    updateSearch: (String) -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.appColors.surface,
) {
    // SpaceBetween pushes the icon and the sort label to opposite ends in the closed mode; in the
    // open mode the weighted field fills the row.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        if (isSearching) {
            // Each keystroke goes straight to updateSearch. The field displays searchQuery, so an
            // edit appears only after the caller feeds it back.
            OutlinedTextField(
                value = searchQuery,
                onValueChange = updateSearch,
                modifier = Modifier.weight(1f),
                singleLine = true,
                placeholder = { Text(stringResource(R.string.General_SearchHint)) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                shape = RoundedCornerShape(MaterialTheme.sharedSpacing.small),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = backgroundColor,
                    unfocusedContainerColor = backgroundColor,
                ),
                trailingIcon = {
                    IconButton(onClick = { onSearchStateChange(false) }) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                },
            )
        } else {
            // Opening the search only reports true; the field appears once the caller sets
            // isSearching.
            IconButton(onClick = { onSearchStateChange(true) }) {
                Icon(Icons.Filled.Search, contentDescription = stringResource(R.string.General_SearchHint))
            }
            // The label is the sort title, a colon and the selected filter: a title of "Sort" and
            // a filter of "Newest" give "Sort: Newest". Padding comes after clickable, so the
            // padded area is part of the tap target.
            Text(
                text = stringResource(R.string.GiveawayList_SortBy_Title) + ": " + selectedFilter,
                style = MaterialTheme.sharedTypography.caption,
                color = MaterialTheme.appColors.textPrimary,
                modifier = Modifier
                    .clickable(onClick = onFilterClick)
                    .padding(MaterialTheme.sharedSpacing.small),
            )
        }
    }
}
