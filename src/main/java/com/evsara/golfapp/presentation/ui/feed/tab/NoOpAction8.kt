/*
 * Singleton () -> Unit implementation whose invoke body is left empty.
 */
package com.evsara.golfapp.presentation.ui.feed.tab

object NoOpAction8 : () -> Unit {
    override fun invoke() {}
}
