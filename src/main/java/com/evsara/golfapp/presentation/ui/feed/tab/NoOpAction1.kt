/*
 * Zero-argument callback singleton whose invocation has no effect at all.
 */
package com.evsara.golfapp.presentation.ui.feed.tab

object NoOpAction1 : () -> Unit {
    override fun invoke() {}
}
