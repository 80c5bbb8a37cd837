/*
 * Holds a MainViewModel and forwards run() to its onEventHandled, acknowledging the current event.
 */
package com.evsara.golfapp.presentation.ui.main

class MainAcknowledgeDeepLinkAction(private val viewModel: MainViewModel) {
    fun run() = viewModel.onEventHandled()
}
