/*
 * Gives Compose previews three booking-detail states in a fixed order. The first two are Data
 * entries that differ only in the third argument (3 versus 1) and the first boolean (true versus
 * false), so a preview can compare both variants side by side. The third entry is the shared Empty
 * instance. All prices and dates are preformatted display strings, so nothing is parsed or
 * computed here.
 */
package com.evsara.shared.presentation.ui.bookings.details;

import androidx.compose.runtime.internal.StabilityInferred;

import app.ui.state.BookingContent;

import annotations.NonNull;

import giveaway.model.TitleValueEntry;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import preview.PreviewParameterProvider;

@StabilityInferred(parameters = 1)
public final class BookingDetailsProvider implements PreviewParameterProvider<BookingContent> {
    public static final int stableBits = 0;

    @Override
    @NonNull
    public Sequence<BookingContent> getValues() {
        // The payment rows add up to the green fee: deposit 45.00 plus due-at-course 90.00 equals
        // 135.00. Changing one figure without the others makes the preview show inconsistent
        // numbers.
        return SequencesKt.sequenceOf(new BookingContent[]{new BookingContent.Data("Wednesday", "JAN 17, 21", 3, "4:25 PM", "Red Course", kotlin.collections.CollectionsKt.listOf(new String[]{"Must be a Meadow Cardholder", "18 holes not guaranteed"}), kotlin.collections.CollectionsKt.listOf(new String[]{"2 x Golf Car", "10 x 4 Pack Domestic Beers", "10 x Golf Balls"}), kotlin.collections.CollectionsKt.listOf(new TitleValueEntry("Green Fees", "$135.00")), kotlin.collections.CollectionsKt.listOf(new TitleValueEntry[]{new TitleValueEntry("Deposit (Due Now)", "$45.00"), new TitleValueEntry("Due At Course", "$90.00")}), "$164.5", true, false), new BookingContent.Data("Wednesday", "JAN 17, 21", 1, "4:25 PM", "Red Course", kotlin.collections.CollectionsKt.listOf(new String[]{"Must be a Meadow Cardholder", "18 holes not guaranteed"}), kotlin.collections.CollectionsKt.listOf(new String[]{"2 x Golf Car", "10 x 4 Pack Domestic Beers", "10 x Golf Balls"}), kotlin.collections.CollectionsKt.listOf(new TitleValueEntry("Green Fees", "$135.00")), kotlin.collections.CollectionsKt.listOf(new TitleValueEntry[]{new TitleValueEntry("Deposit (Due Now)", "$45.00"), new TitleValueEntry("Due At Course", "$90.00")}), "$164.5", false, false), BookingContent.Empty.INSTANCE});
    }
}
