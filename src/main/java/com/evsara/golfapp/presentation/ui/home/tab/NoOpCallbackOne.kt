/*
 * Passed by reference as onBranchSelected in the weekly yards lambda; does nothing.
 */
package com.evsara.golfapp.presentation.ui.home.tab

object NoOpCallbackOne {
    fun noOp() = Unit
}
