/*
 * Implements the account repository by combining remote calls on CustomerService and
 * AccountService with the local customer table, app preferences and facility caches. Every suspend
 * method switches to the IO dispatcher from DispatcherProvider, and every Flow is moved there with
 * flowOn. Profile writes follow a fixed order: the server call is checked first, then
 * getCustomerInfo(true) reloads through CustomerResource. Cached lists come from handing a loader
 * lambda to a cache data source. Sign-out and account deletion share the same local teardown of
 * preferences, database and scheduled reminders.
 */
package com.evsara.shared.repository.account

import account.toLinkedFacilities
import account.toMemberPrograms
import account.toSaveShippingAddressRequest
import account.toShippingAddress
import account.toTypeCode
import accountapi.AccountService
import booking.BookingReward
import booking.BookingRewardTransaction
import bottomnav.BottomNavTab
import com.evsara.shared.common.dispatchers.DispatcherProvider
import com.evsara.shared.common.facility.FacilityRepository
import com.evsara.shared.common.utils.AppPreferences
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.common.utils.DefaultValues
import com.evsara.shared.common.utils.JsonSerializer
import com.evsara.shared.networkservice.api.customer.dto.FacilityRequestDto
import com.evsara.shared.networkservice.api.customer.dto.GetRewardsRequestDto
import com.evsara.shared.networkservice.api.customer.dto.MemberProgramsDto
import com.evsara.shared.networkservice.api.customer.dto.SendFeedbackByTypeDto
import com.evsara.shared.networkservice.api.customer.dto.SendValidationRequestDto
import com.evsara.shared.networkservice.api.customer.dto.UpdateCustomerRequestDto
import com.evsara.shared.networkservice.api.customer.dto.UpdateProfilePictureRequestDto
import com.evsara.shared.networkservice.api.customer.dto.UpdatePasswordRequestDto
import com.evsara.shared.networkservice.api.customer.dto.ValidateCodeRequestDto
import com.evsara.shared.networkservice.api.customer.dto.ValidateEmailRequestDto
import com.evsara.shared.networkservice.common.models.checkSuccess
import com.evsara.shared.networkservice.common.models.unwrap
import com.evsara.shared.networkservice.common.models.unwrapUnit
import com.evsara.shared.repository.account.resources.CustomerResource
import com.evsara.shared.repository.account.resources.toCustomerInfo
import com.evsara.shared.repository.common.cache.CacheDataSource
import com.evsara.shared.repository.common.cache.FacilityCacheDataSource
import com.evsara.shared.repository.common.utils.load
import com.evsara.shared.storage.common.db.upsert
import com.evsara.shared.storage.customer.CustomerDao
import com.evsara.shared.systemservice.alarm.NotificationScheduler
import customer.CustomerInfo
import customer.ProfileUpdateRequest
import customer.toCustomerEntity
import customer.toUpdateCustomerRequest
import customerapi.CustomerService
import database.DatabaseHandler
import entities.CustomerEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import models.AccountDetails
import models.CacheableItemDto
import models.MemberProgram
import reminder.ReminderType

/**
 * Holds no mutable state of its own; all state lives in the injected DAO, preferences, caches and
 * scheduler, and every dependency is a read-only property.
 */
internal class AccountRepositoryImplementation @Inject constructor(
    private val customerService: CustomerService,
    private val accountService: AccountService,
    private val customerDao: CustomerDao,
    private val customerResource: CustomerResource,
    private val sessionHandler: AppPreferences,
    private val databaseHandler: DatabaseHandler,
    private val hostEntityContextProvider: FacilityRepository,
    private val rewardsDataSource: FacilityCacheDataSource<List<BookingReward>>,
    private val memberProgramsDataSource: FacilityCacheDataSource<MemberProgramsDto>,
    private val linkedFacilitiesDataSource: CacheDataSource<List<CacheableItemDto>>,
    private val notificationScheduler: NotificationScheduler,
    private val dateUtils: DateTimeUtils,
    private val serializerUtils: JsonSerializer,
    private val dispatcherProvider: DispatcherProvider,
) : AccountRepository {

    override suspend fun getCustomerInfo(forceRefresh: Boolean): CustomerInfo {
        return withContext(dispatcherProvider.io()) {
            // forceRefresh is passed straight to the load extension on CustomerResource;
            // saveCustomerInfo, setUsernameBlock and setProfilePictureBlock call this with true
            // after a successful server write.
            customerResource.load(forceRefresh)
        }
    }

    override suspend fun updateCredentials(
        currentPassword: String,
        newPassword: String,
    ) {
        withContext(dispatcherProvider.io()) {
            // Nothing is stored locally after the password change; the call only has to pass
            // checkSuccess, and whatever checkSuccess throws propagates to the caller.
            customerService
                .updatePassword(
                    UpdatePasswordRequestDto(
                        currentPassword = currentPassword,
                        newPassword = newPassword,
                    ),
                )
                .checkSuccess()
        }
    }

    override suspend fun getCustomerId(): String? {
        return withContext(dispatcherProvider.io()) {
            // Returns the first value emitted by the preferences' observeCurrency flow, then stops
            // collecting; getPhoneNumber reads the same flow the same way.
            sessionHandler.observeCurrency().first()
        }
    }

    override fun observeCustomerInfo(): Flow<CustomerInfo?> {
        // distinctUntilChanged drops consecutive equal entities from the DAO, so customerInfoFlow
        // maps and emits only when the stored row differs from the previous one.
        return customerInfoFlow(customerDao.observeCustomer().distinctUntilChanged())
            .flowOn(dispatcherProvider.io())
    }

    override suspend fun saveCustomerInfo(customerInfo: ProfileUpdateRequest) {
        withContext(dispatcherProvider.io()) {
            accountService
                .updateCustomer(customerInfo.toUpdateCustomerRequest())
                .checkSuccess()
            // Runs only if checkSuccess did not throw, forcing a reload so the locally held
            // customer reflects the update just sent.
            getCustomerInfo(true)
        }
    }

    override suspend fun updatePreference(
        message: String,
        place: BottomNavTab,
    ) {
        withContext(dispatcherProvider.io()) {
            // Sends the message as feedback, tagged with the type code that toTypeCode derives
            // from the given bottom navigation tab.
            accountService
                .sendFeedbackByType(
                    SendFeedbackByTypeDto(
                        feedback = message,
                        customerTypeCode = place.toTypeCode(),
                    ),
                )
                .checkSuccess()
        }
    }

    override suspend fun getPhoneNumber(): String? {
        return withContext(dispatcherProvider.io()) {
            sessionHandler.observeCurrency().first()
        }
    }

    override suspend fun setUsername(username: String) {
        withContext(dispatcherProvider.io()) {
            // setUsernameBlock does its own forced reload, so the username change and the refresh
            // both run inside this one IO context.
            setUsernameBlock(username)
        }
    }

    override suspend fun refreshCustomerInfo() {
        withContext(dispatcherProvider.io()) {
            // Requests removal of the profile picture on the server and unwraps the response;
            // unlike setProfilePicture, nothing is reloaded afterwards.
            customerService
                .removeProfilePicture()
                .unwrap()
        }
    }

    /**
     * Returns the customer's booking rewards from rewardsDataSource, built by rewardsLoader.
     */
    override suspend fun getAddresses(): List<BookingReward> {
        return withContext(dispatcherProvider.io()) {
            // The facility time zone is fetched on every call and handed to the loader; the cache
            // decides whether the loader actually runs.
            rewardsDataSource.getData(rewardsLoader(this@AccountRepositoryImplementation, hostEntityContextProvider.fetchFacilityTimeZone()))
        }
    }

    override suspend fun clearCache() {
        withContext(dispatcherProvider.io()) {
            // The local teardown below runs only after unwrapUnit returns; if the server call
            // throws, preferences, database and reminders are left untouched. signOut repeats the
            // same three local steps without a server call.
            customerService.deleteAccount().unwrapUnit()
            sessionHandler.clearPreferences()
            databaseHandler.clearDatabase()
            // Reminders are cancelled last, after preferences and database are cleared.
            cancelNotifications()
        }
    }

    override suspend fun getMemberships(): List<MemberProgram> {
        return withContext(dispatcherProvider.io()) {
            // toMemberPrograms is applied after getData returns, so the DTO-to-model conversion
            // runs on every call, whether or not the cache invoked the loader.
            memberProgramsDataSource.getData(
                memberProgramsLoader(this@AccountRepositoryImplementation),
            ).toMemberPrograms(dateUtils)
        }
    }

    override suspend fun getMemberPrograms(): List<CacheableItemDto> {
        return withContext(dispatcherProvider.io()) {
            // No facility id is involved here; linkedFacilitiesLoader takes no argument and
            // converts the response to CacheableItemDto items inside the loader, so the converted
            // list is what the data source receives.
            linkedFacilitiesDataSource.getData(linkedFacilitiesLoader(this@AccountRepositoryImplementation))
        }
    }

    override suspend fun isVerified(): Boolean {
        return withContext(dispatcherProvider.io()) {
            // True when the first value from observeLanguage is non-null: for example "en" gives
            // true and null gives false. loggedInFlow applies the same test continuously.
            sessionHandler.observeLanguage().first() != null
        }
    }

    override suspend fun setProfilePicture(base64Image: String) {
        withContext(dispatcherProvider.io()) {
            setProfilePictureBlock(base64Image)
        }
    }

    override suspend fun saveAddress(address: AccountDetails): AccountDetails {
        return withContext(dispatcherProvider.io()) {
            // An address whose addressId equals DefaultValues.noId is sent with a null id; any
            // other id is sent as is. A null result from toShippingAddress becomes an
            // IllegalStateException.
            customerService.saveShippingAddress(
                address.toSaveShippingAddressRequest(
                    address.addressId.takeIf { it != DefaultValues.noId },
                ),
            ).unwrap().toShippingAddress() ?: throw IllegalStateException("Unable to parse customer address")
        }
    }

    override suspend fun sendCode(email: String) {
        withContext(dispatcherProvider.io()) {
            customerService
                .sendValidationEmail(SendValidationRequestDto(email = email))
                .unwrap()
        }
    }

    override suspend fun validateCode(
        code: String,
        email: String,
    ) {
        withContext(dispatcherProvider.io()) {
            // When the response carries customerInfo, the stored customers are cleared before the
            // new entity is upserted, so an older customer is not kept next to the new one;
            // observeCustomerInfo then emits it. When customerInfo is null, the table is not
            // touched.
            customerService
                .validateCode(ValidateCodeRequestDto(email = email, code = code))
                .unwrap()
                .customerInfo
                ?.run {
                    customerDao.clearCustomers()
                    upsert(
                        customerDao,
                        toCustomerEntity(serializerUtils),
                    )
                }
        }
    }

    override suspend fun signOut() {
        withContext(dispatcherProvider.io()) {
            sessionHandler.clearPreferences()
            databaseHandler.clearDatabase()
            cancelNotifications()
        }
    }

    override fun sessionFlow(): Flow<String?> {
        // Emits the raw observeLanguage values; observeLoggedIn maps the same flow to booleans.
        return sessionHandler.observeLanguage()
            .flowOn(dispatcherProvider.io())
    }

    override fun observeLoggedIn(): Flow<Boolean> {
        return loggedInFlow(sessionHandler.observeLanguage())
            .flowOn(dispatcherProvider.io())
    }

    override suspend fun validateEmail(email: String) {
        withContext(dispatcherProvider.io()) {
            // Same storage rule as validateCode: a returned customerInfo replaces the stored
            // customers, a null one leaves them as they are.
            customerService
                .validateEmail(ValidateEmailRequestDto(email = email))
                .unwrap()
                .customerInfo
                ?.run {
                    customerDao.clearCustomers()
                    upsert(
                        customerDao,
                        toCustomerEntity(serializerUtils),
                    )
                }
        }
    }

    /**
     * Each entity is converted through toCustomerInfo; a null entity maps to null rather than
     * failing.
     */
    private fun customerInfoFlow(customers: Flow<CustomerEntity?>): Flow<CustomerInfo?> =
        customers.map { it?.toCustomerInfo() }

    /**
     * Emits true while the session value is non-null. Every new preference value re-emits,
     * including repeats, because no distinctUntilChanged is applied here.
     */
    private fun loggedInFlow(session: Flow<String?>): Flow<Boolean> = session.map { it != null }

    /** The profile editor changes the username with this. */
    private suspend fun setUsernameBlock(username: String) {
        accountService
            .updateCustomer(UpdateCustomerRequestDto(username = username))
            .checkSuccess()
        // Forces a reload through CustomerResource only after checkSuccess passed on the update.
        getCustomerInfo(true)
    }

    /** The profile editor sends the new, base64 encoded, profile picture with this. */
    private suspend fun setProfilePictureBlock(base64Image: String) {
        customerService
            .updateProfilePicture(UpdateProfilePictureRequestDto(image = base64Image))
            .checkSuccess()
        // Same order as setUsernameBlock: the upload must pass checkSuccess before the forced
        // reload runs.
        getCustomerInfo(true)
    }

    /** Loads the customer's rewards at the current facility. */
    private fun rewardsLoader(
        repository: AccountRepositoryImplementation,
        facilityPhone: String?,
    ): suspend (Int) -> List<BookingReward> = { facilityId ->
        repository.customerService
            .getRewards(GetRewardsRequestDto(facilityId, facilityPhone.orEmpty()))
            .unwrap()
            .rewards
            .orEmpty()
            .map { reward ->
                BookingReward(
                    name = reward.name.orEmpty(),
                    balance = reward.balance ?: 0.0,
                    transactions = reward.transactions.orEmpty().map {
                        // Missing fields fall back to defaults rather than failing. A transaction
                        // with null dateTime, amount and description becomes (0L, 0.0, ""), and a
                        // reward with null name, balance and transactions becomes ("", 0.0, empty
                        // list). Non-null dates are parsed with parseSystemDateTime. The Int
                        // argument is the facility id, and the value captured as facilityPhone is
                        // sent with null turned into empty via orEmpty.
                        BookingRewardTransaction(
                            dateTime = it.dateTime?.let { date -> repository.dateUtils.parseSystemDateTime(date) } ?: 0L,
                            amount = it.amount ?: 0.0,
                            description = it.description.orEmpty(),
                        )
                    },
                )
            }
    }

    /**
     * The Int the loader receives becomes the FacilityRequestDto facility id; the raw DTO is what
     * gets cached, and getMemberships converts it afterwards.
     */
    private fun memberProgramsLoader(
        repository: AccountRepositoryImplementation,
    ): suspend (Int) -> MemberProgramsDto = { facilityId ->
        repository.customerService.getMemberPrograms(FacilityRequestDto(facilityId)).unwrap()
    }

    /**
     * The repository is passed in explicitly, and its customerService and dateUtils are reached
     * through that reference.
     */
    private fun linkedFacilitiesLoader(
        repository: AccountRepositoryImplementation,
    ): suspend () -> List<CacheableItemDto> = {
        repository.customerService.getLinkedFacilities().unwrap().toLinkedFacilities(repository.dateUtils)
    }

    /** Cancels all the reminders set */
    private fun cancelNotifications() {
        // Iterates every ReminderType entry and cancels the notification by its code, so each
        // reminder type is cancelled whether or not one was ever scheduled.
        ReminderType.entries.forEach { reminder ->
            notificationScheduler.cancel(reminder.code)
        }
    }
}
