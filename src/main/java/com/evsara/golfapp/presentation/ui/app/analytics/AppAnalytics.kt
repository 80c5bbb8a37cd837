package com.evsara.golfapp.presentation.ui.app.analytics

import analytics.AnalyticsProperties
import analytics.EventParam.UserParams
import com.evsara.golfapp.repository.app.AppConfigRepository
import com.evsara.shared.common.analytics.Analytics
import com.evsara.shared.repository.account.AccountRepository
import facility.Facility
import javax.inject.Inject

/**
 * Tells the analytics trackers who the customer and the facility are, and keeps the customer's
 * and facility's properties there up to date.
 */
class AppAnalytics @Inject constructor(
    private val analyticsTracker: Analytics,
    private val accountRepository: AccountRepository,
    private val appConfigRepository: AppConfigRepository,
) {

    /**
     * The facility last identified; null until identifyFacility runs, so syncFacilityProperties
     * does nothing before that.
     */
    private var facility: Facility? = null

    /**
     * Sets the customer's ID as the user ID. Without a customer ID nothing is set.
     */
    suspend fun identifyCustomer() {
        accountRepository.getCustomerId()?.let { analyticsTracker.setUserId(it) }
    }

    /**
     * Sends the customer's profile as user properties; nothing without customer info.
     */
    suspend fun syncCustomerProperties() {
        val customerInfo = accountRepository.getCustomerInfo(false) ?: return
        analyticsTracker.identify(
            AnalyticsProperties()
                .addProperty(UserParams.Email(customerInfo.email))
                .addProperty(UserParams.FirstName(customerInfo.firstName))
                .addProperty(UserParams.LastName(customerInfo.lastName))
        )
    }

    /**
     * Re-checks the permission states (push, camera, location); each one that changed is tracked
     * and sent as a user property.
     */
    suspend fun syncCustomerState() {
        appConfigRepository.invalidateNotificationPermissionStatus(false)
        appConfigRepository.invalidateCameraPermissionStatus(false)
        appConfigRepository.invalidateLocationPermissionStatus(false)
    }

    /**
     * Sets the facility's tracking type and keeps the facility for syncFacilityProperties.
     */
    fun identifyFacility(facility: Facility) {
        this.facility = facility
        analyticsTracker.identify(facility.analyticsTrackingType)
    }

    fun syncFacilityProperties() {
        val facility = facility ?: return
        analyticsTracker.identify(
            AnalyticsProperties()
                .put("facility_id", facility.facilityId)
                .put("facility_name", facility.name)
        )
    }
}
