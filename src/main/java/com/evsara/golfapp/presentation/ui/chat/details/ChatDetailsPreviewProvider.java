package com.evsara.golfapp.presentation.ui.chat.details;

import androidx.compose.runtime.internal.StabilityInferred;

import buddies.BuddyItem;

import chatdetails.ChatListItem;

import dm.l_2;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;
import kotlin.sequences.SequencesKt;

import model.ChatNotificationSettings;


/**
 * Preview data for the chat details screen, covering the main flag combinations.
 */
@StabilityInferred(
        parameters = 1
)
public final class ChatDetailsPreviewProvider implements PreviewParameterProvider<ChatListItem> {
    public static final int $stable = 0;

    @Override
    @l_2
    public Sequence<ChatListItem> getValues() {
        // Four items: a members section, a members list with selected buddies and all flags true,
        // a list with null notification settings and both flags false, then the footer.
        return SequencesKt.sequenceOf(new ChatListItem[]{new ChatListItem.MembersSection(CollectionsKt.listOf(new BuddyItem[]{new BuddyItem("0", "John Doe", "", false), new BuddyItem("1", "Mark", "", false)}), new ChatNotificationSettings(false), true), new ChatListItem.MembersListSection(CollectionsKt.listOf(new BuddyItem[]{new BuddyItem("0", "John Doe", "", true), new BuddyItem("1", "Mark", "", true)}), new ChatNotificationSettings(false), true, true), new ChatListItem.MembersListSection(CollectionsKt.listOf(new BuddyItem[]{new BuddyItem("0", "John Doe", "", false), new BuddyItem("1", "Mark", "", false)}), null, false, false), ChatListItem.FooterSection.INSTANCE});
    }
}
