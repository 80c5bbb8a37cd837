/*
 * Zero-argument function singleton; every call returns at once without effect.
 */
package com.evsara.golfapp.presentation.ui.feed.tab

object NoOpAction6 : () -> Unit {
    override fun invoke() {}
}
