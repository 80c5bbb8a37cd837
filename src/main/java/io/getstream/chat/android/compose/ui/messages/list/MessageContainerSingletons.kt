/*
 * Keeps six composable lambdas, each built once in this object, that take one list-item data value
 * plus the composer and changed flags. The first four fill in the argument's change state from the
 * composer when the caller left it unknown, then test whether the whole group can be skipped. If
 * it can't, they pass the value to a composable of matching type between traceEventStart and
 * traceEventEnd. The last two decide only from the caller's flags and never compare their
 * argument. Each key given to composableLambdaInstance is also passed as the trace id.
 */
package io.getstream.chat.android.compose.ui.messages.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import listitems.MessageAttachmentData
import listitems.MessageContainerData
import listitems.MessageFooterData
import listitems.MessageHeaderData
import listitems.MessageListEntry
import listitems.MessageTextData

// Each lambda skips its body when the changed flags show no change and the composer is skipping.
internal object MessageContainerSingletons {
    val lambda1: Function3<MessageContainerData, Composer?, Int, Unit> =
        composableLambdaInstance(-243970104, false) { it: MessageContainerData, composer: Composer?, changed: Int ->
            var dirty = changed
            // Bits 1-3 (mask 0xE) describe `it`. When the caller left them 0, composer.changed(it)
            // records 4 for a differing value or 2 for an equal one. composer!! throws a
            // NullPointerException if the composer is null on this path.
            if ((changed and 0xE) == 0) {
                dirty = dirty or (if (composer!!.changed(it)) 4 else 2)
            }
            // Mask 0x5B keeps bits 0, 1, 3, 4 and 6, and skipping needs exactly 18 among them.
            // Example: changed 16 with an equal value gives dirty 18, which is skipped while
            // composer.skipping is true. Changed 16 with a new value gives 20, masked to 16, so
            // the body runs. Changed 0 with an equal value gives 2, which also runs.
            if ((dirty and 0x5B) == 18 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress())
                    traceEventStart(-243970104, dirty, -1, "io.getstream.chat.android.compose.ui.messages.list.ComposableSingletons${'$'}MessageContainerKt.lambda-1.<anonymous> (MessageContainer.kt:78)")
                // Only the argument's bits 1-3 are passed on, ORed with
                // MessageContainerData.stable; higher bits of dirty are dropped.
                MessageContainer(it = it, composer = composer, changed = dirty and 0xE or MessageContainerData.stable);
                if (isTraceInProgress()) { traceEventEnd() }
            }
        } as Function3<MessageContainerData, Composer?, Int, Unit>

    /**
     * Same flag handling as lambda1, passing the value to MessageText.
     */
    val lambda2: Function3<MessageTextData, Composer?, Int, Unit> =
        composableLambdaInstance(-14984122, false) { it: MessageTextData, composer: Composer?, changed: Int ->
            var dirty = changed
            if ((changed and 0xE) == 0) {
                dirty = dirty or (if (composer!!.changed(it)) 4 else 2)
            }
            if ((dirty and 0x5B) == 18 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(-14984122, dirty, -1, "io.getstream.chat.android.compose.ui.messages.list.ComposableSingletons${'$'}MessageContainerKt.lambda-2.<anonymous> (MessageContainer.kt:81)")
                }
                MessageText(it, composer, dirty and 0xE or MessageTextData.stable); if (isTraceInProgress()) { traceEventEnd() }
            }
        } as Function3<MessageTextData, Composer?, Int, Unit>

    /**
     * Same flag handling as lambda1, passing the value to MessageFooter.
     */
    val lambda3: Function3<MessageFooterData, Composer?, Int, Unit> =
        composableLambdaInstance(-1049876670, false) { it: MessageFooterData, composer: Composer?, changed: Int ->
            var dirty = changed
            if ((changed and 0xE) == 0) {
                dirty = dirty or (if (composer!!.changed(it)) 4 else 2)
            }
            if ((dirty and 0x5B) == 18 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress())
                    traceEventStart(-1049876670, dirty, -1, "io.getstream.chat.android.compose.ui.messages.list.ComposableSingletons${'$'}MessageContainerKt.lambda-3.<anonymous> (MessageContainer.kt:84)")
                MessageFooter(
                    it = it,
                    composer = composer,
                    changed = dirty and 0xE or MessageFooterData.stable); if (isTraceInProgress()) { traceEventEnd() }
            }
        } as Function3<MessageFooterData, Composer?, Int, Unit>

    /**
     * Same flag handling as lambda1, passing the value to MessageAttachment.
     */
    val lambda4: Function3<MessageAttachmentData, Composer?, Int, Unit> =
        composableLambdaInstance(-1138719350, false) { it: MessageAttachmentData, composer: Composer?, changed: Int ->
            var dirty = changed
            if ((changed and 0xE) == 0) {
                dirty = dirty or (if (composer!!.changed(it)) 4 else 2)
            }
            if ((dirty and 0x5B) == 18 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(-1138719350, dirty, -1, "io.getstream.chat.android.compose.ui.messages.list.ComposableSingletons${'$'}MessageContainerKt.lambda-4.<anonymous> (MessageContainer.kt:87)")
                }
                MessageAttachment(it, composer, dirty and 0xE or MessageAttachmentData.stable); if (isTraceInProgress()) { traceEventEnd() }
            }
        } as Function3<MessageAttachmentData, Composer?, Int, Unit>

    /**
     * Here `it` is never compared. Mask 0x51 keeps bits 0, 4 and 6, so changed 16 skips while the
     * composer is skipping, and changed 17, with bit 0 set, always runs.
     */
    val lambda5: Function3<MessageHeaderData, Composer?, Int, Unit> =
        composableLambdaInstance(-1500144065, false) { it: MessageHeaderData, composer: Composer?, changed: Int ->
            if ((changed and 0x51) == 0x10 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(-1500144065, changed, -1, "io.getstream.chat.android.compose.ui.messages.list.ComposableSingletons${'$'}MessageContainerKt.lambda-5.<anonymous> (MessageContainer.kt:100)")
                }
                if (isTraceInProgress()) { traceEventEnd() }
            }
        } as Function3<MessageHeaderData, Composer?, Int, Unit>

    /**
     * Uses the same caller-only skip test as lambda5, with its own key.
     */
    val lambda6: Function3<MessageListEntry, Composer?, Int, Unit> =
        composableLambdaInstance(-716171379, false) { it: MessageListEntry, composer: Composer?, changed: Int ->
            if ((changed and 0x51) == 0x10 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(-716171379, changed, -1, "io.getstream.chat.android.compose.ui.messages.list.ComposableSingletons${'$'}MessageContainerKt.lambda-6.<anonymous> (MessageContainer.kt:101)")
                }
                if (isTraceInProgress()) { traceEventEnd() }
            }
        } as Function3<MessageListEntry, Composer?, Int, Unit>
}
