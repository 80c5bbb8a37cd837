/*
 * Offers three SolbeZoUiState values for history previews: a loaded list of four entries, then the
 * Loading and Empty singletons, in that order. The entries mix IN and OUT types so both signs of
 * yard amounts render.
 */
package com.evsara.shared.presentation.ui.yards.history;

import androidx.compose.runtime.internal.StabilityInferred;

import annotations.NonNull;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import giveaway.model.EntryType;

import preview.ValuesProvider;

import app.solbezo.ui.SolbeZoItemViewData;
import app.solbezo.ui.SolbeZoUiState;

/**
 * Loading and Empty are shared INSTANCE objects, so only the Loaded value and its items are
 * rebuilt on each getValues call.
 */
@StabilityInferred(parameters = 1)
public final class YardHistoryPreviewProvider
implements ValuesProvider<SolbeZoUiState>
{
    public static final int stableVersion = 0;

    @Override
    @NonNull
    public Sequence<SolbeZoUiState> getValues () {
        // Three entries are IN with positive amounts and a null last field; the single OUT entry
        // shows -10,000 Yds and is the only one with a non-null last value, Refunded. The fourth
        // entry repeats the second's values, so the list holds two equal items.
        return SequencesKt.sequenceOf(new SolbeZoUiState[]{
            new SolbeZoUiState.Loaded(
                CollectionsKt.O(new SolbeZoItemViewData[]{
                    new SolbeZoItemViewData(
                            "Earned",
                            "Load BrasaVio",
                            "11:52 AM, November 12",
                            "+300 Yds",
                            EntryType.IN,
                            null
                    ),
                    new SolbeZoItemViewData(
                            "Earned",
                            "Win an Auction",
                            "11:52 AM, November 12",
                            "+500 Yds",
                            EntryType.IN,
                            null
                    ),
                    new SolbeZoItemViewData(
                            "Redeemed at Example Pro Shop",
                            "Dozen Taylormade TP5",
                            "11:52 AM, November 12",
                            "-10,000 Yds",
                            EntryType.OUT,
                            "Refunded"
                    ),
                    new SolbeZoItemViewData(
                        "Earned",
                        "Win an Auction",
                        "11:52 AM, November 12",
                        "+500 Yds",
                        EntryType.IN,
                        null
                    )
                })
            ),
            SolbeZoUiState.Loading.INSTANCE,
            SolbeZoUiState.Empty.INSTANCE
        });
    }
}
