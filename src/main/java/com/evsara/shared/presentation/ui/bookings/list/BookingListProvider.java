/*
 * Gives Compose previews five booking-list states in a fixed order. Three are Loaded states, built
 * from pairs of BookingSummary lists that vary which list holds entries and whether the course
 * text is blank. These are followed by the shared Empty and Loading instances. The summaries in
 * all three Loaded states reuse the same ids, days, dates, counts and times, so only the list
 * placement and course text change between them.
 */
package com.evsara.shared.presentation.ui.bookings.list;

import androidx.compose.runtime.internal.StabilityInferred;

import bookinglist.BookingListState;
import bookinglist.BookingSummary;

import annotations.NonNull;

import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import preview.PreviewParameterProvider;

@StabilityInferred(parameters = 1)
public final class BookingListProvider implements PreviewParameterProvider<BookingListState> {
    public static final int stableBits = 0;

    @Override
    @NonNull
    public Sequence<BookingListState> getValues() {
        // The size 5 must match the number of slots filled below; an unfilled slot would stay null
        // and reach the preview as a null state.
        BookingListState[] bookingListStateArr = new BookingListState[5];
        // Each summary list holds ids 0 and 1 in the same order, so the previews show stable row
        // positions.
        List bookings = kotlin.collections.u_2.O(new BookingSummary[]{new BookingSummary(0, "Wednesday", "NOV 17, 21", 4, "4:26 PM", "Meadow Links • Red Course", ""), new BookingSummary(1, "Thursday", "NOV 18, 21", 2, "1:21 PM", "Meadow Links • Red Course", "")});
        List otherBookings = kotlin.collections.u_2.O(new BookingSummary[]{new BookingSummary(0, "Wednesday", "NOV 17, 21", 4, "4:26 PM", "Meadow Links • Red Course", ""), new BookingSummary(1, "Thursday", "NOV 18, 21", 2, "1:21 PM", "Meadow Links • Red Course", "")});
        // The first Loaded state gets entries in both of its lists.
        BookingListState.Loaded loaded = new BookingListState.Loaded(bookings, otherBookings);
        List noBookings = kotlin.collections.u_2.H();
        List moreBookings = kotlin.collections.u_2.O(new BookingSummary[]{new BookingSummary(0, "Wednesday", "NOV 17, 21", 4, "4:26 PM", "Meadow Links • Red Course", ""), new BookingSummary(1, "Thursday", "NOV 18, 21", 2, "1:21 PM", "Meadow Links • Red Course", "")});
        // Here the entries sit only in the second Loaded argument, unlike the first state.
        BookingListState.Loaded loaded2 = new BookingListState.Loaded(noBookings, moreBookings);
        // The course strings are blank here, which exercises how the row lays out without course
        // text.
        List bookingsWithoutCourse = kotlin.collections.u_2.O(new BookingSummary[]{new BookingSummary(0, "Wednesday", "NOV 17, 21", 4, "4:26 PM", "", ""), new BookingSummary(1, "Thursday", "NOV 18, 21", 2, "1:21 PM", "", "")});
        List noOtherBookings = kotlin.collections.u_2.H();
        BookingListState.Loaded loaded3 = new BookingListState.Loaded(bookingsWithoutCourse, noOtherBookings);
        // The index order sets preview order: the three Loaded variants first, then Empty, then
        // Loading.
        bookingListStateArr[0] = loaded;
        bookingListStateArr[1] = loaded2;
        bookingListStateArr[2] = loaded3;
        bookingListStateArr[3] = BookingListState.Empty.INSTANCE;
        bookingListStateArr[4] = BookingListState.Loading.INSTANCE;
        // The sequence wraps this array directly, so later writes to the array would change the
        // preview values.
        return SequencesKt.sequenceOf(bookingListStateArr);
    }
}
