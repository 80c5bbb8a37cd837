/*
 * Maps one booking and its facility into the booking-details screen data. Date and time strings
 * are built in the facility's timezone, and every amount goes through the injected cost formatter.
 * The fee rows start with a single greens-fee row followed by one row per adjustment, while the
 * payment rows are the online deposit and the amount due at the course. Each call works only from
 * its input and the current clock.
 */
package bookings.details.mappers

import app.models.Mapper
import app.ui.state.BookingContent
import midazo.PromoDiscount
import booking.BookingDetails
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import facility.Facility
import giveaway.model.TitleValueEntry
import javax.inject.Inject
import greenfees.GetGreenFeesUseCase
import usecase.FormatCostAmountUseCase

class BookingDetailsViewDataMapper @Inject constructor(
    private val getGreenFeesUseCase: GetGreenFeesUseCase,
    private val formatCostAmountUseCase: FormatCostAmountUseCase,
    private val dateUtils: DateTimeUtils,
    private val resourceProvider: ResourceProvider

): Mapper<BookingDetailsViewDataMapper.Input, BookingContent.Data> {
    override fun map(input: Input): BookingContent.Data {
        val bookingDetails = input.bookingDetails
        val facility = input.facility

        // The day-of-week text uses this calendar day in the facility's timezone, not the
        // device's.
        val zonedDateTime = dateUtils.toCalendarDay(bookingDetails.dateTime, facility.facilityTimezone)
        val currentTime = dateUtils.currentEpochMillis()

        val date = zonedDateTime.toDisplayString()
        // The month abbreviation from DATE_PATTERN is upper-cased after formatting.
        val formattedDate = dateUtils.formatZonedDateTime(
            bookingDetails.dateTime,
            facility.facilityTimezone,
            DATE_PATTERN
        ).uppercase()
        val players = bookingDetails.numberOfPlayers
        val time = dateUtils.formatZonedDateTime(
            bookingDetails.dateTime,
            facility.facilityTimezone,
            TIME_PATTERN
        )
        val course = bookingDetails.courseName
        val amenities = bookingDetails.amenities
        val addons = bookingDetails.addOns

        // This list only ever holds one row, and its title is built from both the player count and
        // the fee amount.
        val greensFee: MutableList<TitleValueEntry> = mutableListOf()
        greensFee.add(
            TitleValueEntry(
                getGreenFeesUseCase.format(
                    playerCount = bookingDetails.numberOfPlayers,
                    amount = bookingDetails.greensFeeAmount
                ),
                formatCostAmountUseCase.format(bookingDetails.greensFeeAmount)
            )
        )
        // The when is used as a value, so every PromoDiscount subtype needs a branch here. Each
        // adjustment keeps its list position.
        val adjustments = bookingDetails.adjustments.map { item ->
            when (item) {
                is PromoDiscount.PercentDiscount -> {
                    // The row shows the formatted money amount, not a percentage.
                    TitleValueEntry(item.name, formatCostAmountUseCase.format(item.amount))
                }

                is PromoDiscount.AddOn -> {
                    // Reads as "quantity name", while the row value is the total price.
                    val title = "${item.quantity} ${item.name}"
                    TitleValueEntry(title, formatCostAmountUseCase.format(item.amount))
                }
            }
        }

        // The greens-fee row comes first, followed by the adjustments in their original order.
        val issuedFee = greensFee + adjustments

        val paid = listOf(TitleValueEntry(resourceProvider.getString(R.string.MidaZoCheckout_DepositTitle),formatCostAmountUseCase.format(bookingDetails.amountDueOnline)),
            TitleValueEntry(resourceProvider.getString(R.string.MidaZoCheckout_DueAtCourseTitle),formatCostAmountUseCase.format(bookingDetails.amountDueAtCourse))
        )

        val totalCostAmount = formatCostAmountUseCase.format(bookingDetails.totalAmount)

        // dateTime is compared with epoch millis, so a booking whose time equals the current
        // millisecond is already not cancellable.
        val canCancel = bookingDetails.dateTime > currentTime

        // The contact button never starts out loading.
        return BookingContent.Data(
            dayOfWeek = date,
            date = formattedDate,
            numberOfPlayers = players,
            time = time,
            courseName = course,
            amenities = amenities,
            addOns = addons,
            feeEntries = issuedFee,
            totalEntries = paid,
            totalCost = totalCostAmount,
            isCancelVisible = canCancel,
            isContactBtnLoading = false
        )
    }

    companion object {
        private const val DATE_PATTERN = "MMM dd, yy"
        private const val TIME_PATTERN = "h:mm a"
    }

    /**
     * The facility is needed for its timezone, which drives all date and time formatting above.
     */
    data class Input(
        val bookingDetails: BookingDetails,
        val facility: Facility
    )
}
