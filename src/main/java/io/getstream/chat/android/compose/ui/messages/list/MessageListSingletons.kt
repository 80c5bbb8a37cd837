/*
 * Keeps two composable lambdas with no arguments, each of which calls MessageList unless the
 * caller's flags let the group be skipped. They differ only in their key and trace label.
 */
package io.getstream.chat.android.compose.ui.messages.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Each lambda skips its body when the changed flags show no change and the composer is skipping.
internal object MessageListSingletons {
    /**
     * Mask 0xB keeps bits 0, 1 and 3. Changed 2 skips while the composer is skipping, while
     * changed 3 (bit 0 set) or 0 runs the body.
     */
    val lambda1: Function2<Composer?, Int, Unit> =
        composableLambdaInstance(300406128, false) { composer: Composer?, changed: Int ->
            if ((changed and 0xB) == 2 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(300406128, changed, -1, "io.getstream.chat.android.compose.ui.messages.list.ComposableSingletons${'$'}MessageListKt.lambda-1.<anonymous> (MessageList.kt:116)")
                }
                // MessageList gets changed 0, so none of this lambda's flags reach it.
                MessageList(composer = composer, changed = 0)
                if (isTraceInProgress()) { traceEventEnd() }
            }
        } as Function2<Composer?, Int, Unit>

    /**
     * Same skip test and call as lambda1.
     */
    val lambda2: Function2<Composer?, Int, Unit> =
        composableLambdaInstance(738026883, false) { composer: Composer?, changed: Int ->
            if ((changed and 0xB) == 2 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(738026883, changed, -1, "io.getstream.chat.android.compose.ui.messages.list.ComposableSingletons${'$'}MessageListKt.lambda-2.<anonymous> (MessageList.kt:273)")
                }
                MessageList(composer = composer, changed = 0)
                if (isTraceInProgress()) { traceEventEnd() }
            }
        } as Function2<Composer?, Int, Unit>
}
