package bookings.details.mappers

import app.models.Mapper
import app.ui.state.BookingContent
import promo.PromoDiscount
import booking.BookingDetails
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import facilities.Facility
import giveaway.model.TitleValueEntry
import javax.inject.Inject
import fees.FeatureFlags
import costs.FormatCostAmountUseCase

/**
 * Builds the booking detail screen data from a booking and its facility.
 */
class BookingDetailsViewDataMapper @Inject constructor(
    private val getGreenFeesUseCase: FeatureFlags,
    private val formatCostAmountUseCase: FormatCostAmountUseCase,
    private val dateUtils: DateTimeUtils,
    private val resourceProvider: ResourceProvider

): Mapper<BookingDetailsViewDataMapper.Input, BookingContent.BookingData> {
    override fun map(input: Input): BookingContent.BookingData {
        val bookingDetails = input.bookingDetails
        val facility = input.facility

        // Every date and time is rendered in the facility's time zone, not the device's.
        val zonedDateTime = dateUtils.toCalendarDay(bookingDetails.dateTimeValue, facility.timeZone)
        // Read once so the cancel check uses a single instant.
        val currentTime = dateUtils.currentEpochMillis()

        val date = zonedDateTime.toDisplayString()
        val formattedDate = dateUtils.formatZonedDateTime(
            dateTime = bookingDetails.dateTimeValue,
            timeZone = facility.timeZone,
            format = DATE_PATTERN
        ).uppercase()
        val players = bookingDetails.numberOfPlayers
        val time = dateUtils.formatZonedDateTime(
            dateTime = bookingDetails.dateTimeValue,
            timeZone = facility.timeZone,
            format = TIME_PATTERN
        )
        val course = bookingDetails.courseName
        val amenities = bookingDetails.amenitiesValue
        val addons = bookingDetails.addOnsValue

        // The greens fee is the first fee row, before any adjustments.
        val greensFee: MutableList<TitleValueEntry> = mutableListOf()
        greensFee.add(
            TitleValueEntry(
                getGreenFeesUseCase.calculateGreensFee(
                    numPlayers = bookingDetails.numberOfPlayers,
                    baseAmount = bookingDetails.greensFeeAmount
                ),
                formatCostAmountUseCase.execute(bookingDetails.greensFeeAmount)
            )
        )
        val adjustments = bookingDetails.adjustmentsValue.map { item ->
            when (item) {
                is PromoDiscount.PercentDiscount -> {
                    TitleValueEntry(item.title, formatCostAmountUseCase.execute(item.amount))
                }

                is PromoDiscount.FixedDiscount -> {
                    // Reads as "name title x unit price", while the row value is the total price.
                    val title = "${item.name} ${item.title} x ${formatCostAmountUseCase.execute(item.unitPrice)}"
                    TitleValueEntry(title, formatCostAmountUseCase.execute(item.totalPrice))
                }
            }
        }

        // Keeps the greens fee first, then adjustments in their given order.
        val issuedFee = greensFee + adjustments

        // Always exactly two rows: the online deposit, then the amount due at the course.
        val paid = listOf(TitleValueEntry(resourceProvider.getString(R.string.MidaZoCheckout_DepositTitle),formatCostAmountUseCase.execute(bookingDetails.amountDueOnlineValue)),
            TitleValueEntry(resourceProvider.getString(R.string.MidaZoCheckout_DueAtCourseTitle),formatCostAmountUseCase.execute(bookingDetails.amountDueAtCourseValue))
        )

        val totalCostAmount = formatCostAmountUseCase.execute(bookingDetails.totalAmount)

        // Cancelling is allowed only while the booking is still ahead of now. A booking at exactly
        // the current instant cannot be cancelled.
        val canCancel = bookingDetails.dateTimeValue > currentTime

        // This mapper always sets canManageMember to false.
        return BookingContent.BookingData(
            date = date,
            formattedDate = formattedDate,
            players = players,
            time = time,
            course = course,
            amenities = amenities,
            addons = addons,
            issuedFee = issuedFee,
            paid = paid,
            totalCost = totalCostAmount,
            canCancel = canCancel,
            canManageMember = false
        )
    }

    companion object {
        /**
         * Abbreviated month, two-digit day and two-digit year; the result is uppercased.
         */
        private const val DATE_PATTERN = "MMM dd, yy"
        /**
         * 12-hour clock with no leading zero on the hour, plus the AM/PM marker.
         */
        private const val TIME_PATTERN = "h:mm a"
    }

    data class Input(
        val bookingDetails: BookingDetails,
        val facility: Facility
    )
}
