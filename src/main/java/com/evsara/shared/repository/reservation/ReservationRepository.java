/*
 * Declares booking operations. Most are Kotlin suspend functions in Java form: they return Object,
 * which is the result or the suspension marker, and complete through a trailing Continuation.
 * observeBookings and getBooking instead return a Flow straight away. The nested DefaultArguments
 * class fills in the default value of refresh when a caller leaves it out.
 */
package com.evsara.shared.repository.reservation;

import annotations.NonNull;
import annotations.Nullable;

import booking.Booking;
import booking.BookingDetails;
import booking.BookingRequest;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface ReservationRepository {
    @Nullable
    Object applyPromoCode(@NonNull String promoCode, @NonNull Continuation<? super midazo.Booking> continuation);

    @Nullable
    Object checkout(int bookingId, boolean termsAccepted, boolean useBrasaVio, @NonNull Continuation<? super BookingDetails> continuation);

    /**
     * This method suspends first and then yields a Flow, unlike observeBookings, which hands back
     * its Flow without suspending.
     */
    @Nullable
    Object observeCurrentBooking(@NonNull Continuation<? super Flow<midazo.Booking>> continuation);

    @NonNull
    Flow<List<Booking>> observeBookings();

    @Nullable
    Object removePromoCode(int promoCodeId, @NonNull Continuation<? super midazo.Booking> continuation);

    @Nullable
    Object getBookings(boolean refresh, @NonNull Continuation<? super List<Booking>> continuation);

    @Nullable
    Object cancelBooking(int bookingId, @NonNull Continuation<? super Unit> continuation);

    @Nullable
    Object applyRewardCode(int rewardCodeId, @NonNull Continuation<? super midazo.Booking> continuation);

    @NonNull
    Flow<BookingDetails> getBooking(int bookingId, boolean refresh);

    @Nullable
    Object releaseReservation(@NonNull Continuation<? super Unit> continuation);

    @Nullable
    Object updateAddOnProducts(@NonNull List<BookingRequest> addOnProducts, @NonNull Continuation<? super Unit> continuation);

    public final class DefaultArguments {
        /**
         * The mask has one bit per parameter position, and bit value 2 is refresh, the second
         * parameter. With mask 2, refresh becomes false whatever was passed; with mask 0, the
         * given value is kept. A non-null handler is rejected.
         */
        public static Flow getBooking$default(ReservationRepository repository, int bookingId, boolean refresh, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBooking");
            }
            if ((mask & 2) != 0) {
                refresh = false;
            }
            return repository.getBooking(bookingId, refresh);
        }

        /**
         * Here refresh is the first parameter, so its bit value is 1, and mask 1 forces refresh to
         * false before delegating.
         */
        public static Object getBookings$default(ReservationRepository repository, boolean refresh, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBookings");
            }
            if ((mask & 1) != 0) {
                refresh = false;
            }
            return repository.getBookings(refresh, continuation);
        }
    }
}
