/*
 * No-argument callback object with an empty body when it is invoked.
 */
package com.evsara.golfapp.presentation.ui.feed.tab

object NoOpAction4 : () -> Unit {
    override fun invoke() {}
}
