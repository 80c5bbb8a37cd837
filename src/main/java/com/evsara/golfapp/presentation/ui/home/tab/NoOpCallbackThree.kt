/*
 * Passed by reference as onSeeAll in the weekly yards lambda; does nothing.
 */
package com.evsara.golfapp.presentation.ui.home.tab

object NoOpCallbackThree {
    fun noOp() = Unit
}
