/*
 * Supplies three giveaway checkout states for Compose previews. The two content states share the
 * same title, card list, order summary and total text. They differ only in delivery options: two
 * methods in the first and an empty list in the second. The empty singleton comes last, so
 * previews cover checkout with and without shipping choices plus the empty screen.
 */
package com.evsara.shared.presentation.ui.giveaway.checkout;

import androidx.compose.runtime.internal.StabilityInferred;

import annotations.NonNull;

import giveaway.GiveawayCheckoutViewState;

import com.evsara.shared.presentation.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import giveaway.model.TitleValueEntry;

import payment.CardDetails;
import model.DeliveryMethod;

import preview.PreviewParameterProvider;

@StabilityInferred(parameters = 1)
public final class CheckoutPreviewProvider implements PreviewParameterProvider<GiveawayCheckoutViewState> {
    public static final int $stable = 0;

    @Override
    @NonNull
    public Sequence<GiveawayCheckoutViewState> getValues() {
        GiveawayCheckoutViewState[] states = new GiveawayCheckoutViewState[3];
        // Only the first option carries an address text and an action label; the pick-up option
        // passes null for both.
        List shippingOptions = CollectionsKt.listOf(new DeliveryMethod[]{new DeliveryMethod(1, "Delivery Address", "$1.00",
                "John Doe, Street 1, Johncity, United States, CA 12345679", "Edit Address"),
                new DeliveryMethod(2, "Pick-up at Pinewood Meadows", "FREE", null, null)});
        // The drawable resource id is read once and reused for both card lists.
        int visaIcon = R.drawable.ic_visa;
        List cards = CollectionsKt.listOf(new CardDetails.Card("Bank Name", "**** 4242", visaIcon, 1));
        List summary = CollectionsKt.listOf(new TitleValueEntry[]{new TitleValueEntry("100 x Giveaway Entries", "$2.49"),
                new TitleValueEntry("Tax / Fees", "$0.00"), new TitleValueEntry("Yards", "Yds 1,000")});
        // The total text joins the summary lines: 1,000 yards plus the $2.49 entry price, with tax
        // and fees at $0.00 adding nothing.
        states[0] = new GiveawayCheckoutViewState.Content("Win a TaylorMade Stealth 2 Golf", "", shippingOptions, 0, cards, 0, true, summary,
                "1,000 Yds + $2.49");
        List noShippingOptions = CollectionsKt.emptyList();
        List secondCards = CollectionsKt.listOf(new CardDetails.Card("Bank Name", "**** 4242", visaIcon, 1));
        List secondSummary = CollectionsKt.listOf(new TitleValueEntry[]{new TitleValueEntry("100 x Giveaway Entries", "$2.49"),
                new TitleValueEntry("Tax / Fees", "$0.00"), new TitleValueEntry("Yards", "Yds 1,000")});
        states[1] = new GiveawayCheckoutViewState.Content("Win a TaylorMade Stealth 2 Golf", "", noShippingOptions, 0, secondCards, 0, true, secondSummary,
                "1,000 Yds + $2.49");
        states[2] = GiveawayCheckoutViewState.Empty.INSTANCE;
        return SequencesKt.sequenceOf(states);
    }
}
