/*
 * Gives a Compose preview three notification states in order: a loaded list, then the idle
 * singleton, then the empty singleton. Only the loaded state carries data. It is one flat list
 * that mixes date headers, entries and a shared spacer singleton, so grouping under a header
 * exists only through list order and not through nesting. Every call to G builds new header and
 * entry objects but reuses the singletons.
 */
package com.evsara.shared.presentation.ui.notifications;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evsara.shared.presentation.ui.common.views.texts.HighlightedText;

import dm.l_2;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import com.evsara.shared.presentation.ui.notifications.models.NotificationItem;
import com.evsara.shared.presentation.ui.notifications.models.NotificationsState;

import t0.h_2;

/**
 * Holds no fields, so the sequence can be requested any number of times and always has the same
 * content.
 */
@StabilityInferred(parameters = 1)
public final class NotificationsPreviewProvider implements h_2<NotificationsState> {
    /**
     * The fourth constructor argument is false for entries 1 and 2 and true for entries 3 to 5.
     * The sample therefore covers both values under the first header and only true under the
     * second. The idle and empty states come after the loaded one, so a preview that takes only
     * the first value sees just the list. No entry argument refers to a header; each entry belongs
     * to a date only through its position after that header.
     */
    @l_2
    @Override
    public Sequence<NotificationsState> G() {
        // The list is flat: each date header comes before the entries under it. Spacers sit only
        // between entries 1 and 2 and between entries 2 and 3 under the first header. Entry 5 is
        // the only one using the two-argument HighlightedText, passing a substring of its own
        // text; the others pass null for it. Only entry 2 passes a non-null final string.
        // Entries 1 and 5 pass a null third argument and NoAction with buddy id 0; entries 2
        // to 4 use the Action singleton. Ids 1 to 5 are unique.
        return SequencesKt.sequenceOf(
                new NotificationsState.NotificationsLoaded(
                        CollectionsKt.listOf(
                                new NotificationItem.NotificationDateHeader("Thu, 14 Jan"),
                                new NotificationItem.NotificationEntry(
                                        1,
                                        new HighlightedText("John Doe wants to be your buddy", null),
                                        null,
                                        false,
                                        new NotificationItem.NotificationEntry.NotificationEntryContent.NotificationEntryNoAction(0),
                                        null
                                ),
                                NotificationItem.NotificationSpacer.INSTANCE,
                                new NotificationItem.NotificationEntry(
                                        2,
                                        new HighlightedText("John sent you BrasaVio", null),
                                        "You received $200 BrasaVio from your friend.",
                                        false,
                                        NotificationItem.NotificationEntry.NotificationEntryContent.NotificationEntryAction.INSTANCE,
                                        "Reload BrasaVio"
                                ),
                                NotificationItem.NotificationSpacer.INSTANCE,
                                new NotificationItem.NotificationEntry(
                                        3,
                                        new HighlightedText("Cedar Hollow Promotion", null),
                                        "Get 20% off if you book today one of our tee times",
                                        true,
                                        NotificationItem.NotificationEntry.NotificationEntryContent.NotificationEntryAction.INSTANCE,
                                        null
                                ),
                                new NotificationItem.NotificationDateHeader("Wed, 13 Jan"),
                                new NotificationItem.NotificationEntry(
                                        4,
                                        new HighlightedText("Received a Bonus", null),
                                        "Cedar Hollow sent you a discount code, check it here",
                                        true,
                                        NotificationItem.NotificationEntry.NotificationEntryContent.NotificationEntryAction.INSTANCE,
                                        null
                                ),
                                new NotificationItem.NotificationEntry(
                                        5,
                                        new HighlightedText(
                                                "John Doe commented on your post",
                                                "John Doe"
                                        ),
                                        null,
                                        true,
                                        new NotificationItem.NotificationEntry.NotificationEntryContent.NotificationEntryNoAction(0),
                                        null
                                )
                        )
                ),
                NotificationsState.NotificationsIdle.INSTANCE,
                NotificationsState.NotificationsEmpty.INSTANCE
        );
    }
}
