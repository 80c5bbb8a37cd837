/*
 * Gives Compose previews two states of the add-buddy screen. The first state lists one item for
 * each of four BuddyStatus values, plus a fifth item that repeats REQUEST_SENT with its final flag
 * set to true. That way every status and both values of the item flag appear in one preview. The
 * second state pairs a two-character query string with a different list and its final flag set to
 * true.
 */
package com.evsara.shared.presentation.ui.buddies.add;

import androidx.compose.runtime.internal.StabilityInferred;

import app.buddy.AddBuddyViewState;
import buddy.BuddyStatus;

import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem;

import annotations.NonNull;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import preview.PreviewParameterProvider;

@StabilityInferred(parameters = 1)
public final class BuddyAddProvider implements PreviewParameterProvider<AddBuddyViewState> {
    public static final int stableBits = 0;

    @Override
    @NonNull
    public Sequence<AddBuddyViewState> getValues() {
        // Each CustomerItem gets a distinct id (0 to 4) and a null last argument, so no optional
        // value is shown for any row.
        CustomerItem bush = new CustomerItem(0, "George Bush", "georgebush", null);
        BuddyStatus buddyStatus = BuddyStatus.NOT_BUDDIES;
        // The first four items all pass false as the last flag, which leaves the fifth item as the
        // only one with true.
        AddBuddyViewState.Item bushItem = new AddBuddyViewState.Item(bush, buddyStatus, false);
        CustomerItem zuckerberg = new CustomerItem(1, "Mark Zuckerberg", "markz", null);
        BuddyStatus buddyStatusReceived = BuddyStatus.REQUEST_RECEIVED;
        AddBuddyViewState.Item zuckerbergItem = new AddBuddyViewState.Item(zuckerberg, buddyStatusReceived, false);
        CustomerItem clinton = new CustomerItem(2, "Bill Clinton", "billclinton", null);
        BuddyStatus buddyStatusBuddies = BuddyStatus.BUDDIES;
        AddBuddyViewState.Item clintonItem = new AddBuddyViewState.Item(clinton, buddyStatusBuddies, false);
        CustomerItem obama = new CustomerItem(3, "Barack Obama", "barackobama", null);
        BuddyStatus buddyStatusSent = BuddyStatus.REQUEST_SENT;
        AddBuddyViewState.Item obamaItem = new AddBuddyViewState.Item(obama, buddyStatusSent, false);
        // The array size of 2 matches the two states assigned below, and the index order sets
        // preview order.
        AddBuddyViewState[] states = new AddBuddyViewState[2];
        // The fifth item reuses buddyStatusSent, so REQUEST_SENT appears with both flag values,
        // and the state's own last flag is false.
        states[0] = new AddBuddyViewState("user@mail.example", CollectionsKt.listOf(new AddBuddyViewState.Item[]{bushItem, zuckerbergItem, clintonItem, obamaItem, new AddBuddyViewState.Item(new CustomerItem(4, "George Clooney", "georgec", null), buddyStatusSent, true)}), false);
        // This state's last flag is true, the opposite of state 0, so both values of that flag get
        // a preview.
        states[1] = new AddBuddyViewState("ab", kotlin.collections.u_2.H(), true);
        return SequencesKt.sequenceOf(states);
    }
}
