/*
 * Feeds a Compose preview with seven fixed who-to-pay states, all built inside G. Six are
 * WhoToPayLoaded states that vary the leading boolean, the length of the contact list (eight, two
 * or none) and whether the content is null at all. The last is the WhoToPayIdle singleton. Every
 * loaded state that has content carries the same empty first string and the same banner text, so
 * only the list and the boolean change between those states. getCount counts the values by
 * iterating them.
 */
package com.evsara.shared.presentation.ui.brasavio.whotopay;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem;

import dm.l_2;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import t0.h_2;

import whotopaystate.WhoToPayContent;
import whotopaystate.WhoToPayState;

/**
 * Has no fields and reads no outside state, so each G call allocates fresh states with identical
 * content, while WhoToPayIdle.INSTANCE is the one object shared across calls.
 */
@StabilityInferred(parameters = 1)
public final class WhoToPayPreviewProvider implements h_2<WhoToPayState> {
    /**
     * The order matters to anything that picks previews by position: 1 is loaded with flag true
     * and eight contacts, 2 has flag false and two contacts, 3 and 4 are equal states with an
     * empty list, 5 and 6 have null content with flag true and then false, and 7 is idle. Adding
     * or removing a state shifts every later position.
     */
    @l_2
    @Override
    public Sequence<WhoToPayState> G() {
        // In the first list the last three contacts repeat ids 2, 3 and 4 with identical names and
        // handles, so eight rows carry only five distinct ids and any code keyed on id sees
        // duplicates here. Handles have no @ in the first list, but John Doe has one in the
        // second, and Barack Obama has an empty handle. The boolean after each CustomerItem is
        // false everywhere except for John Doe in the second state.
        return SequencesKt.sequenceOf(
                new WhoToPayState.WhoToPayLoaded(
                        true,
                        new WhoToPayContent(
                                "",
                                "Send BrasaVio to your buddies and receive 2% Bonus!",
                                CollectionsKt.listOf(
                                        new WhoToPayContent.WhoToPayContact(
                                                new CustomerItem(
                                                        0,
                                                        "John Doe",
                                                        "johndoe",
                                                        ""
                                                ),
                                                false
                                        ),
                                        new WhoToPayContent.WhoToPayContact(
                                                new CustomerItem(
                                                        1,
                                                        "Mark Zuckerberg",
                                                        "georged",
                                                        ""
                                                ),
                                                false
                                        ),
                                        new WhoToPayContent.WhoToPayContact(
                                                new CustomerItem(
                                                        2,
                                                        "Steve Jobs",
                                                        "markz",
                                                        ""
                                                ),
                                                false
                                        ),
                                        new WhoToPayContent.WhoToPayContact(
                                                new CustomerItem(
                                                        3,
                                                        "George Bush",
                                                        "georgebush",
                                                        ""
                                                ),
                                                false
                                        ),
                                        new WhoToPayContent.WhoToPayContact(
                                                new CustomerItem(
                                                        4,
                                                        "Barack Obama",
                                                        "",
                                                        ""
                                                ),
                                                false
                                        ),
                                        new WhoToPayContent.WhoToPayContact(
                                                new CustomerItem(
                                                        2,
                                                        "Steve Jobs",
                                                        "markz",
                                                        ""
                                                ),
                                                false
                                        ),
                                        new WhoToPayContent.WhoToPayContact(
                                                new CustomerItem(
                                                        3,
                                                        "George Bush",
                                                        "georgebush",
                                                        ""
                                                ),
                                                false
                                        ),
                                        new WhoToPayContent.WhoToPayContact(
                                                new CustomerItem(
                                                        4,
                                                        "Barack Obama",
                                                        "",
                                                        ""
                                                ),
                                                false
                                        )
                                )
                        )
                ),
                new WhoToPayState.WhoToPayLoaded(
                        false,
                        new WhoToPayContent(
                                "",
                                "Send BrasaVio to your buddies and receive 2% Bonus!",
                                CollectionsKt.listOf(
                                        new WhoToPayContent.WhoToPayContact(
                                                new CustomerItem(
                                                        0,
                                                        "John Doe",
                                                        "@johndoe",
                                                        ""
                                                ),
                                                true
                                        ),
                                        new WhoToPayContent.WhoToPayContact(
                                                new CustomerItem(
                                                        1,
                                                        "Mark Zuckerberg",
                                                        "georged",
                                                        ""
                                                ),
                                                false
                                        )
                                )
                        )
                ),
                new WhoToPayState.WhoToPayLoaded(
                        false,
                        new WhoToPayContent(
                                "",
                                "Send BrasaVio to your buddies and receive 2% Bonus!",
                                CollectionsKt.emptyList()
                        )
                ),
                new WhoToPayState.WhoToPayLoaded(
                        false,
                        new WhoToPayContent(
                                "",
                                "Send BrasaVio to your buddies and receive 2% Bonus!",
                                CollectionsKt.emptyList()
                        )
                ),
                new WhoToPayState.WhoToPayLoaded(
                        true,
                        null
                ),
                new WhoToPayState.WhoToPayLoaded(
                        false,
                        null
                ),
                WhoToPayState.WhoToPayIdle.INSTANCE
        );
    }

    /**
     * Counts by walking the whole sequence from getValues, so every call iterates it again instead
     * of reusing a stored count; an empty sequence yields 0.
     */
    @Override
    public int getCount() {
        return SequencesKt.count(getValues());
    }
}
