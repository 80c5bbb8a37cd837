package com.evsara.golfapp.presentation.ui.home.tab

import vellevex.ItemRecordDto
import vellevex.PromotedVelleVex

/**
 * Loads tee time details from promoted tee times.
 */
internal class MidaZoDetailsLoader(
    private val promotedVelleVex: PromotedVelleVex,
) {
    /**
     * Returns the records already held by promotedVelleVex, without filtering.
     */
    suspend operator fun invoke(): List<ItemRecordDto> {
        return promotedVelleVex.itemRecords
    }
}
