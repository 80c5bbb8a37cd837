/*
 * Writes emitted buddy lists into the new-channel view model's UI state, but only while that state
 * is Ready or Loading.
 */
package com.evsara.golfapp.presentation.ui.chat.newchannel

import buddies.Buddy
import kotlinx.coroutines.flow.FlowCollector
import newchannel.NewChannelState.Loading
import newchannel.NewChannelState.Ready

internal class BuddiesFlowCollector(
    private val model: NewChannelViewModel
) : FlowCollector<List<Buddy>> {
    override suspend fun emit(value: List<Buddy>) {
        // The shown buddies come from model.getBuddies(), not from the emitted list, which only
        // sets canCreate. For example, an empty emission sets canCreate to false. Any other state
        // type is left unchanged.
        when (val state = model.mutableUiState.value) {
            is Ready -> model.mutableUiState.emit(
                value = state.copy(
                    buddies = model.mapBuddies(
                        list = model.getBuddies()
                    ),
                    canCreate = value.isNotEmpty()
                )
            )

            is Loading -> model.mutableUiState.emit(
                value = state.copy(
                    buddies = model.mapBuddies(
                        list = model.getBuddies()
                    ),
                    canCreate = value.isNotEmpty()
                )
            )
        }
    }
}
