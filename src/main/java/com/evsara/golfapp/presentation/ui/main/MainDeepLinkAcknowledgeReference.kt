/*
 * Holds a MainViewModel and forwards run() to its onEventHandled, acknowledging the current event.
 */
package com.evsara.golfapp.presentation.ui.main

class MainDeepLinkAcknowledgeReference(
    private val receiver: MainViewModel
) {
    fun run() = receiver.onEventHandled()
}
