/*
 * Hands a successfully observed buddy list to the view model unchanged.
 */
package com.evsara.golfapp.presentation.ui.chat.newchannel

import buddies.Buddy

internal suspend inline fun ObserveBuddiesSuccess(
    model: NewChannelViewModel,
    list: List<Buddy>
) = run {
    model.setBuddies(
        list = list
    )
}
