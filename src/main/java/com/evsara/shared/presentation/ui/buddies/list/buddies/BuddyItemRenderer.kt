package com.evsara.shared.presentation.ui.buddies.list.buddies

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.evsara.shared.presentation.ui.buddies.list.views.buddyTabListItemLayout
import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem
import uistate.BuddiesUiState

/** Renderizador de cada elemento de la lista de buddies. */
class BuddyItemRenderer(
    @JvmField val items: List<CustomerItem>,
    @JvmField val uiState: BuddiesUiState,
    @JvmField val onItemClick: (CustomerItem) -> Unit,
    @JvmField val onTabSelected: (Int) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    @Composable
    override operator fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Bits de cambio de Compose: ámbito en 0xe, índice en 0x70
        var dirty = changed
        // Zero bits mean the caller passed no change info for the scope, so the composer is asked.
        // Index bits follow the same rule.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skips only when neither the scope nor the index changed and the composer allows
        // skipping.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1091073711, dirty, -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)",
                )
            }
            val itemDirty = (dirty and 0x70) or (dirty and 0xe)
            // The index comes from items.size in BuddyListLayoutLambda, so it is in range for the
            // same list.
            val item = items[index]
            buddyTabListItemLayout(
                item,
                index,
                (uiState as BuddiesUiState.Content).buddies.size,
                onItemClick,
                composableLambda(composer, -194100671, true, BuddyItemContent(onTabSelected, item))
                    as (Composer, Int) -> Unit,
                composer,
                ((itemDirty shr 6) and 0xe) or 0x6000 or (itemDirty and 0x70),
            )
            // Closes the trace event opened above. It runs only while tracing.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
