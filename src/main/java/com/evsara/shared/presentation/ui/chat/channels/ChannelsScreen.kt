/*
 * Builds a chat channel list screen on the Stream Chat Compose SDK: a toolbar with a title and a
 * round new-chat button, an optional search field, and the SDK's ChannelList with custom
 * placeholders for loading, empty, no-match and paging states. ChannelsScreen creates a
 * ChannelListViewModel through ChannelViewModelFactory and hands it to ChannelList. Typed search
 * text goes back into the same view model through setSearchQuery. The query text is saveable state
 * owned by ChannelsScreen and shared by two fields: the toolbar-area field in ChannelsLayout and
 * the one inside the no-match content. A back press first clears a long-press selection and only
 * then calls onBackClick.
 */
package com.evsara.shared.presentation.ui.chat.channels

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.chat.common.views.ChatThemeWrapper
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.title
import com.evsara.shared.presentation.ui.common.styles.titleStyle
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.indicators.shimmer
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.textfields.UnderlinedTextField

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.compose.ui.channels.list.ChannelList
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.viewmodel.channels.ChannelListViewModel
import io.getstream.chat.android.compose.viewmodel.channels.ChannelViewModelFactory
import io.getstream.chat.android.models.querysort.QuerySortByField

/**
 * Paging limits passed to the view model factory: 30 channels per page, 30 members and 1 message
 * loaded per channel.
 */
private const val channelLimit = 30
private const val messageLimit = 1
private const val memberLimit = 30

/**
 * Layout shell that holds no state of its own. The query state is owned by the caller, and the
 * channel list itself is supplied through channelsContent.
 */
@Composable
private fun ChannelsLayout(
    query: MutableState<String>,
    showSearch: Boolean,
    onSearchQueryChanged: (String) -> Unit,
    onNewChannelClick: () -> Unit,
    channelsContent: @Composable (PaddingValues) -> Unit,
) {
    ScrollableToolbarScreen(
        topBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(all = MaterialTheme.sharedSpacing.medium)
            ) {
                AppText(
                    modifier = Modifier.align(Alignment.CenterStart),
                    text = stringResource(R.string.Chat_Messages_Title),
                    color = MaterialTheme.appColors.onSurface,
                    style = MaterialTheme.sharedTypography.titleStyle,
                )
                // Round "new chat" button at the end of the toolbar
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .shadow(2.dp, CircleShape)
                        .background(MaterialTheme.appColors.primary, CircleShape)
                        .clickable { onNewChannelClick() }
                        .align(Alignment.CenterEnd),
                    contentAlignment = Alignment.Center
                ) {
                    // Tinted with the chat background colour so the icon stands out against the
                    // primary-coloured circle behind it.
                    Image(
                        painter = painterResource(R.drawable.new_chat),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(ChatTheme.colors.appBackground)
                    )
                }
            }
        },
        content = { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ChatTheme.colors.appBackground)
                    .padding(top = padding.calculateTopPadding())
            ) {
                // The caller sets showSearch from whether the channel list has items. When that
                // list is empty, this field is removed, and the no-match content shows its own
                // field bound to the same query.
                if (showSearch) {
                    // Writes the local state before calling onSearchQueryChanged, so the field
                    // shows the new text even if the callback does nothing with it.
                    UnderlinedTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = MaterialTheme.sharedSpacing.medium),
                        value = query.value,
                        label = stringResource(R.string.General_SearchHint),
                        onValueChange = {
                            query.value = it
                            onSearchQueryChanged(it)
                        }
                    )
                }
                // The top inset is already applied by this Column. The content receives the full
                // padding so that it can add the bottom inset itself, which ChannelsScreen does in
                // its contentPadding.
                channelsContent(padding)
            }
        }
    )
}

/**
 * Entry point of the screen. onChannelsLoaded receives a channel count, onChannelClick receives
 * the channel id rather than the channel, and onBackClick runs only when no channel is selected.
 */
@Composable
fun ChannelsScreen(
    onChannelsLoaded: (Int) -> Unit,
    onNewChannelClick: () -> Unit,
    onChannelClick: (String) -> Unit,
    onBackClick: () -> Unit
) {
    // viewModel() returns the instance already stored for this owner and class, so the factory and
    // its arguments are used only the first time. The list is sorted descending by last_updated,
    // with a null filter argument and the limits defined above.
    val viewModel: ChannelListViewModel = viewModel(
        ChannelListViewModel::class.java,
        factory = ChannelViewModelFactory(
            ChatClient.instance(),
            QuerySortByField.descByName("last_updated"),
            null,
            channelLimit,
            memberLimit,
            messageLimit,
        )
    )

    // Delegated state, so the BackHandler lambda reads the current selection at the moment back is
    // pressed.
    val selectedChannel by viewModel.selectedChannel

    // Reports the number of loaded channels once the first load has finished
    val channelsState = viewModel.channelsState
    // Keyed on isLoading, so the effect restarts every time that flag changes. Each run that sees
    // it false reports the current size. For example, a load that ends with 12 items calls
    // onChannelsLoaded(12), and a later load that ends with 40 items reports 40.
    LaunchedEffect(viewModel, channelsState.isLoading) {
        if (!channelsState.isLoading) onChannelsLoaded(channelsState.channelItems.size)
    }

    ChatThemeWrapper {
        // rememberSaveable keeps the typed query across recreation. The search fields read and
        // write this one state, so their text stays the same.
        val query = rememberSaveable { mutableStateOf("") }
        // showSearch is recomputed on every recomposition from the current channel items, so the
        // search field appears as soon as the first channel arrives.
        ChannelsLayout(
            query = query,
            showSearch = viewModel.channelsState.channelItems.isNotEmpty(),
            onSearchQueryChanged = viewModel::setSearchQuery,
            onNewChannelClick = onNewChannelClick,
            channelsContent = { padding ->
                ChannelList(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(
                        start = MaterialTheme.sharedSpacing.medium,
                        end = MaterialTheme.sharedSpacing.medium,
                        top = MaterialTheme.sharedSpacing.medium,
                        bottom = padding.calculateBottomPadding() + MaterialTheme.sharedSpacing.medium
                    ),
                    viewModel = viewModel,
                    onChannelClick = { channel ->
                        onChannelClick(channel.id)
                    },
                    onChannelLongClick = viewModel::selectChannel,
                    loadingContent = {
                        LoadingLayout()
                    },
                    emptyContent = {
                        EmptyLayout(onNewChannelClick)
                    },
                    emptySearchContent = {
                        Column {
                            // A second search field, present because the outer one is hidden once
                            // the list is empty. It updates the same query state and view model,
                            // so clearing the text here can bring results back.
                            UnderlinedTextField(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = MaterialTheme.sharedSpacing.medium),
                                value = query.value,
                                label = stringResource(R.string.General_SearchHint),
                                onValueChange = {
                                    query.value = it
                                    viewModel.setSearchQuery(it)
                                }
                            )
                            Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.small))
                            // Centred hint in the primary colour, shown under the field when the
                            // search returns no channels.
                            Text(
                                text = stringResource(R.string.General_SearchNoMatches),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = MaterialTheme.sharedSpacing.large,
                                        end = MaterialTheme.sharedSpacing.large,
                                        top = MaterialTheme.sharedSpacing.small
                                    ),
                                color = MaterialTheme.appColors.primary,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.sharedTypography.caption
                            )
                        }
                    },
                    loadingMoreContent = {
                        LoadingItemLayout()
                    },
                    divider = {
                        LoadingIndicator()
                    }
                )
            }
        )
    }

    // Back first clears the selected channel, then leaves the screen
    BackHandler(enabled = true) {
        // A long press selects a channel through viewModel.selectChannel. Back first clears that
        // selection by passing null, and only a second press with nothing selected leaves the
        // screen. The handler is always enabled, so the default back behaviour never runs from
        // here.
        if (selectedChannel != null) {
            viewModel.selectChannel(null)
        } else {
            onBackClick()
        }
    }
}

/**
 * Centred message shown when there are no channels at all. Its button calls the same
 * onNewChannelClick as the round toolbar button.
 */
@Composable
private fun EmptyLayout(onNewChannelClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = MaterialTheme.sharedSpacing.large,
                end = MaterialTheme.sharedSpacing.large,
                bottom = MaterialTheme.sharedSpacing.extraLarge
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.Chat_Messages_EmptyContentTitle),
            color = MaterialTheme.appColors.primary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.sharedTypography.title
        )
        Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.extraSmall))
        Text(
            text = stringResource(R.string.Chat_Messages_EmptyContentMessage),
            color = MaterialTheme.appColors.primary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.sharedTypography.body
        )
        Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.medium))
        TextButton(
            onClick = onNewChannelClick,
            text = stringResource(R.string.Chat_Messages_EmptyContentBtn),
            buttonStyle = MaterialTheme.sharedButtonColors.primary,
            contentPadding = PaddingValues(horizontal = MaterialTheme.sharedSpacing.medium)
        )
    }
}

/**
 * Preview with a no-op click handler.
 */
@Composable
@Preview(showBackground = true)
private fun EmptyPreview() {
    EmptyLayout {}
}

/**
 * Initial loading skeleton with a fixed count of four placeholder rows.
 */
@Composable
private fun LoadingLayout() {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        repeat(4) { index ->
            Column {
                LoadingItemLayout()
                // The index < 3 check draws separators only between rows, so four rows get three
                // indicators and none after the last row.
                if (index < 3) {
                    LoadingIndicator()
                }
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun LoadingPreview() {
    LoadingLayout()
}

/**
 * Skeleton of a single channel row: a 50 dp circular avatar, a 144 dp name bar with a 34 dp bar at
 * the end, and a full-width preview bar. It is used both in the initial loading layout and as the
 * load-more item while paging.
 */
@Composable
private fun LoadingItemLayout() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.sharedSpacing.medium)
    ) {
        // Passes the same CircleShape to background and shimmer so the avatar placeholder keeps
        // its round outline.
        Box(
            modifier = Modifier
                .size(50.dp)
                .background(MaterialTheme.appColors.onSurfaceVariant, CircleShape)
                .shimmer(shape = CircleShape)
        )
        Spacer(modifier = Modifier.width(MaterialTheme.sharedSpacing.extraSmall))
        Column {
            // SpaceBetween pushes the 34 dp bar to the far end of the row, like a timestamp
            // opposite the name.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Box(
                    modifier = Modifier
                        .width(144.dp)
                        .height(18.dp)
                        .shimmer()
                )
                Spacer(modifier = Modifier.width(MaterialTheme.sharedSpacing.extraSmall))
                Box(
                    modifier = Modifier
                        .width(34.dp)
                        .height(18.dp)
                        .shimmer()
                )
            }
            Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.extraSmall))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(18.dp)
                    .shimmer()
            )
        }
    }
}

@Composable
@Preview
private fun ChannelsPreview() {
    ChatThemeWrapper {
    }
}
