/*
 * Keeps three composable lambdas that take a scope receiver and a MessageItemData value. Two call
 * scoped content on the receiver, and the third ignores the receiver and calls MessageItem. The
 * changed flags carry the scope in bits 1-3 and the item in bits 4-6, each filled from
 * composer.changed when the caller left it 0. Both the skip test and the flags forwarded onward
 * are built from that layout.
 */
package io.getstream.chat.android.compose.ui.messages.list

import androidx.compose.foundation.layout.w1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import listitems.MessageItemData

// Each lambda skips its body when the changed flags show no change and the composer is skipping.
internal object MessageItemSingletons {
    val lambda1: Function4<w1_2, MessageItemData, Composer?, Int, Unit> =
        composableLambdaInstance(-184325933, false) { scope: w1_2, it: MessageItemData, composer: Composer?, changed: Int ->
            var dirty = changed
            if ((changed and 0xE) == 0) {
                dirty = dirty or (if (composer!!.changed(scope)) 4 else 2)
            }
            // Item bits: 32 when the value differs, 16 when it is equal.
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer!!.changed(it)) 32 else 16)
            }
            // Mask 0x2db keeps bits 0, 1, 3, 4, 6, 7 and 9, and 0x92 means scope equal (2), item
            // equal (16) plus bit 7 (128). Example: changed 128 with both arguments equal gives
            // dirty 146, which is skipped while the composer is skipping.
            if ((dirty and 0x2db) == 0x92 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(-184325933, dirty, -1, "io.getstream.chat.android.compose.ui.messages.list.ComposableSingletons${'$'}MessageItemKt.lambda-1.<anonymous> (MessageItem.kt:126)")
                }
                // The scope and item bits are forwarded in place, with MessageItemData.stable
                // shifted into the item slot.
                scope.MessageItemScopedContent(
                    it,
                    composer,
                    dirty and 0xE or (MessageItemData.stable shl 3) or (dirty and 0x70))
                if (isTraceInProgress()) { traceEventEnd() }
            }
        } as Function4<w1_2, MessageItemData, Composer?, Int, Unit>

    /**
     * Same as lambda1, but with a u_2 receiver and calling MessageItemLayoutContent.
     */
    val lambda2: Function4<androidx.compose.foundation.layout.u_2, MessageItemData, Composer?, Int, Unit> =
        composableLambdaInstance(-144607378, false) { scope: androidx.compose.foundation.layout.u_2, it: MessageItemData, composer: Composer?, changed: Int ->
            var dirty = changed
            if ((changed and 0xE) == 0) {
                dirty = dirty or (if (composer!!.changed(scope)) 4 else 2)
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer!!.changed(it)) 32 else 16)
            }
            if ((dirty and 0x2db) == 0x92 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(-144607378, dirty, -1, "io.getstream.chat.android.compose.ui.messages.list.ComposableSingletons${'$'}MessageItemKt.lambda-2.<anonymous> (MessageItem.kt:144)")
                }
                scope.MessageItemLayoutContent(
                    it,
                    composer,
                    dirty and 0xE or (MessageItemData.stable shl 3) or (dirty and 0x70))
                if (isTraceInProgress()) { traceEventEnd() }
            }
        } as Function4<androidx.compose.foundation.layout.u_2, MessageItemData, Composer?, Int, Unit>

    val lambda3: Function4<w1_2, MessageItemData, Composer?, Int, Unit> =
        composableLambdaInstance(-749542427, false) { scope: w1_2, it: MessageItemData, composer: Composer?, changed: Int ->
            var dirty = changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer!!.changed(it)) 32 else 16)
            }
            // Scope bits are neither filled nor tested here, because mask 0x2d1 drops bits 1-3.
            // Example: changed 128 with an equal item gives dirty 144, which matches 0x90 and
            // skips.
            if ((dirty and 0x2d1) == 0x90 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(-749542427, dirty, -1, "io.getstream.chat.android.compose.ui.messages.list.ComposableSingletons${'$'}MessageItemKt.lambda-3.<anonymous> (MessageItem.kt:147)")
                }
                // MessageItem takes the item as its first argument, so its bits move down by
                // three: dirty 16 gives 2 and dirty 32 gives 4, ORed with MessageItemData.stable.
                MessageItem(
                    data = it,
                    changed = MessageItemData.stable or (dirty shr 3 and 0xE),
                    composer = composer)
                if (isTraceInProgress()) { traceEventEnd() }
            }
        } as Function4<w1_2, MessageItemData, Composer?, Int, Unit>
}
