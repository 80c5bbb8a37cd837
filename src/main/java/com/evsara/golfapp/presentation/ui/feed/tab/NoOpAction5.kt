/*
 * Singleton implementing () -> Unit whose invoke has no effect at all.
 */
package com.evsara.golfapp.presentation.ui.feed.tab

object NoOpAction5 : () -> Unit {
    override fun invoke() {}
}
