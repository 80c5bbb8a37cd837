package entities

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A facility as stored; addresses and lists are JSON strings, codes are raw numbers.
 */
@Entity
data class FacilityEntity(
    @PrimaryKey val id: Int,
    val facilityId: String,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val address: String,
    val chatDays: Int,
    val hasAcademyLessons: Boolean,
    val hasBillingToggle: Boolean,
    val causeCode: Boolean,
    val courses: String,
    val phone: String,
    val holeCount: String,
    val advertisement: String,
    val providesPuttingTips: Boolean,
    val facilityTimezone: String,
    val phoneSecondary: String,
    val drivingRanges: String,
    val analyticsTrackingType: Int,
    val scoringAvailability: Int,
    val externalEmail: String,
    val hex: String,
    val onlineStore: Boolean,
    val websiteUrl: String,
    val scoresEnabled: Boolean,
    val logoUrl: String,
    val chatLevel: Int,
    val fetchScoreFailOpen: Boolean,
    val scoreCardId: Int,
    val holeSeparator: Int,
    val timezoneOffset: Double,
    val scoringHasCores: Boolean,
    val feeds: String,
    // Whether the facility offers golf cash (the wallet tab)
    val isBrasaVioEnabled: Boolean = false,
    // Whether it has the yards program, and takes golf cash without a payment request
    val isYardsEnabled: Boolean = false,
    val isPayFacility: Boolean = false,
) {
    // Not a column: the server answers it for the app version that asked
    @Ignore
    var requiresAppStateUpdate: Boolean = false
}
