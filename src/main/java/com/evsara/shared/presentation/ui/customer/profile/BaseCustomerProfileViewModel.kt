package com.evsara.shared.presentation.ui.customer.profile

import buddy.BuddyOperationResult
import buddyprofile.AddBuddyResult
import buddyprofile.BuddyStatus
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import com.evsara.shared.presentation.usecase.buddies.search.CustomerSearchProvider
import kotlinx.coroutines.flow.MutableStateFlow
import navigation.ProfileAction
import uistate.AlertState

abstract class BaseCustomerProfileViewModel(
    private val customerSearchProvider: CustomerSearchProvider,
    private val resourceProvider: StringResourceProvider,
) {
    private val profileStateHolder = MutableStateFlow<AlertState>(AlertState.None)
    protected val selectedProfileFlow = MutableStateFlow<AddBuddyResult?>(null)
    protected val actionFlow = MutableStateFlow<ProfileAction?>(null)

    private val parseErrorMessage: String
        get() =  resourceProvider.getString(R.string.Error_Message)

    abstract suspend fun saveCustomerStatus(
        customerId: Int,
        customerName: String,
        pushId: String,
        status: BuddyStatus
    ): BuddyOperationResult?

    fun D() {
        // This overwrites whatever alert state is current, including Loading.
        this.profileStateHolder.value = AlertState.AlertEffect(
            AlertDefaults(
                title = resourceProvider.getString(R.string.Alert_Error),
                message = parseErrorMessage
            )
        )
    }

    fun onActionClick(item: AddBuddyResult) {
        runSafely {
            val customer = item.buddy
            // Existing buddies trigger an action instead of a status change
            if (item.status == BuddyStatus.BUDDIES) {
                actionFlow.emit(
                    ProfileAction.OpenBuddy(customer.buddyId, customer.buddyName, false)
                )
                // This case never sets Loading and never saves.
                return@runSafely
            }
            // Loading is set before the save, and each return path below replaces it with either
            // the error alert or the success alert.
            profileStateHolder.emit(AlertState.Loading)
            val result = saveCustomerStatus(
                customer.buddyId,
                customer.buddyName,
                customer.buddyCode,
                item.status
            )
            // A null result ends with the error alert in place of Loading, and the search and
            // selected profile are left unchanged.
            if (result == null) {
                D()
                return@runSafely
            }
            customerSearchProvider.searchBuddies(
                customerId = customer.buddyId,
                customerStatus = result.nextStatusValue
            )
            // Only the status changes, and it takes the value returned by the save rather than the
            // status that was sent.
            val newProfile = item.copy(status = result.nextStatusValue)
            selectedProfileFlow.emit(newProfile)

            val successTitle = resourceProvider.getString(R.string.General_Success_Title)

            val alert = AlertDefaults(
                title = successTitle,
                message = result.messageText,
                type = AlertDefaults.Style.DEFAULT
            )
            profileStateHolder.emit(AlertState.AlertEffect(alert))
        }
    }
}
