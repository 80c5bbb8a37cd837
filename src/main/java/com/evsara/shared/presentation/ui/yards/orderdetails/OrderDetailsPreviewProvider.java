/*
 * Gives two OrderDetailsItem previews that carry identical order text and differ only in the final
 * boolean, false then true, so the same item renders in both states of that flag.
 */
package com.evsara.shared.presentation.ui.yards.orderdetails;

import androidx.compose.runtime.internal.StabilityInferred;

import annotations.NonNull;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import orderstate.OrderDetailsState.OrderDetailsItem;

import preview.ValuesProvider;

@StabilityInferred(parameters = 1)
public final class OrderDetailsPreviewProvider
implements ValuesProvider<OrderDetailsItem>
{
    public static final int stableVersion = 0;

    @Override
    @NonNull
    public Sequence<OrderDetailsItem> getValues () {
        // Both items are built fresh on each getValues call; when changing a value, copy it to
        // both entries so the pair still differs in the flag alone.
        return SequencesKt.sequenceOf(new OrderDetailsItem[]{
            new OrderDetailsItem(
                    "#134",
                    "1 x Dozen Taylormade TP5",
                    "20,000 Yds + $36.95",
                    "NOV 17, 23",
                    "1436",
                    false
            ),
            new OrderDetailsItem(
                    "#134",
                    "1 x Dozen Taylormade TP5",
                    "20,000 Yds + $36.95",
                    "NOV 17, 23",
                    "1436",
                    true
            )
        });
    }
}
