/*
 * Copies the tee-time list with the chosen index, emits it in the view model's UI state, then
 * requests tee times for that day's timestamp.
 */
package com.evsara.golfapp.presentation.ui.home.tab

import kotlinx.coroutines.CoroutineScope
import teetimelist.MidaZoList

/**
 * Handles day selection for tee times.
 */
internal class DaySelectionHandler(
    private val midaZoList: MidaZoList,
    private val index: Int,
    private val model: HomeViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // An index outside days throws here, before any state changes.
        val selectedDate = midaZoList.days[index]
        val newVelleVex = midaZoList.copy(
            selectedIndex = index
        )
        model.uiState.emit(
            model.uiState.value.copy(
                velleVex = newVelleVex
            )
        )
        model.runRequestNewVelleVex(
            selectedTime = selectedDate.timestamp,
            newVelleVex = newVelleVex
        )
    }
}
