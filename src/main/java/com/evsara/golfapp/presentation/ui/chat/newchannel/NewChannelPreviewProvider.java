package com.evsara.golfapp.presentation.ui.chat.newchannel;

import androidx.compose.runtime.internal.StabilityInferred;

import buddy.BuddyItem;

import channel.NewChannelItem;

import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem;

import dm.l_2;

import kotlin.collections.u_2;
import kotlin.sequences.Sequence;
import kotlin.sequences.o_2;

import t0.h_2;

@StabilityInferred(parameters = 1)
public final class NewChannelPreviewProvider implements h_2<NewChannelItem> {
    public static final int PARAMETERS_STABLE = 0;

    @Override
    @l_2
    public Sequence<NewChannelItem> G() {
        // Customer ids 0 to 2 are reused across items. The buddy ids are the strings "0" and "2",
        // which line up with the first and third customers. The id-100 customer appears in both
        // NewMessage and NewGroup.
        return o_2.q(new NewChannelItem[]{new NewChannelItem.NewMessage("New Message", "", new CustomerItem(100, "Cedar Hollow Links", "", ""), u_2.O(new CustomerItem[]{new CustomerItem(0, "John Doe", "johndoe", ""), new CustomerItem(1, "Steve Jobs", "steveapple", ""), new CustomerItem(2, "George Bush", "georgebush", "")}), true, false), new NewChannelItem.NewGroup("New Group", "", new CustomerItem(100, "Cedar Hollow Links", "", ""), u_2.O(new CustomerItem[]{new CustomerItem(0, "John Doe", "johndoe", ""), new CustomerItem(1, "Steve Jobs", "steveapple", ""), new CustomerItem(2, "George Bush", "georgebush", "")}), true, false, u_2.H(), u_2.O(new BuddyItem[]{new BuddyItem("0", "John Doe", "", true), new BuddyItem("2", "George Bush", "", true)}), false), new NewChannelItem.GroupName("Group Name", "", u_2.O(new CustomerItem[]{new CustomerItem(0, "John Doe", "johndoe", ""), new CustomerItem(1, "Mark", "mark", "")}), false)});
    }
}
