/*
 * Supplies preview data through G(), which returns a sequence of two ProductState values. The
 * first is a Loaded state with four sample entry rows; the second is the EmptyGiveaway singleton.
 * Each call to G() builds a new Loaded object, but the empty state is always the shared INSTANCE.
 */
package com.evsara.shared.presentation.ui.giveaway.entries;

import androidx.compose.runtime.internal.StabilityInferred;

import dm.l_2;

import giveaway.state.GiveawayEntryViewData;
import giveaway.state.ProductState;

import kotlin.collections.u_2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import t0.h_2;

/**
 * Sample states of the giveaway entries screen for previews.
 */
@StabilityInferred(parameters = 1)
public final class GiveawayEntriesSource implements h_2<ProductState> {
    public static final int STABLE = 0;

    /**
     * Yields the Loaded sample first and EmptyGiveaway second.
     */
    @Override
    @l_2
    public Sequence<ProductState> G() {
        // The rows differ so the preview covers several layouts. Only the second row has a fourth
        // text ("7,000 more Yds needed"). Only the fourth row has a non-null third text and sets
        // both trailing booleans true. The first three rows leave both of those texts null.
        return SequencesKt.sequenceOf(
            new ProductState.Loaded(
                "Win a TaylorMade Stealth 2 Golf",
                "",
                u_2.O(new GiveawayEntryViewData[]{
                    new GiveawayEntryViewData(
                        "1 Entry",
                        "1,000 Yds",
                        null,
                        null,
                        false,
                        false
                    ),
                    new GiveawayEntryViewData(
                        "10 Entries",
                        "15,000 Yds",
                        null,
                        "7,000 more Yds needed",
                        false,
                        false
                    ),
                    new GiveawayEntryViewData(
                        "100 Entries",
                        "1,000 Yds + $2.49",
                        null,
                        null,
                        false,
                        false
                    ),
                    new GiveawayEntryViewData(
                        "100 Entries + 1 x Sleeve of balls",
                        "1,000 Yds + $2.49",
                        "asd",
                        null,
                        true,
                        true
                    )
                }),
                0,
                false,
                "Pay 1,000 Yds",
                true
            ),
            ProductState.EmptyGiveaway.INSTANCE
        );
    }
}
