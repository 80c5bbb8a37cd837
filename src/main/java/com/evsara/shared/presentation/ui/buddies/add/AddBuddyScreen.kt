/*
 * Shows a bottom sheet where the user searches customers and acts on each result according to its
 * buddy status. The caller owns all data: `viewState` supplies the query, the no-results flag and
 * the items, while typed text goes out through `onQueryChange` and button taps go out through
 * `onActionClick`. The sheet's visibility is the `show` state, which is handed to
 * `BottomSheetScreen`. When the sheet is shown, the search field takes focus. Scrolling the
 * results clears that focus and hides the keyboard.
 */
package com.evsara.shared.presentation.ui.buddies.add

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import app.buddy.AddBuddyViewState
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.buttons.SecondaryButton
import com.evsara.shared.presentation.ui.customer.common.views.CustomerItemLayout
import buddy.BuddyStatus
import com.evsara.shared.presentation.ui.common.views.screens.BottomSheetScreen
import com.evsara.shared.presentation.ui.common.views.textfields.UnderlinedTextField
import com.evsara.shared.presentation.ui.common.styles.body

/**
 * Preview fed by `BuddyAddProvider`, with the sheet visible, no screen-wide loading and no-op
 * callbacks.
 */
@Preview(showBackground = true)
@Composable
private fun AddBuddyPreview(
    @PreviewParameter(provider = BuddyAddProvider::class) viewState: AddBuddyViewState
) {
    // Positional order after the state is: `show`, `onDismiss`, `isLoading`, `onQueryChange`,
    // `onActionClick`.
    AddBuddyScreen(
        viewState,
        remember { mutableStateOf(true) },
        {},
        false,
        {},
        {}
    )
}

@Composable
fun AddBuddyScreen(
    viewState: AddBuddyViewState,
    show: MutableState<Boolean>,
    onDismiss: () -> Unit,
    isLoading: kotlin.Boolean,
    onQueryChange: (String) -> Unit,
    onActionClick: (AddBuddyViewState.Item) -> Unit,
) {
    // Remembered so the same requester survives recomposition. It is attached to the search field
    // below and triggered from `onShow`.
    val focusRequester = remember { FocusRequester() }
    // Kept here rather than inside the list so the effect below can watch `isScrollInProgress`.
    val listState = rememberLazyListState()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Drop the search focus and hide the keyboard once the list is scrolled.
    LaunchedEffect(listState.isScrollInProgress) {
        // The effect restarts on every change of the flag, including when scrolling stops, so this
        // check limits the work to the start of a scroll. `keyboardController` may be null, hence
        // the safe call.
        if (listState.isScrollInProgress) {
            focusManager.clearFocus()
            keyboardController?.hide()
        }
    }

    // Fills 95% of the height and the full width, with the app background behind the content.
    BottomSheetScreen(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.95f)
            .background(MaterialTheme.appColors.background)
    ,
        title = stringResource(R.string.AddBuddy_Title),
        visible = show,
        onShow = { focusRequester.requestFocus() },
        onDismiss = onDismiss,
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.medium))

            // The field shows `viewState.searchQuery` and forwards each edit to `onQueryChange`.
            // Its text only changes once the caller supplies a new state carrying the updated
            // query.
            UnderlinedTextField(
                modifier = Modifier.fillMaxWidth().padding(
                    start = MaterialTheme.sharedSpacing.medium,
                    end = MaterialTheme.sharedSpacing.medium,
                ).focusRequester(focusRequester),
                onValueChange = onQueryChange,
                value = viewState.searchQuery,
                label = stringResource(R.string.AddBuddy_SearchTitle),
            )

            Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.medium))

            // When `noResults` is true, this message replaces both the loading indicator and the
            // list, so `isLoading` has no visible effect in that case.
            if (viewState.noResults) {
                Text(
                    text = stringResource(R.string.General_SearchNoMatches),
                    modifier = Modifier.fillMaxWidth().padding(
                        start = MaterialTheme.sharedSpacing.small,
                        end = MaterialTheme.sharedSpacing.small,
                        top = MaterialTheme.sharedSpacing.large
                    ),
                    color = MaterialTheme.appColors.textSecondary,
                    style = MaterialTheme.sharedTypography.body,
                    textAlign = TextAlign.Center,
                )
            } else {
                Column {
                    // The indicator sits above the list rather than replacing it, so items already
                    // loaded stay visible while a search runs.
                    if (isLoading) {
                        Box(
                            modifier = Modifier.fillMaxWidth()
                                .padding(top = MaterialTheme.sharedSpacing.medium),
                            contentAlignment = Alignment.Center
                        ) {
                            LoadingIndicator(color = MaterialTheme.appColors.primary)
                        }
                    }

                    LazyColumn(
                        state = listState,
                        contentPadding = PaddingValues(
                            start = MaterialTheme.sharedSpacing.medium,
                            end = MaterialTheme.sharedSpacing.medium,
                            bottom = MaterialTheme.sharedSpacing.small,
                        ),
                    ) {
                        // Items are keyed by `buddy.id`, so rows keep their identity when results
                        // change. `LazyColumn` requires unique keys, so two items with the same id
                        // would fail.
                        itemsIndexed(
                            items = viewState.items,
                            key = { _, item -> item.buddy.id },
                        ) { _, item ->
                            AddBuddyItem(
                                item = item,
                                onActionClick = onActionClick,
                            )
                        }
                    }
                }
            }
        }
    }
}

/** One search result: the customer and the action its buddy status allows. */
@Composable
private fun AddBuddyItem(
    item: AddBuddyViewState.Item,
    onActionClick: (AddBuddyViewState.Item) -> Unit,
) {
    // The button label follows the status: for example, `REQUEST_SENT` shows the cancel-request
    // text and `REQUEST_RECEIVED` shows accept. The `when` lists all four statuses and has no
    // fallback branch. The whole item goes to `onActionClick`, so the caller picks the action from
    // its status. `selected` reflects this item's own `isLoading`, which is separate from the
    // screen-wide `isLoading`.
    CustomerItemLayout(item = item.buddy) {
        SecondaryButton(
            onClick = { onActionClick(item) },
            text = stringResource(
                when (item.status) {
                    BuddyStatus.NOT_BUDDIES -> R.string.AddBuddy_AddBuddyBtn
                    BuddyStatus.REQUEST_SENT -> R.string.AddBuddy_CancelRequestBtn
                    BuddyStatus.REQUEST_RECEIVED -> R.string.AddBuddy_AcceptBuddyBtn
                    BuddyStatus.BUDDIES -> R.string.AddBuddy_BuddyBtn
                }
            ),
            selected = item.isLoading,
        )
    }
}
