/*
 * Supplies three OrderSection values for order previews: a Loaded section holding two lists of
 * OrderItem, then the Loading and Empty singletons. getValues rebuilds the loaded data on each
 * call, while the two singletons are shared objects.
 */
package com.evsara.shared.presentation.ui.yards.orders;

import androidx.compose.runtime.internal.StabilityInferred;

import annotations.NonNull;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import com.evsara.shared.presentation.ui.yards.orders.models.OrderItem;
import com.evsara.shared.presentation.ui.yards.orders.models.OrderSection;

import preview.ValuesProvider;

/**
 * Each value is one OrderSection, so a preview shows a whole section state rather than a single
 * order row.
 */
@StabilityInferred(parameters = 1)
public final class OrdersPreviewProvider
implements ValuesProvider<OrderSection>
{
    public static final int stableVersion = 0;

    @Override
    @NonNull
    public Sequence<OrderSection> getValues () {
        // The first list holds three entries dated the same day, one of each type used here: ITEM,
        // DISCOUNT and OTHER. Its DISCOUNT and OTHER rows show a yard amount alone, while its ITEM
        // row adds a dollar part. The second list holds two entries, #124 and #13, ordered
        // DISCOUNT before ITEM, and both carry the yard-plus-dollar amount. Each OrderItem passes
        // a numeric id first and a #-prefixed label second.
        return SequencesKt.sequenceOf(new OrderSection[]{
            new OrderSection.Loaded(
                    CollectionsKt.listOf(new OrderItem[]{
                        new OrderItem(
                            134,
                            "#134",
                            "1 x Dozen Taylormade TP5",
                            "20,000 Yds + $36.95",
                            "NOV 17, 23",
                            OrderItem.OrderItemType.ITEM
                        ),
                        new OrderItem(
                            135,
                            "#134",
                            "10% Discount - The discount is automatically applied at checkout for...",
                            "20,000 Yds",
                            "NOV 17, 23",
                            OrderItem.OrderItemType.DISCOUNT
                        ),
                        new OrderItem(
                            135,
                            "#134",
                            "10% Discount - The discount is automatically applied at checkout for...",
                            "20,000 Yds",
                            "NOV 17, 23",
                            OrderItem.OrderItemType.OTHER
                        )
                    }),
                    CollectionsKt.listOf(new OrderItem[]{
                        new OrderItem(
                            124,
                            "#124",
                            "10% Discount - The discount is automatically applied at checkout for...",
                            "20,000 Yds + $36.95",
                            "AUG 17, 23",
                            OrderItem.OrderItemType.DISCOUNT
                        ),
                        new OrderItem(
                            13,
                            "#13",
                            "1 x Dozen Taylormade TP5",
                            "20,000 Yds + $36.95",
                            "JAN 17, 23",
                            OrderItem.OrderItemType.ITEM
                        )
                    })
            ),
            OrderSection.Loading.INSTANCE,
            OrderSection.Empty.INSTANCE
        });
    }
}
