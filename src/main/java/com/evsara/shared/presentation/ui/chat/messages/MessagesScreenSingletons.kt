/*
 * Holds fixed composable lambdas for the messages screen and its preview. As properties of a
 * singleton object, each lambda is built once and the same instance is handed out on every use.
 * The preview lambda renders MessagesLayout with sample data: a connected state, a user with only
 * a name, an empty Channel, no messages, the default anchor, no-op callbacks and the two empty
 * layout lambdas below.
 */
package com.evsara.shared.presentation.ui.chat.messages

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.evsara.shared.presentation.ui.chat.messages.views.MessageContainer
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.User
import model.MessageContainerData
import state.MessageAnchor

/**
 * Shared composable lambdas used by the messages screen and its preview.
 */
internal object MessagesScreenSingletons {
    /**
     * Wraps MessageContainer so callers receive one stable function value for rendering each
     * message container.
     */
    val channelContentLambda: @Composable (MessageContainerData) -> Unit =
        { data: MessageContainerData ->
            MessageContainer(data)
        }
    /**
     * Reads layoutLambda and layoutSlotLambda only when invoked, after the object has finished
     * initializing, so declaring them further down does not leave them unset here.
     */
    val previewLambda: @Composable () -> Unit =
        {
            val connectionState = ConnectionState.Connected
            val currentUser =
                User(
                    name = "John Doe",
                )
            val channel =
                Channel()
            val messages: List<Nothing> = emptyList()
            val messageAnchor: MessageAnchor = MessageAnchor.Default
            val onAction = {}
            val onChannelAction = { _: Channel -> }

            MessagesLayout(
                connectionState,
                currentUser,
                channel,
                messages,
                messageAnchor,
                onAction,
                onChannelAction,
                layoutLambda,
                layoutSlotLambda,
            )
        }

    /**
     * Draws nothing, so the preview layout has no extra box content.
     */
    val layoutLambda: @Composable BoxScope.() -> Unit =
        {
        }
    /**
     * Ignores the given padding and draws nothing.
     */
    val layoutSlotLambda: @Composable BoxScope.(PaddingValues) -> Unit =
        { _: PaddingValues ->
        }
}
