/*
 * Returns a fixed sequence of three sample NewChannelItem states: a CreateState, a GroupState and
 * a NameGroupState, all built from hard-coded customers and buddies. Each call to G creates new
 * objects from the same literals, so the content is the same every time.
 */
package com.evsara.golfapp.presentation.ui.chat.newchannel;

import androidx.compose.runtime.internal.StabilityInferred;

import buddies.BuddyItem;

import state.NewChannelItem;

import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem;

import dm.l_2;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import t0.h_2;

@StabilityInferred(parameters = 1)
public final class NewChannelPreviewProvider implements h_2<NewChannelItem> {
    public static final int PARAMETERS_STABLE = 0;

    /**
     * Sequence order is CreateState, then GroupState, then NameGroupState. GroupState passes an
     * empty list just before its two-buddy list, and both buddies carry true as their last
     * argument. NameGroupState holds only customers 0 and 1, where the name for id 1 differs from
     * the one used in the first two states.
     */
    @Override
    @l_2
    public Sequence<NewChannelItem> G() {
        // Customer ids 0 to 2 are reused across items. The buddy ids are the strings "0" and "2",
        // which line up with the first and third customers. The id-100 customer appears in both
        // CreateState and GroupState.
        return SequencesKt.sequenceOf(new NewChannelItem[]{new NewChannelItem.CreateState("New Message", "", new CustomerItem(100, "Cedar Hollow Links", "", ""), CollectionsKt.listOf(new CustomerItem[]{new CustomerItem(0, "John Doe", "johndoe", ""), new CustomerItem(1, "Steve Jobs", "steveapple", ""), new CustomerItem(2, "George Bush", "georgebush", "")}), true, false), new NewChannelItem.GroupState("New Group", "", new CustomerItem(100, "Cedar Hollow Links", "", ""), CollectionsKt.listOf(new CustomerItem[]{new CustomerItem(0, "John Doe", "johndoe", ""), new CustomerItem(1, "Steve Jobs", "steveapple", ""), new CustomerItem(2, "George Bush", "georgebush", "")}), true, false, CollectionsKt.emptyList(), CollectionsKt.listOf(new BuddyItem[]{new BuddyItem("0", "John Doe", "", true), new BuddyItem("2", "George Bush", "", true)}), false), new NewChannelItem.NameGroupState("Group Name", "", CollectionsKt.listOf(new CustomerItem[]{new CustomerItem(0, "John Doe", "johndoe", ""), new CustomerItem(1, "Mark", "mark", "")}), false)});
    }
}
