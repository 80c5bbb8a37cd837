package com.evsara.shared.repository.reservation

import booking.Booking

/** Orders bookings by their start, the earliest first. */
class BookingSortComparator : Comparator<Booking> {
    override fun compare(first: Booking, second: Booking): Int = first.dateTime.compareTo(second.dateTime)
}
