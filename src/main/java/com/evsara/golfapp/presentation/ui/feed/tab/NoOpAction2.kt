/*
 * Singleton no-argument function object; calling it does nothing whatsoever.
 */
package com.evsara.golfapp.presentation.ui.feed.tab

object NoOpAction2 : () -> Unit {
    override fun invoke() {}
}
