/*
 * Supplies four giveaway details states for Compose previews, three loaded and one loading. The
 * loaded states reuse the same title, partner facility, entry text and detail entries. They differ
 * in the timer and the winners section: a running timer with the pending winners object, no timer
 * with the empty winners singleton, and no timer with five revealed winners. The loading singleton
 * comes last in the sequence.
 */
package com.evsara.shared.presentation.ui.giveaway.details;

import androidx.compose.runtime.internal.StabilityInferred;

import annotations.NonNull;

import com.evsara.shared.presentation.ui.common.views.custom.facility.Facility;

import timer.GiveawayTimer;

import giveawaystate.GiveawayDetailsUiState;
import giveawaystate.GiveawayWinners;
import giveawaystate.WinnerRow;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import giveaway.model.TitleValueEntry;

import preview.PreviewParameterProvider;

@StabilityInferred(parameters = 1)
public final class DetailsPreviewProvider implements PreviewParameterProvider<GiveawayDetailsUiState> {
    public static final int $stable = 0;

    @Override
    @NonNull
    public Sequence<GiveawayDetailsUiState> getValues() {
        // The four slots are filled in order and set the preview order; each index must be
        // assigned before the sequence is built.
        GiveawayDetailsUiState[] states = new GiveawayDetailsUiState[4];
        // Only the first loaded state gets this timer; the other two pass null in its place.
        GiveawayTimer endDate = new GiveawayTimer("4H Left", true);
        Facility partner = new Facility("Pinewood Meadows",
                "asd");
        // Detail entries are title and value pairs, with line breaks kept inside the value
        // strings.
        List details = CollectionsKt.listOf(new TitleValueEntry[]{new TitleValueEntry("Description",
                "Presenting the perfect chance to win a brand new TaylorMade Golf Club.\n\nLaunched in 2023 the club offers any player an incredible advantage."),
                new TitleValueEntry("Product Value", "$599"),
                new TitleValueEntry("Timeframe", "Start Date: 10:00 AM 15 Dec, 2023 EST\nEnd Date: 12:00 PM 15 Jan, 2023 EST")});
        // This winners singleton goes only into the first loaded item, alongside the running
        // timer.
        GiveawayWinners.Pending open = GiveawayWinners.Pending.INSTANCE;
        states[0] = new GiveawayDetailsUiState.Loaded("Win a TaylorMade Stealth 2 Golf Club latest edition, carbon made", "asd", endDate, partner, "100",
                true, details, true, open);
        Facility secondPartner = new Facility("Pinewood Meadows",
                "asd");
        List secondDetails = CollectionsKt.listOf(new TitleValueEntry[]{new TitleValueEntry("Description",
                "Presenting the perfect chance to win a brand new TaylorMade Golf Club.\n\nLaunched in 2023 the club offers any player an incredible advantage."),
                new TitleValueEntry("Product Value", "$599"),
                new TitleValueEntry("Timeframe", "Start Date: 10:00 AM 15 Dec, 2023 EST\nEnd Date: 12:00 PM 15 Jan, 2023 EST")});
        // The second item pairs no timer with the empty winners singleton.
        GiveawayWinners.Empty closed = GiveawayWinners.Empty.INSTANCE;
        states[1] = new GiveawayDetailsUiState.Loaded("Win a TaylorMade Stealth 2 Golf Club latest edition, carbon made", "asd", null, secondPartner,
                "100", true, secondDetails, true, closed);
        Facility thirdPartner = new Facility("Pinewood Meadows",
                "asd");
        List thirdDetails = CollectionsKt.listOf(new TitleValueEntry[]{new TitleValueEntry("Description",
                "Presenting the perfect chance to win a brand new TaylorMade Golf Club.\n\nLaunched in 2023 the club offers any player an incredible advantage."),
                new TitleValueEntry("Product Value", "$599"),
                new TitleValueEntry("Timeframe", "Start Date: 10:00 AM 15 Dec, 2023 EST\nEnd Date: 12:00 PM 15 Jan, 2023 EST")});
        // Five winner rows each hold a name, a rank string from 1. to 5., and a boolean that is
        // true only for the first row.
        GiveawayWinners.Revealed winners = new GiveawayWinners.Revealed(CollectionsKt.listOf(new WinnerRow[]{new WinnerRow("John D.", "1.", true),
                new WinnerRow("George D.", "2.", false), new WinnerRow("Mark Z.", "3.", false), new WinnerRow("Steve J.", "4.", false),
                new WinnerRow("George B.", "5.", false)}));
        states[2] = new GiveawayDetailsUiState.Loaded("Win a TaylorMade Stealth 2 Golf Club latest edition, carbon made", "asd", null, thirdPartner,
                "100", true, thirdDetails, true, winners);
        // The loading singleton closes the sequence and previews the screen before any details are
        // available.
        states[3] = GiveawayDetailsUiState.Loading.INSTANCE;
        return SequencesKt.sequenceOf(states);
    }
}
