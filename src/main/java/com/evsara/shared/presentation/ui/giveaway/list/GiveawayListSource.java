/*
 * Builds four sample GiveawayListPage values and returns them in order as a sequence from G(). The
 * first holds grouped active items with timers. The second holds ended items with results but no
 * timers. The third is a NoSort page and the fourth an EmptyMessage page. Every page gets its own
 * new two-tab list with ids 0 and 1. Each call to G() rebuilds every page, and only NoSort is a
 * shared INSTANCE.
 */
package com.evsara.shared.presentation.ui.giveaway.list;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evsara.shared.presentation.ui.common.views.custom.facility.Facility;
import com.evsara.shared.presentation.ui.common.views.tabs.FilterTab;

import dm.l_2;

import giveawaylist.Giveaway;
import giveawaylist.GiveawayListPage;

import java.util.List;

import kotlin.collections.u_2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import t0.h_2;

import timer.GiveawayTimer;

/**
 * Sample states of the giveaway list screen for previews.
 */
@StabilityInferred(parameters = 1)
public final class GiveawayListSource implements h_2<GiveawayListPage> {
    public static final int STABLE = 0;

    @Override
    @l_2
    public Sequence<GiveawayListPage> G() {
        // Tab ids 0 and 1 match the values the pages pass as their second argument:
        // activeFilterPage passes 0, and endedFilterPage passes 1. The third FilterTab argument is
        // null on every tab.
        List<FilterTab> tabs = u_2.O(new FilterTab[]{
            new FilterTab(
                0,
                "Active",
                null
            ),
            new FilterTab(
                1,
                "Ended",
                null
            )
        });

        // Six giveaways with ids 0 to 5. The GiveawayTimer boolean is true only for ids 0 and 1,
        // so both timer flags show up. Results are ENTERED for ids 0 and 3 and DEFAULT for the
        // rest. Every item uses the same Facility values.
        GiveawayListPage activeFilterPage = new GiveawayListPage(
            tabs,
            0,
            "",
            false,
            "Time Left",
            new GiveawayListPage.GiveawaySortGroup.GroupedItems(
                u_2.O(new Giveaway[]{
                    new Giveaway(
                        0,
                        "Win a TaylorMade Stealth 2 Golf...",
                        "",
                        new GiveawayTimer(
                            "4H 30M Left",
                            true
                        ),
                        new Facility("Cedar Hollow Golf", "asd"),
                        Giveaway.GiveawayResult.ENTERED
                    ),
                    new Giveaway(
                        1,
                        "Win TaylorMade Distance + Balls",
                        "",
                        new GiveawayTimer("2D Left", true),
                        new Facility("Cedar Hollow Golf", "asd"),
                        Giveaway.GiveawayResult.DEFAULT
                    ),
                    new Giveaway(
                        2,
                        "Win a Titleist Golf",
                        "",
                        new GiveawayTimer("30D Left", false),
                        new Facility("Cedar Hollow Golf", "asd"),
                        Giveaway.GiveawayResult.DEFAULT
                    ),
                    new Giveaway(
                        3,
                        "2 x Tickets for the grand final...",
                        "",
                        new GiveawayTimer(
                            "35D Left",
                            false
                        ),
                        new Facility("Cedar Hollow Golf", "asd"),
                        Giveaway.GiveawayResult.ENTERED
                    ),
                    new Giveaway(
                        4,
                        "Win a beginner set of golf...",
                        "",
                        new GiveawayTimer(
                            "60D Left",
                            false
                        ),
                        new Facility("Cedar Hollow Golf", "asd"),
                        Giveaway.GiveawayResult.DEFAULT
                    ),
                    new Giveaway(
                        5,
                        "Win a DHS clubs bag",
                        "",
                        new GiveawayTimer("62D Left", false),
                        new Facility("Cedar Hollow Golf", "asd"),
                        Giveaway.GiveawayResult.DEFAULT
                    )
                })
            )
        );

        // A separate list equal to tabs, so this page shares no list object with activeFilterPage.
        List<FilterTab> tabs1 = u_2.O(new FilterTab[]{
            new FilterTab(
                0,
                "Active",
                null
            ),
            new FilterTab(
                1,
                "Ended",
                null
            )
        });

        // Both items pass a null timer and carry LOST and WON results, so this sample covers items
        // with no countdown. Ids start again at 0, because each page has its own item list.
        GiveawayListPage endedFilterPage = new GiveawayListPage(
            tabs1,
            1,
            "",
            false,
            "Time Left",
            new GiveawayListPage.GiveawaySortGroup.GroupedItems(
                u_2.O(new Giveaway[]{
                    new Giveaway(
                        0,
                        "Win a TaylorMade Stealth 2 Golf...",
                        "",
                        null,
                        new Facility("Cedar Hollow Golf", "asd"),
                        Giveaway.GiveawayResult.LOST
                    ),
                    new Giveaway(
                        1,
                        "Win TaylorMade Distance + Balls",
                        "",
                        null,
                        new Facility("Cedar Hollow Golf", "asd"),
                        Giveaway.GiveawayResult.WON
                    )
                })
            )
        );

        // The third equal tab list. The last page in the sequence builds a fourth one inline.
        List<FilterTab> tabs2 = u_2.O(new FilterTab[]{
            new FilterTab(
                0,
                "Active",
                null
            ),
            new FilterTab(
                1,
                "Ended",
                null
            )
        });

        // Pairs the "Date Added" label with the NoSort singleton, which carries no item list,
        // unlike the GroupedItems pages.
        GiveawayListPage noSortPage = new GiveawayListPage(
            tabs2,
            0,
            "",
            false,
            "Date Added",
            GiveawayListPage.GiveawaySortGroup.NoSort.INSTANCE
        );

        // Pages are yielded as active, ended, no-sort, then empty-message. The last one is built
        // inline with the same tab index 0 and "Date Added" label as noSortPage. It differs only
        // in its EmptyMessage group, which holds two texts instead of items.
        return SequencesKt.sequenceOf(
            activeFilterPage,
            endedFilterPage,
            noSortPage,
            new GiveawayListPage(
                u_2.O(new FilterTab[]{
                    new FilterTab(
                        0,
                        "Active",
                        null
                    ),
                    new FilterTab(
                        1,
                        "Ended",
                        null
                    )
                }),
                0,
                "",
                false,
                "Date Added",
                new GiveawayListPage.GiveawaySortGroup.EmptyMessage(
                    "No active giveaways",
                    "Come back to check if new giveaways are available"
                )
            )
        );
    }
}
