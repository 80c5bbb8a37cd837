/*
 * Defines one Room table row holding a booking's full details, with each property stored in a
 * column of the same name. Lists and groups such as adjustments, add-ons, rewards and start times
 * are each kept as a single text column, so all code that writes or reads them must agree on their
 * text form. Amounts are stored as Double values.
 */
package booking.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room names the table after the class. The id is the primary key and is not generated, so each
 * row's id must be supplied by the caller and be unique.
 */
@Entity
data class BookingDetailsEntity(
    @ColumnInfo(name = "id")
    @PrimaryKey
    val id: Int,
    @ColumnInfo(name = "courseName")
    val courseName: String,
    @ColumnInfo(name = "description")
    val description: String,
    @ColumnInfo(name = "dateTime")
    val dateTime: String,
    @ColumnInfo(name = "amenities")
    val amenities: String,
    @ColumnInfo(name = "addOns")
    val addOns: String,
    @ColumnInfo(name = "numberOfPlayers")
    val numberOfPlayers: Int,
    @ColumnInfo(name = "totalAmount")
    val totalAmount: Double,
    @ColumnInfo(name = "greensFeeAmount")
    val greensFeeAmount: Double,
    @ColumnInfo(name = "effectiveGreensFeeAmount")
    val effectiveGreensFeeAmount: Double,
    @ColumnInfo(name = "amountDueOnline")
    val amountDueOnline: Double,
    @ColumnInfo(name = "amountDueAtCourse")
    val amountDueAtCourse: Double,
    @ColumnInfo(name = "adjustmentsByDisplayGroup")
    val adjustmentsByDisplayGroup: String,
    @ColumnInfo(name = "adjustmentsByPromoCode")
    val adjustmentsByPromoCode: String,
    @ColumnInfo(name = "addOnAdjustmentsWithBreakout")
    val addOnAdjustmentsWithBreakout: String,
    @ColumnInfo(name = "merchantAdjustments")
    val merchantAdjustments: String,
    @ColumnInfo(name = "creditCardMerchantAdjustments")
    val creditCardMerchantAdjustments: String,
    @ColumnInfo(name = "brasaVioMerchantAdjustments")
    val brasaVioMerchantAdjustments: String,
    @ColumnInfo(name = "rewards")
    val rewards: String,
    @ColumnInfo(name = "startTimes")
    val startTimes: String,
)
