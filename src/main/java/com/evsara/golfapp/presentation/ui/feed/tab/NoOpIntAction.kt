/*
 * Singleton callback taking an Int that ignores the value entirely.
 */
package com.evsara.golfapp.presentation.ui.feed.tab

object NoOpIntAction : (Int) -> Unit {
    override fun invoke(it: Int) {
    }
}
