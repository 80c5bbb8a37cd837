/*
 * Forwards run() to MainViewModel.onYardsRewardHandled, acknowledging the yards reward alert.
 */
package com.evsara.golfapp.presentation.ui.main

class MainYardsAlertAcknowledgeReference(
    private val receiver: MainViewModel
) {
    fun run() = receiver.onYardsRewardHandled()
}
