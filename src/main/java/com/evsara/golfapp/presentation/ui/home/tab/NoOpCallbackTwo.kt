/*
 * Passed by reference as onNearGolfCourseClick in the weekly yards lambda; does nothing.
 */
package com.evsara.golfapp.presentation.ui.home.tab

object NoOpCallbackTwo {
    fun noOp() = Unit
}
