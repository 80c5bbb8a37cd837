/*
 * Supplies a fixed sequence of three membership list states: one data state with three items, then
 * the loading and error singletons.
 */
package com.evsara.shared.presentation.ui.course.memberships;

import androidx.compose.runtime.internal.StabilityInferred;

import dm.l_2;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import membership.items.ListState;

import t0.h_2;

@StabilityInferred(parameters = 1)
public final class MembershipListProvider implements h_2<ListState> {
    public static final int $stable = 0;

    @l_2
    @Override
    public Sequence<ListState> G() {
        // Order is data, loading, error. Every item is built from literal strings, and the last
        // two items share their second and third values, so those fields are not unique across
        // items.
        return SequencesKt.sequenceOf(
                new ListState.Data(
                    CollectionsKt.listOf(
                            new ListState.Data.Item("Red Membership", "1234", "1234", "xxx", "xxx"),
                            new ListState.Data.Item("Gold Membership", "5678", "1234", "xxx", "xxx"),
                            new ListState.Data.Item("Black Membership", "5678", "1234", "xxx", "xxx")
                    )
                ),
                ListState.Loading.INSTANCE,
                ListState.Error.INSTANCE
        );
    }
}
