package com.evsara.shared.repository.buddy

import app.buddy.api.BuddyApi
import buddydomain.AddBuddyResult
import buddydomain.BuddyEntry
import buddydomain.BuddyGroups
import buddydomain.BuddyStatus
import buddydomain.PayeeBuddy
import buddymappers.customerToBuddyEntry
import buddymappers.requestToBuddy
import buddymappers.toBuddy
import buddymappers.toBuddyEntry
import buddymappers.toBuddyGroups
import buddymappers.toBuddyRequestDto
import buddymappers.toPayeeBuddy
import buddymappers.toSearchPayeesRequestDto
import buddymodels.Buddy
import com.evsara.shared.common.dispatchers.DispatcherProvider
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.networkservice.api.buddy.dto.BuddyRequestDto
import com.evsara.shared.networkservice.common.models.dto.customer.SearchRequestDto
import com.evsara.shared.networkservice.common.models.handleResponse
import com.evsara.shared.networkservice.common.models.unwrapResponse
import com.evsara.shared.repository.buddy.resources.BuddiesResource
import com.evsara.shared.repository.buddy.resources.BuddyRequestsResource
import com.evsara.shared.repository.buddy.resources.PayeesResource
import com.evsara.shared.repository.common.utils.asOutput
import com.evsara.shared.storage.buddy.BuddyDao
import com.evsara.shared.storage.buddy.BuddyGroupDao
import com.evsara.shared.storage.buddy.BuddyInviteDao
import com.evsara.shared.storage.common.db.upsert
import com.evsara.shared.storage.customer.CustomerProfileDao
import jj.a_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import payeefilters.PayeeFilter
import rewards.YardRewardsProcessor

/**
 * Joins BuddyApi calls with the local DAO caches. Every suspend method switches to the io
 * dispatcher, so callers need not. The observe methods read only from local tables and never call
 * the network.
 */
class BuddyRepositoryImplementation
    @a_2
    constructor(
        private val buddyService: BuddyApi,
        private val buddyDao: com.evsara.shared.storage.buddy.BuddyDao,
        private val buddiesResource: BuddiesResource,
        private val buddyRequestDao: com.evsara.shared.storage.buddy.BuddyGroupDao,
        private val payeesResource: PayeesResource,
        private val payeeDao: com.evsara.shared.storage.buddy.BuddyInviteDao,
        private val buddyRequestsResource: BuddyRequestsResource,
        private val customerProfileDao: CustomerProfileDao,
        private val yardRewardsProcessor: YardRewardsProcessor,
        private val dateUtils: DateTimeUtils,
        private val dispatcherProvider: DispatcherProvider,
    ) : BuddyRepository {
        /**
         * Stores the new buddy status on the cached customer profile, if that profile is stored.
         */
        private suspend fun onCustomerProfileStatusUpdated(
            buddyId: Int,
            newStatus: BuddyStatus,
        ) {
            // When no profile is cached for this id, nothing is written. This never creates a
            // profile row.
            customerProfileDao.getProfileById(buddyId)?.let { profile ->
                val updated = profile.copy(status = newStatus.toStatusString())
                customerProfileDao.upsert(updated)
            }
        }

        override suspend fun sendBuddyRequest(buddyId: Int) =
            withContext(dispatcherProvider.io()) {
                // Order matters. The request list is force-reloaded and the cached profile is set
                // to REQUEST_SENT only after unwrapResponse returns for the send call.
                buddyService.sendBuddyRequest(BuddyRequestDto(id = buddyId)).unwrapResponse()
                getBuddyRequests(true, true)
                onCustomerProfileStatusUpdated(buddyId, BuddyStatus.REQUEST_SENT)
            }

        override suspend fun getBuddyRequest(buddyId: Int): Buddy =
            withContext(dispatcherProvider.io()) {
                // This lookup is local only and has no network fallback. A missing row throws
                // IllegalStateException from error(), unlike getRecentPayee, which returns null.
                val result =
                    buddyRequestDao
                        .getRequestById(buddyId)
                        ?.requestToBuddy()
                        ?: error("Can't find buddy with $buddyId id")
                return@withContext result
            }

        // mapNotNull drops rows whose mapping yields null. flowOn moves the DAO query and the
        // mapping onto io without changing the collector's context.
        override fun observeBuddyRequests(): Flow<List<PayeeBuddy>> =
            payeeDao
                .observeAllPayees()
                .map { payees -> payees.mapNotNull { it.toPayeeBuddy() } }
                .flowOn(dispatcherProvider.io())

        override suspend fun declineBuddyRequest(buddyId: Int) =
            withContext(dispatcherProvider.io()) {
                buddyService
                    .acceptBuddyRequest(BuddyRequestDto(id = buddyId))
                    .handleResponse {
                        buddyRequestDao.deleteById(buddyId)
                    }
                // Remove the request from the buddy requests table
                buddyRequestDao.deleteById(buddyId)
                onCustomerProfileStatusUpdated(buddyId, BuddyStatus.NOT_BUDDIES)
            }

        override suspend fun rejectBuddyRequest(buddyId: Int): Unit =
            withContext(dispatcherProvider.io()) {
                buddyService
                    .declineBuddyRequest(BuddyRequestDto(id = buddyId))
                    .unwrapResponse()
                // After the server call, the request groups are reloaded with forceRefresh so the
                // local table matches the server.
                getBuddyRequests(true, true)
            }

        override suspend fun sendBuddyRequest(
            yardbadgeId: String,
            isPayee: Boolean,
        ): AddBuddyResult =
            withContext(dispatcherProvider.io()) {
                val response = buddyService.sendBuddyRequest(yardbadgeId.toBuddyRequestDto(isPayee))
                val responseData = response.unwrapResponse()
                // A null completed flag counts as false. The buddy list is force-refreshed only
                // when the server reports the request as completed.
                if (responseData.completed ?: false) {
                    getBuddies(true, true)
                }

                // A null message is passed to fromString as a string instead of failing here, so
                // every response maps to some AddBuddyResult status.
                val buddyStatusMessage: String = responseData.message ?: ""
                val buddyStatus = AddBuddyResult.BuddyStatus.fromString(buddyStatusMessage)
                buddyStatus
            }

        override suspend fun searchCustomers(query: String): List<BuddyEntry> =
            withContext(dispatcherProvider.io()) {
                val searchCustomersDto =
                    buddyService
                        .searchCustomers(SearchRequestDto(query = query))
                        .unwrapResponse()
                // A null customers list gives an empty result. Entries whose mapping returns null
                // are skipped.
                searchCustomersDto.customers?.mapNotNull { it.customerToBuddyEntry() } ?: emptyList()
            }

        override suspend fun getBuddies(
            forceRefresh: Boolean,
            handlePrivacy: Boolean,
        ): List<Buddy> =
            withContext(dispatcherProvider.io()) {
                return@withContext buddiesResource.asOutput(
                    forceRefresh = forceRefresh,
                    handlePrivacy = handlePrivacy,
                )
            }

        override suspend fun getBuddy(buddyId: Int): Buddy =
            withContext(dispatcherProvider.io()) {
                // Local lookup only. A buddy that is not cached throws IllegalStateException
                // instead of returning null.
                val result =
                    buddyDao
                        .getBuddyById(buddyId)
                        ?.toBuddy()
                        ?: error("Can't find buddy with $buddyId id")
                return@withContext result
            }

        // Rows that fail to map are dropped rather than emitted as null. Upstream work runs on io
        // through flowOn.
        override fun observeBuddies(): Flow<List<Buddy>> =
            buddyDao
                .observeAllBuddies()
                .map { buddies -> buddies.mapNotNull { it.toBuddy() } }
                .flowOn(dispatcherProvider.io())

        override fun observeBuddyStatus(): Flow<BuddyGroups> =
            buddyRequestDao
                .observeAllRequests()
                .map { requests -> requests.toBuddyGroups() }
                .flowOn(dispatcherProvider.io())

        override suspend fun getCustomerInfo(buddyId: Int): BuddyEntry? =
            withContext(dispatcherProvider.io()) {
                // This reads only the cached profile. It returns null when the profile has not
                // been stored.
                customerProfileDao.getProfileById(buddyId)?.toBuddyEntry()
            }

        override suspend fun searchPayees(filter: PayeeFilter): List<BuddyEntry> =
            withContext(dispatcherProvider.io()) {
                val searchCustomersDto =
                    buddyService
                        .searchPayees(filter.toSearchPayeesRequestDto())
                        .unwrapResponse()
                // The same rules as searchCustomers apply: null customers gives an empty list, and
                // unmappable entries are dropped.
                searchCustomersDto.customers?.mapNotNull { it.customerToBuddyEntry() } ?: emptyList()
            }

        override suspend fun getRecentPayees(forceRefresh: Boolean): List<PayeeBuddy> =
            withContext(dispatcherProvider.io()) {
                return@withContext payeesResource.asOutput(forceRefresh = forceRefresh)
            }

        override suspend fun getRecentPayee(buddyId: Int): PayeeBuddy? =
            withContext(dispatcherProvider.io()) {
                val result =
                    payeeDao
                        .getPayeeById(buddyId)
                        ?.toPayeeBuddy()
                // Unlike getBuddy, a missing payee gives null rather than an exception.
                return@withContext result
            }

        override suspend fun deleteBuddy(buddyId: Int) =
            withContext(dispatcherProvider.io()) {
                buddyService.declineBuddyRequest(BuddyRequestDto(id = buddyId)).unwrapResponse()
                // The local row is deleted and the profile set to NOT_BUDDIES only after
                // unwrapResponse returns for the server call.
                buddyDao.deleteById(buddyId)
                onCustomerProfileStatusUpdated(buddyId, BuddyStatus.NOT_BUDDIES)
            }

        // The count comes straight from the server and is not cached.
        override suspend fun getBuddyCount(query: String): Int =
            withContext(dispatcherProvider.io()) {
                buddyService
                    .getBuddyCount(query = query)
                    .unwrapResponse()
            }

        override suspend fun cancelBuddyRequest(buddyId: Int): Unit =
            withContext(dispatcherProvider.io()) {
                buddyService
                    .cancelBuddyRequest(BuddyRequestDto(id = buddyId))
                    .handleResponse {
                        buddyDao.deleteById(buddyId)
                    }
                // Remove the request from the buddy requests table
                buddyRequestDao.deleteById(buddyId)
            }

        override suspend fun getBuddyRequests(
            forceRefresh: Boolean,
            handlePrivacy: Boolean,
        ): BuddyGroups? =
            withContext(dispatcherProvider.io()) {
                buddyRequestsResource.asOutput(forceRefresh, handlePrivacy)
            }
    }
