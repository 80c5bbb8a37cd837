package com.evsara.shared.repository.reservation;

import annotations.NonNull;
import annotations.Nullable;

import booking.BookingDetails;
import booking.BookingRequest;
import booking.BookingSummary;

import bookingdata.Booking;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Methods taking a Continuation suspend and return either their result or the suspension marker.
 * observeBookings and getBooking return a Flow without suspending.
 */
public interface ReservationRepository {
    @Nullable
    Object getBookingByReference(@NonNull String reference, @NonNull Continuation<? super Booking> continuation);

    @Nullable
    Object fetchBookingPage(int page, boolean refresh, @NonNull Continuation<? super BookingDetails> continuation);

    @Nullable
    Object observeCurrentBooking(@NonNull Continuation<? super Flow<Booking>> continuation);

    @NonNull
    Flow<List<BookingSummary>> observeBookings();

    @Nullable
    Object getBookingById(int bookingId, @NonNull Continuation<? super Booking> continuation);

    @Nullable
    Object getBookings(boolean refresh, @NonNull Continuation<? super List<BookingSummary>> continuation);

    @Nullable
    Object cancelBooking(int bookingId, @NonNull Continuation<? super Unit> continuation);

    @Nullable
    Object updateBooking(int bookingId, @NonNull Continuation<? super Booking> continuation);

    @NonNull
    Flow<BookingDetails> getBooking(int bookingId, boolean refresh);

    @Nullable
    Object clearBookings(@NonNull Continuation<? super Unit> continuation);

    @Nullable
    Object saveBookings(@NonNull List<BookingRequest> bookings, @NonNull Continuation<? super Unit> continuation);

    public final class DefaultArguments {
        /**
         * In mask, the bit with value 2 stands for refresh, the second parameter. When it is set,
         * refresh becomes false whatever was passed: mask 2 with refresh true still calls
         * getBooking(bookingId, false).
         */
        public static Flow getBooking$default(ReservationRepository repository, int bookingId, boolean refresh, int mask, Object handler) {
            // A non-null handler marks a super call, and defaults cannot be applied to one here.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBooking");
            }
            if ((mask & 2) != 0) {
                refresh = false;
            }
            return repository.getBooking(bookingId, refresh);
        }

        public static Object getBookings$default(ReservationRepository repository, boolean refresh, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBookings");
            }
            // Here refresh is the first parameter, so its bit has value 1, not 2.
            if ((mask & 1) != 0) {
                refresh = false;
            }
            return repository.getBookings(refresh, continuation);
        }
    }
}
