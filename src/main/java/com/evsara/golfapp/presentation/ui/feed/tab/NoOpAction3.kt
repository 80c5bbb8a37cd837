/*
 * Stateless singleton callback taking no arguments; invoking it is empty.
 */
package com.evsara.golfapp.presentation.ui.feed.tab

object NoOpAction3 : () -> Unit {
    override fun invoke() {}
}
