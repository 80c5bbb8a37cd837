/*
 * Produces a fixed sequence of three rewards states: a balance with its transaction history, then
 * the loading and empty singletons. The balance holds a preformatted total and two labelled groups
 * of transactions, three in the first group and two in the second. Each transaction is given as an
 * id, a title, a time text, an unset fourth value, a signed amount text and an entry direction.
 */
package com.evsara.shared.presentation.ui.course.rewards;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evsara.shared.presentation.ui.common.views.custom.transactions.TransactionGroup;
import com.evsara.shared.presentation.ui.common.views.custom.transactions.TransactionItem;

import dm.l_2;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import rewardlist.RewardsItem;

import t0.h_2;

import giveaway.model.EntryType;

/**
 * Holds no instance fields. Each call to G builds new balance, group and item objects. Since
 * sequenceOf receives its arguments already built, all three states exist as soon as G returns.
 */
@StabilityInferred(parameters = 1)
public final class RewardItemsProvider implements h_2<RewardsItem> {
    /**
     * Constant 0 that goes with the stability annotation above.
     */
    public static final int $stable = 0;

    @l_2
    @Override
    public Sequence<RewardsItem> G() {
        // The balance text is given outright and not summed: the five amounts give 100 - 90 - 100
        // + 200 + 100 = 210, not 450. Group labels are literal too and are not derived from item
        // times; the second group holds items timed November 15 and October 15. Ids run 1 to 5
        // across both groups without repeating. In each item the sign in the amount text agrees
        // with its EntryType: IN for plus and OUT for minus.
        return SequencesKt.sequenceOf(
                new RewardsItem.RewardsBalance(
                        "450",
                        CollectionsKt.listOf(
                                new TransactionGroup(
                                        "Yesterday",
                                        CollectionsKt.listOf(
                                            // The mask 8 and the null marker leave the fourth constructor parameter at its default
                                            new TransactionItem(
                                                1,
                                                        "Received 10 points for $1",
                                                        "11:52 AM, November 12",
                                                        null,
                                                        "+ 100 P",
                                                        EntryType.IN,
                                                        8,
                                                        null
                                            ),
                                            new TransactionItem(
                                                2,
                                                        "Used in booking",
                                                        "8:52 PM, November 12",
                                                        null,
                                                        "- 90 P",
                                                        EntryType.OUT,
                                                        8,
                                                        null
                                            ),
                                            new TransactionItem(
                                                3,
                                                        "Golf Cart rental",
                                                        "8:52 PM, November 13",
                                                        null,
                                                        "- 100 P",
                                                        EntryType.OUT,
                                                        8,
                                                        null
                                                )
                                        )
                                ),
                                new TransactionGroup(
                                        "Nov 16",
                                        CollectionsKt.listOf(
                                            new TransactionItem(
                                                4,
                                                        "Received for booking",
                                                        "11:52 AM, November 15",
                                                        null,
                                                        "+ 200 P",
                                                        EntryType.IN,
                                                        8,
                                                        null
                                            ),
                                            new TransactionItem(
                                                5,
                                                        "From John Doe",
                                                        "6:30 AM, October 15",
                                                        null,
                                                        "+ 100 P",
                                                        EntryType.IN,
                                                        8,
                                                        null
                                                )
                                        )
                                )
                            )
                    ),
                RewardsItem.RewardsLoading.INSTANCE,
                        RewardsItem.RewardsEmpty.INSTANCE
        );
    }
}
