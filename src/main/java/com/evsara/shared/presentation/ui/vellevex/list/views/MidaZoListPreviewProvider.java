/*
 * Provides two lists of DailyDeal for previewing the deal list: a six-entry list built with the
 * full constructor and a two-entry list built with a shorter one. getValues creates every deal
 * anew on each call and returns the lists in that order, so a preview indexed by position sees the
 * six-entry list first. No state is shared between the deals or between calls.
 */
package com.evsara.shared.presentation.ui.vellevex.list.views;

import androidx.compose.runtime.internal.StabilityInferred;

import annotations.NonNull;

import com.evsara.shared.presentation.ui.common.views.texts.SplitText;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import preview.ValuesProvider;

import app.di.factories.MidaZoPrice;

import midazo.DailyDeal;

/**
 * The sequence element type is a List rather than a single deal, so each preview value renders a
 * whole list at once.
 */
@StabilityInferred(parameters = 1)
public final class MidaZoListPreviewProvider
implements ValuesProvider<List<? extends DailyDeal>>
{
    public static final int stableVersion = 0;

    /**
     * All six first-list deals end with the same false, 64 and null, so they differ only in id,
     * time, course, price, player text and the sixth argument.
     */
    @Override
    @NonNull
    public Sequence<List<? extends DailyDeal>> getValues () {
        // In the first list ids run 1 to 6 with start times from 3:15 to 8:35 PM, and only deal 1
        // carries 25 in its sixth argument while the rest pass null. Prices take three shapes:
        // Plain alone (deals 1, 3, 5, 6), a Range of two Plain values (deal 2) and a Range of two
        // Split values (deal 4). The second list repeats the first two deals' times, courses,
        // prices and player text under ids 111 and 211, but passes true where the first list
        // passes false.
        return SequencesKt.sequenceOf(new List[]{
            CollectionsKt.O(new DailyDeal[]{
                new DailyDeal(
                            "1",
                            new SplitText("3:15", "PM", null, 4, null),
                            "Red Course",
                            new MidaZoPrice.Plain("$36"),
                            "1 to 3 players",
                            "25",
                            false,
                            64,
                            null
                    ),
                new DailyDeal(
                            "2",
                            new SplitText("4:25", "PM", null, 4, null),
                            "Green Course",
                            new MidaZoPrice.Range(
                            new MidaZoPrice.Plain("$36"),
                            new MidaZoPrice.Plain("40")
                    ),
                            "1 to 4 players",
                            null,
                            false,
                            64,
                            null
                    ),
                new DailyDeal(
                            "3",
                            new SplitText("5:35", "PM", null, 4, null),
                            "Red Course",
                            new MidaZoPrice.Plain("$25"),
                            "1 to 2 players",
                            null,
                            false,
                            64,
                            null
                    ),
                new DailyDeal(
                            "4",
                            new SplitText("6:35", "PM", null, 4, null),
                            "Green Course",
                            new MidaZoPrice.Range(
                            new MidaZoPrice.Split(new SplitText("36", "50", null, 4, null)),
                            new MidaZoPrice.Split(new SplitText("40", "35", null, 4, null))
                    ),
                            "1 to 4 players",
                            null,
                            false,
                            64,
                            null
                    ),
                new DailyDeal(
                            "5",
                            new SplitText("7:35", "PM", null, 4, null),
                            "Black Course",
                            new MidaZoPrice.Plain("$100"),
                            "1 to 5 players",
                            null,
                            false,
                            64,
                            null
                    ),
                new DailyDeal(
                            "6",
                            new SplitText("8:35", "PM", null, 4, null),
                            "Green Course",
                            new MidaZoPrice.Plain("$42"),
                            "1 player",
                            null,
                            false,
                            64,
                            null
                    )
            }),
            CollectionsKt.O(new DailyDeal[]{
                new DailyDeal(
                            "111",
                            new SplitText("3:15", "PM", null, 4, null),
                            "Red Course",
                            new MidaZoPrice.Plain("$36"),
                            "1 to 3 players",
                            "25",
                            true

                    ),
                new DailyDeal(
                            "211",
                            new SplitText("4:25", "PM", null, 4, null),
                            "Green Course",
                            new MidaZoPrice.Range(
                            new MidaZoPrice.Plain("$36"),
                            new MidaZoPrice.Plain("40")
                    ),
                            "1 to 4 players",
                            null,
                            true

                    )
            })
        });
    }
}
