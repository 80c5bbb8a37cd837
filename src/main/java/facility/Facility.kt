package facility

import app.chat.models.FacilityChatLevel
import app.models.AnalyticsTrackingType

data class Facility(
    val id: Int,
    val facilityId: String,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val address: Address,
    val chatDays: Int,
    val hasAcademyLessons: Boolean,
    val hasBillingToggle: Boolean,
    val causeCode: Boolean,
    val courses: List<Course>,
    val phone: String,
    val holeCount: String,
    val advertisement: List<String>,
    val providesPuttingTips: Boolean,
    val facilityTimezone: String,
    val phoneSecondary: String,
    val drivingRanges: List<DrivingRange>,
    val analyticsTrackingType: AnalyticsTrackingType,
    val scoringAvailability: ScoringAvailability,
    val externalEmail: String,
    val hex: String,
    val onlineStore: Boolean,
    val websiteUrl: String,
    val scoresEnabled: Boolean,
    val logoUrl: String,
    val chatLevel: FacilityChatLevel,
    val hideYardage: Boolean,
    val scoreCardId: Int,
    val holeSeparator: Int,
    val timezoneOffset: Double,
    val scoringHasCores: Boolean,
    val feeds: List<GenericFeed>,
    // AppViewModel asks the app state to update for such a facility
    val requiresAppStateUpdate: Boolean = false,
    // Whether the facility offers golf cash (the BrasaVio wallet), the yards program and paying
    // the facility itself with golf cash (without a payment request); off unless the facility
    // payload says so
    val isBrasaVioEnabled: Boolean = false,
    val isYardsEnabled: Boolean = false,
    val isPayFacility: Boolean = false,
) {
    /** The name the facility's golf cash goes by: the wallet carries the facility's name. */
    fun getBrasaVioName(): String = name
}
