/*
 * Injectable holder of a channel id, selected member ids and a change flag; channelId must be
 * assigned before it is read.
 */
package com.evsara.golfapp.presentation.ui.chat.addmember.utils

import javax.inject.Inject
import javax.inject.Singleton

@gf.a_2
class AddChatMemberState @Inject constructor() {
    lateinit var channelId: String
    var selectedMembers: List<String> = emptyList()
    var isSelectionChanged: Boolean = false
}
