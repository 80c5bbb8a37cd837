/*
 * Supplies a fixed sequence of buddy groups through the SampleDataProvider contract, so UI code
 * that takes a SampleDataProvider<BuddyGroup> can be fed without any real data source. No field
 * caches the groups, so every getGroups() call builds them anew.
 */
package com.evsara.shared.presentation.ui.buddies.profile;

import androidx.compose.runtime.internal.StabilityInferred;

import annotations.NonNull;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import sample.SampleDataProvider;

@StabilityInferred(parameters = 1)
public final class BuddyGroupSampleSource implements SampleDataProvider<buddy.BuddyGroup> {
    public static final int $stable = 0;

    @Override // sample.SampleDataProvider
    @NonNull
    public Sequence<buddy.BuddyGroup> getGroups() {
        // The first group holds eleven buddies with ids 0 to 10, the first five built with false
        // and the last six with true. The second group has an empty list, so consumers get both a
        // filled and an empty case. Several names embed a newline, which splits them over two
        // lines.
        return SequencesKt.sequenceOf(new buddy.BuddyGroup(7, true, CollectionsKt.listOf(new buddy.Buddy(0, "George\nBush", "", false), new buddy.Buddy(1, "Mark\nZuckerberg", "", false), new buddy.Buddy(2, "Bill\nClinton", "", false), new buddy.Buddy(3, "Barack\nObama", "", false), new buddy.Buddy(4, "George\nClooney", "", false), new buddy.Buddy(5, "Steve\nJobs", "", true), new buddy.Buddy(6, "Dwayne\nJohnson", "", true), new buddy.Buddy(7, "Madonna", "", true), new buddy.Buddy(8, "Mark Twain", "", true), new buddy.Buddy(9, "Bill Gates", "", true), new buddy.Buddy(10, "Warren Buffet", "", true))), new buddy.BuddyGroup(0, false, CollectionsKt.emptyList()), null);
    }
}
