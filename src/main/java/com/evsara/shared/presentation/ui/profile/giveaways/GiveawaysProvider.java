/*
 * Supplies three sample MyGiveawaysViewState values through G(): one with loaded data, one loading
 * and one empty. Each state gets its own list of two tabs, "Live" (0) and "Ended" (1), and each
 * passes 0 as its second argument. The loaded state holds four giveaways covering the LOST, WON
 * and DEFAULT results. getCount() gets its answer by counting the sequence from getValues().
 */
package com.evsara.shared.presentation.ui.profile.giveaways;

import com.evsara.shared.presentation.ui.common.views.custom.facility.Facility;
import com.evsara.shared.presentation.ui.common.views.tabs.FilterTab;

import dm.l_2;

import giveawaylist.Giveaway;

import giveaways.MyGiveawaysViewState;

import java.util.List;

import kotlin.collections.u_2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import t0.h_2;

import timer.GiveawayTimer;

public final class GiveawaysProvider implements h_2<MyGiveawaysViewState> {

	@l_2
	@Override
	public Sequence<MyGiveawaysViewState> G() {
		// Tab list for the loaded state; the loading and empty states build equal lists of their
		// own rather than sharing this one.
		List<FilterTab> loadedTabs = u_2.O(new FilterTab[]{new FilterTab(0, "Live", null), new FilterTab(1, "Ended", null)});
		Facility lostFacility = new Facility("Maple Ridge Links", "asd");
		Giveaway.GiveawayResult lost = Giveaway.GiveawayResult.LOST;
		Giveaway lostGiveaway = new Giveaway(0, "Win a TaylorMade Stealth 2 Golf...", "", null, lostFacility, lost);
		Facility wonFacility = new Facility("Maple Ridge Links", "asd");
		Giveaway.GiveawayResult won = Giveaway.GiveawayResult.WON;
		Giveaway wonGiveaway = new Giveaway(1, "Win TaylorMade Distance + Balls", "", null, wonFacility, won);
		GiveawayTimer firstTimer = new GiveawayTimer("60D Left", false);
		Facility firstActiveFacility = new Facility("Maple Ridge Links", "asd");
		Giveaway.GiveawayResult active = Giveaway.GiveawayResult.DEFAULT;
		// Active giveaways carry a timer and the DEFAULT result, while the lost and won ones pass null
		// for the timer. The ids used are 0, 1, 4 and 5, so they are not contiguous.
		Giveaway firstActiveGiveaway = new Giveaway(4, "Win a beginner set of golf...", "", firstTimer, firstActiveFacility, active);
		// The three slots are filled in the order data, loading, empty, which fixes the order the
		// returned sequence yields them.
		MyGiveawaysViewState[] states = new MyGiveawaysViewState[3];
		// The fourth slot is filled only after its timer and facility are built below, so the
		// array is complete before it is turned into a list.
		Giveaway[] giveaways = new Giveaway[4];
		giveaways[0] = lostGiveaway;
		giveaways[1] = wonGiveaway;
		giveaways[2] = firstActiveGiveaway;
		GiveawayTimer secondTimer = new GiveawayTimer("62D Left", false);
		Facility secondActiveFacility = new Facility("Maple Ridge Links", "asd");
		// Reuses the DEFAULT result value taken for the first active giveaway.
		giveaways[3] = new Giveaway(5, "Win a DHS clubs bag", "", secondTimer, secondActiveFacility, active);
		List<Giveaway> giveawayList = u_2.O(giveaways);
		MyGiveawaysViewState.ContentState.Data loaded = new MyGiveawaysViewState.ContentState.Data(giveawayList);
		states[0] = new MyGiveawaysViewState(loadedTabs, 0, loaded);
		List<FilterTab> loadingTabs = u_2.O(new FilterTab[]{new FilterTab(0, "Live", null), new FilterTab(1, "Ended", null)});
		MyGiveawaysViewState.ContentState.Loading loading = MyGiveawaysViewState.ContentState.Loading.INSTANCE;
		states[1] = new MyGiveawaysViewState(loadingTabs, 0, loading);
		List<FilterTab> emptyTabs = u_2.O(new FilterTab[]{new FilterTab(0, "Live", null), new FilterTab(1, "Ended", null)});
		MyGiveawaysViewState.ContentState.Empty empty = MyGiveawaysViewState.ContentState.Empty.INSTANCE;
		states[2] = new MyGiveawaysViewState(emptyTabs, 0, empty);
		return SequencesKt.sequenceOf(states);
	}

	@Override
	public int getCount() {
		// Counting walks the whole sequence from getValues() once, so the cost grows with the
		// number of sample states.
		return SequencesKt.count(getValues());
	}
}
