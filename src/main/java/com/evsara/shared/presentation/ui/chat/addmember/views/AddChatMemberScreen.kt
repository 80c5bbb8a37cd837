/*
 * Builds a bottom sheet for choosing chat members out of three AddChatMemberScreen overloads, each
 * building on the next. The full overload adds keyboard hiding, a no-matches message, a search
 * spinner, a lazy list of customers and an add button. It passes that body to the search overload,
 * which puts a search field above it and hands both to the base overload for display in a
 * BottomSheetScreen. Query, items and selection come in through ChatData, and every user action
 * leaves through a callback. The only state held here is the list state and a FocusRequester that
 * the search field shares with HideKeyboardOnScroll.
 */
package com.evsara.shared.presentation.ui.chat.addmember.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.utils.HideKeyboardOnScroll
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.screens.BottomSheetScreen
import com.evsara.shared.presentation.ui.common.views.textfields.SearchTextField
import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem
import chat.ChatData
import com.evsara.shared.presentation.ui.customer.common.views.CustomerItemLayout
import com.evsara.shared.presentation.ui.common.views.checkmarks.CheckmarkIcon

/**
 * Renders the full overload with three sample customers, nothing loading and every callback a
 * no-op.
 */
@Preview
@Composable
private fun AddChatMemberPreview() {
    val data = ChatData(
        "",
        false,
        listOf(
            CustomerItem(0, "John Doe", "johndoe", ""),
            CustomerItem(1, "Steve Jobs", "steveapple", ""),
            CustomerItem(2, "George Bush", "georgebush", "")
            ),
        emptyList(),
        false)
    // The empty scanCodeHandler is still invoked but adds no rows, so only the three customers
    // appear.
    AddChatMemberScreen(
        data = data,
        show = remember { mutableStateOf(true) },
        isLoading = false,
        onShow = {},
        onDismiss = {},
        isSearching = false,
        onQueryChange = {},
        onCustomerSelect = {},
        onButtonClick = {},
        scanCodeHandler = {}
    )
}

/**
 * Base overload: show is handed to BottomSheetScreen as its visibility state, and the sheet fills
 * the width and 95% of the available height.
 */
@Composable
fun AddChatMemberScreen(
    show: MutableState<Boolean>,
    onShow: () -> Unit,
    onDismiss: () -> Unit,
    headerContent: @Composable ColumnScope.() -> Unit,
    content: @Composable () -> Unit
) {
    // Takes 95% of the available height.
    BottomSheetScreen(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.95f)
            .background(MaterialTheme.appColors.surface),
        title = stringResource(R.string.Chat_AddGroupMember_Title),
        visible = show,
        onShow = onShow,
        onDismiss = onDismiss,
        content = {
            Column(Modifier.fillMaxSize()) {
                // The header is emitted before the content in one Column, so the search field
                // stays above the list; swapping these lines would put the field below the list.
                headerContent()
                content()
            }
        }
    )
}

/**
 * Search overload: its default FocusRequester is used only when a caller passes none, and the full
 * overload always passes its own so the field and the keyboard handler share one requester.
 */
@Composable
fun AddChatMemberScreen(
    focusRequester: FocusRequester = remember {
        FocusRequester()
    },
    data: ChatData,
    show: MutableState<Boolean>,
    onShow: () -> Unit,
    onDismiss: () -> Unit,
    onQueryChange: (String) -> Unit,
    content: @Composable () -> Unit
) =
    AddChatMemberScreen(
        show = show,
        onShow = onShow,
        onDismiss = onDismiss,
        headerContent = {
            Spacer(Modifier.height(MaterialTheme.sharedSpacing.large))
            SearchTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = MaterialTheme.sharedSpacing.large)
                    .focusRequester(focusRequester),
                value = data.searchQuery,
                label = stringResource(R.string.General_SearchHint),
                onValueChange = onQueryChange
            )
            Spacer(Modifier.height(MaterialTheme.sharedSpacing.extraLarge))
        },
        content = content
    )

@Composable
fun AddChatMemberScreen(
    data: ChatData,
    show: MutableState<Boolean>,
    isLoading: Boolean,
    onShow: () -> Unit,
    onDismiss: () -> Unit,
    isSearching: Boolean,
    onQueryChange: (String) -> Unit,
    onCustomerSelect: (CustomerItem) -> Unit,
    onButtonClick: () -> Unit,
    scanCodeHandler: (LazyListScope.() -> Unit)? = null,
    focusRequester: FocusRequester = remember {
        // Remembered so the same requester survives recomposition and stays attached to the search
        // field it is passed to.
        FocusRequester()
    }
) {
    // keyboard handling
    val listState = rememberLazyListState()
    // listState is created here because HideKeyboardOnScroll and the LazyColumn below must observe
    // the same state; a separate state would leave list scrolling unseen by the keyboard handler.
    HideKeyboardOnScroll(lazyListState = listState, focusRequester = focusRequester)

    AddChatMemberScreen(
        focusRequester = focusRequester,
        data = data,
        show = show,
        onShow = onShow,
        onDismiss = onDismiss,
        onQueryChange = onQueryChange,
        content = {
            if (data.hasNoMatches()) {
                // When data.hasNoMatches() is true, this message replaces the list and the button
                // entirely, so no add button is shown while a search finds nothing.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = MaterialTheme.sharedSpacing.medium,
                            end = MaterialTheme.sharedSpacing.medium,
                            top = MaterialTheme.sharedSpacing.extraLarge
                        ),
                    text = stringResource(R.string.General_SearchNoMatches),
                    style = MaterialTheme.sharedTypography.body,
                    color = MaterialTheme.appColors.textSecondary,
                    textAlign = TextAlign.Center
                )
            } else {
                // The Box lets the button overlay the bottom edge, and the Column's bottom padding
                // reserves room for it. That padding is the button height plus small spacing,
                // matching the button's own bottom padding, so the last row is not covered.
                Box(Modifier.fillMaxSize()) {
                    // leave room below the list for the button
                    Column(
                        Modifier.padding(
                            bottom = MaterialTheme.appDimens.button.height + MaterialTheme.sharedSpacing.small
                        )
                    ) {
                        // The spinner sits above the list rather than replacing it, so existing
                        // rows stay visible and scrollable while a search runs.
                        if (isSearching) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = MaterialTheme.sharedSpacing.large),
                                contentAlignment = Alignment.Center
                            ) {
                                LoadingIndicator(color = MaterialTheme.appColors.primary)
                            }
                        }
                        // The LazyColumn is given the listState remembered above, which is what
                        // lets HideKeyboardOnScroll react to its scrolling.
                        LazyColumn(
                            state = listState,
                            contentPadding = PaddingValues(bottom = MaterialTheme.sharedSpacing.medium)
                        ) {
                            // list items
                            addChatMemberItems(
                                scanCodeHandler = scanCodeHandler,
                                data = data,
                                onCustomerSelect = onCustomerSelect
                            )
                        }
                    }

                    // The button can be tapped only when data.canAdd() is true; isLoading is
                    // passed through as its selected flag.
                    TextButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = MaterialTheme.sharedSpacing.large,
                                end = MaterialTheme.sharedSpacing.large,
                                bottom = MaterialTheme.sharedSpacing.small
                            )
                            .align(Alignment.BottomCenter),
                        onClick = onButtonClick,
                        text = stringResource(R.string.Chat_AddGroupMember_Btn),
                        buttonStyle = MaterialTheme.sharedButtonColors.primary,
                        enabled = data.canAdd(),
                        selected = isLoading
                    )
                }
            }
        }
    )
}

/** The rows of the picker: the caller's entries first, then every listed buddy with a checkmark when selected. */
private fun LazyListScope.addChatMemberItems(
    scanCodeHandler: (LazyListScope.() -> Unit)?,
    data: ChatData,
    onCustomerSelect: (CustomerItem) -> Unit,
) {
    // Rows added by scanCodeHandler come before every customer row; a null handler adds none.
    scanCodeHandler?.invoke(this)
    // Rows are keyed by item id so each row keeps its identity when the list is filtered. Ids must
    // be unique within allItems, because LazyColumn rejects duplicate keys; the preview's ids 0, 1
    // and 2 satisfy this.
    items(data.allItems.size, key = { data.allItems[it].id }) { index ->
        val item = data.allItems[index]
        // The click passes the whole CustomerItem to onCustomerSelect, and the caller decides how
        // the selection changes.
        CustomerItemLayout(item = item, onClick = { onCustomerSelect(item) }) {
            // A checkmark shows as selected when the item's id is in data.selectedIds, so the
            // selection comes only from ChatData and is never held by the row.
            CheckmarkIcon(selected = item.id in data.selectedIds)
        }
    }
}
