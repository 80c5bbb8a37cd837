/*
 * Collects a Boolean flow and runs the callback only when a value is true and the view model's
 * customer info is active; false values are ignored.
 */
package com.evsara.golfapp.presentation.ui.home.tab

import kotlinx.coroutines.flow.FlowCollector

internal class CustomerInfoCollector(
    private val model: HomeViewModel,
    private val callback: () -> Unit
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onCustomerInfoLoaded(value)
    }

    private fun onCustomerInfoLoaded(loaded: Boolean) {
        if (loaded) {
            if (model.customerInfo.isActive)
                callback()
        }
    }
}
