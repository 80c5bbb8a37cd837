/*
 * Shared no-argument callback that does nothing, usable wherever a handler is required.
 */
package com.evsara.shared.presentation.ui.giveaway.list.views

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
