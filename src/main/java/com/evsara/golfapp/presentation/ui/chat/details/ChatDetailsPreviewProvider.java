/*
 * Provides a fixed sequence of sample ChatListItem values, through G(), for rendering the chat
 * details list without live data. Every sample uses the same two buddies, id "0" John Doe and id
 * "1" Mark, each with an empty third argument.
 */
package com.evsara.golfapp.presentation.ui.chat.details;

import androidx.compose.runtime.internal.StabilityInferred;

import buddies.BuddyItem;

import chatdetails.ChatListItem;

import dm.l_2;

import kotlin.collections.u_2;
import kotlin.sequences.Sequence;
import kotlin.sequences.o_2;

import t0.h_2;
import model.ChatNotificationSettings;


@StabilityInferred(
        parameters = 1
)
public final class ChatDetailsPreviewProvider implements h_2<ChatListItem> {
    public static final int $stable = 0;

    @Override
    @l_2
    public Sequence<ChatListItem> G() {
        // The sequence holds four items, in this order: a MembersSection whose buddies carry false
        // and whose settings are built with false; a MembersListSection with buddies carrying
        // true, settings built with false, and both flags true; the same section with buddies
        // carrying false, null settings and both flags false; and the FooterSection singleton. A
        // new array, lists and sequence are built on each call.
        return o_2.q(new ChatListItem[]{new ChatListItem.MembersSection(u_2.O(new BuddyItem[]{new BuddyItem("0", "John Doe", "", false), new BuddyItem("1", "Mark", "", false)}), new ChatNotificationSettings(false), true), new ChatListItem.MembersListSection(u_2.O(new BuddyItem[]{new BuddyItem("0", "John Doe", "", true), new BuddyItem("1", "Mark", "", true)}), new ChatNotificationSettings(false), true, true), new ChatListItem.MembersListSection(u_2.O(new BuddyItem[]{new BuddyItem("0", "John Doe", "", false), new BuddyItem("1", "Mark", "", false)}), null, false, false), ChatListItem.FooterSection.INSTANCE});
    }
}
