// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.compose.ui.util

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** The scroll position of a message list; one for the channel and one per thread ([parentMessageId]). */
class MessagesLazyListState(val lazyListState: LazyListState)

@Composable
fun rememberMessageListState(parentMessageId: String? = null): MessagesLazyListState =
    remember(parentMessageId) { MessagesLazyListState(LazyListState()) }
