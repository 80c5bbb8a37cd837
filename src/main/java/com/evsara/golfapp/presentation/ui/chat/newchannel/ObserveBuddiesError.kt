/*
 * Forwards a buddy-observation failure to the view model's error handling.
 */
package com.evsara.golfapp.presentation.ui.chat.newchannel

internal suspend inline fun ObserveBuddiesError(
    model: NewChannelViewModel,
    cause: Throwable
) = run {
    model.processError(
        cause = cause,
    )
}
