/*
 * No-argument callback singleton; invoke performs no work and keeps no state.
 */
package com.evsara.golfapp.presentation.ui.feed.tab

object NoOpAction7 : () -> Unit {
    override fun invoke() {}
}
