/*
 * Shared callback that accepts an Int value and ignores it.
 */
package com.evsara.shared.presentation.ui.giveaway.list.views

internal object NoOpIntConsumer : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
