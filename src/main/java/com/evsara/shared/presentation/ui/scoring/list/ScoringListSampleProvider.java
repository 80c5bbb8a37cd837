/*
 * Supplies Compose preview data as a sequence of three list items. The first is a rounds item,
 * followed by the placeholder singleton and then the spacer singleton.
 */
package com.evsara.shared.presentation.ui.scoring.list;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evsara.shared.presentation.ui.common.views.custom.facility.Facility;
import com.evsara.shared.presentation.ui.scoring.common.views.RoundSummary;

import annotations.NonNull;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import preview.PreviewParameterProvider;

import rounds.ListItem;
import rounds.RoundGroup;

@StabilityInferred(parameters = 1)
public final class ScoringListSampleProvider implements PreviewParameterProvider<ListItem> {
    public static final int STABLE = 0;

    @Override
    @NonNull
    public Sequence<ListItem> getValues() {
        // The rounds item holds two groups. In the first group, both entries carry a Facility. In
        // the second group, all four entries pass null for the facility, so both cases are
        // exercised. The leading int of each entry takes the values 0, 1 and 2, and 0 repeats
        // across several entries.
        return SequencesKt.sequenceOf(new ListItem.RoundsItem(kotlin.collections.CollectionsKt.listOf(new RoundGroup("Yesterday", kotlin.collections.CollectionsKt.listOf(new RoundGroup.RoundEntry(0, new RoundSummary("Jan 1", 15, "Green Tee", "Black Course", "82", "+13"), new Facility("Cedar Hollow • Red Course ", "asd")), new RoundGroup.RoundEntry(1, new RoundSummary("Dec 23", 15, "Black Tee", "Black Course", "51", "-10"), new Facility("Cedar Hollow • Red Course ", "asd")))), new RoundGroup("Nov 16", kotlin.collections.CollectionsKt.listOf(new RoundGroup.RoundEntry(2, new RoundSummary("Dec 13", 15, "Green Tee", "Black Course", "12", "+13"), null), new RoundGroup.RoundEntry(0, new RoundSummary("Nov 20", 15, "Red Tee", "Black Course", "95", "+13"), null), new RoundGroup.RoundEntry(0, new RoundSummary("Nov 13", 15, "Green Tee", "Black Course", "55", "+26"), null), new RoundGroup.RoundEntry(0, new RoundSummary("March 23", 15, "Green Tee", "Black Course", "82", "+13"), null))))), ListItem.PlaceholderItem.INSTANCE, ListItem.SpacerItem.INSTANCE);
    }
}
