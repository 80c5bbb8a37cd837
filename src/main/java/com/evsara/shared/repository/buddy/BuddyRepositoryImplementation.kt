/*
 * Coordinates buddy data between a remote buddy API, several local DAO tables, three cached
 * resources and the cached customer profile table. Each mutating call first sends its request to
 * the server and calls unwrapUnit on the response. It then updates local state: it deletes a row,
 * reloads a resource, or writes a new status onto the cached customer profile. Read calls either
 * query a DAO only, go through a resource via asOutput with the caller's refresh flag, or hit the
 * server directly. The observe functions map DAO flows into domain models on the IO dispatcher, so
 * UI collectors see local writes made by the mutating calls.
 */
package com.evsara.shared.repository.buddy

import app.buddy.api.BuddyApi
import buddies.AddBuddyResult
import buddies.BuddyEntry
import buddies.BuddyGroups
import buddy.BuddyStatus
import buddies.PayeeBuddy
import buddy.mappers.customerToBuddyEntry
import buddy.mappers.toAddBuddyResult
import buddy.mappers.toBuddyRequestDto
import buddy.mappers.toProfileRecord
import buddy.mappers.toBuddy
import buddy.mappers.toBuddyEntry
import buddy.mappers.toBuddyGroups
import buddy.mappers.toPayeeBuddy
import buddy.mappers.toSearchRequest
import buddy.Buddy
import com.evsara.shared.common.dispatchers.DispatcherProvider
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.networkservice.api.buddy.dto.BuddyRequestDto
import com.evsara.shared.networkservice.api.buddy.dto.GetProfileDataRequestDto
import com.evsara.shared.networkservice.common.models.dto.customer.SearchRequestDto
import com.evsara.shared.networkservice.common.models.unwrap
import com.evsara.shared.networkservice.common.models.unwrapUnit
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
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import payees.PayeeFilter
import rewards.YardRewardsProcessor

/**
 * The field names do not follow the DAO types. buddyRequestDao is a BuddyGroupDao and payeeDao is
 * a BuddyInviteDao, so trace a table by its type rather than by its field name.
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
            // When no profile with this id is cached, nothing is written. Only the status field
            // changes, because copy keeps every other column of the stored row.
            customerProfileDao.getProfileById(buddyId)?.let { profile ->
                val updated = profile.copy(status = newStatus.value)
                upsert(customerProfileDao, updated)
            }
        }

        override suspend fun sendBuddyRequest(buddyId: Int) =
            withContext(dispatcherProvider.io()) {
                // Order matters. The request list is force-reloaded and the cached profile is set
                // to REQUEST_SENT only after unwrapUnit returns for the send call.
                buddyService.sendBuddyRequest(BuddyRequestDto(id = buddyId)).unwrapUnit()
                // The returned BuddyGroups is discarded. The call is made only for the reload it
                // triggers with fetch set to true.
                getBuddyRequests(true, true)
                onCustomerProfileStatusUpdated(buddyId, BuddyStatus.REQUEST_SENT)
            }

        override suspend fun getBuddyById(buddyId: Int): Buddy =
            withContext(dispatcherProvider.io()) {
                // This lookup is local only and has no network fallback. A missing row throws
                // IllegalStateException from error(), unlike getBuddyRecord, which returns null.
                val result =
                    buddyRequestDao
                        .getRequestById(buddyId)
                        ?.toBuddy()
                        ?: error("Can't find buddy with $buddyId id")
                return@withContext result
            }

        // mapNotNull drops rows whose mapping gives null. flowOn moves the DAO query and the
        // mapping onto the IO dispatcher, while the collector keeps its own context.
        override fun observeBuddyRequests(): Flow<List<PayeeBuddy>> =
            payeeDao
                .observeAllPayees()
                .map { payees -> payees.mapNotNull { it.toPayeeBuddy() } }
                .flowOn(dispatcherProvider.io())

        // No list is reloaded here, unlike sendBuddyRequest. The request row is deleted locally
        // instead, and the cached profile then moves to BUDDIES.
        override suspend fun acceptBuddyRequest(buddyId: Int) =
            withContext(dispatcherProvider.io()) {
                buddyService
                    .acceptBuddyRequest(BuddyRequestDto(id = buddyId))
                    .unwrapUnit()
                // Remove the request from the buddy requests table
                buddyRequestDao.deleteById(buddyId)
                onCustomerProfileStatusUpdated(buddyId, BuddyStatus.BUDDIES)
            }

        // The cached customer profile is left unchanged here. Only the request list is
        // force-reloaded after the server accepts the decline.
        override suspend fun rejectBuddyRequest(buddyId: Int): Unit =
            withContext(dispatcherProvider.io()) {
                buddyService
                    .declineBuddyRequest(BuddyRequestDto(id = buddyId))
                    .unwrapUnit()
                getBuddyRequests(true, true)
            }

        // The id sent to the server comes from the mapper's output. That same request.id is then
        // used to fetch the profile, so both calls refer to one customer.
        override suspend fun sendBuddyRequest(
            yardbadgeId: String,
            isPayee: Boolean,
        ): AddBuddyResult =
            withContext(dispatcherProvider.io()) {
                val request = yardbadgeId.toBuddyRequestDto(isPayee)
                buddyService.sendBuddyRequest(request).unwrapUnit()
                // The customer's profile is reloaded after the request, so the result carries the
                // status the server now reports, and the cached profile matches it.
                val profile =
                    buddyService
                        .getProfileData(GetProfileDataRequestDto(customerId = request.id))
                        .unwrap()
                        .toProfileRecord()
                upsert(customerProfileDao, profile)
                // The buddies list is force-reloaded and the result is discarded. This runs after
                // the profile upsert, so both are current when the result is built.
                getBuddies(true, true)
                // The result is derived from the freshly fetched profile, not from the send
                // response, which unwrapUnit reduces to Unit.
                profile.toAddBuddyResult()
            }

        override suspend fun searchBuddies(query: String): List<BuddyEntry> =
            withContext(dispatcherProvider.io()) {
                val searchCustomersDto =
                    buddyService
                        .searchCustomers(SearchRequestDto(query = query))
                        .unwrap()
                // A null customers list gives an empty list. Entries whose mapping gives null are
                // dropped, so the result can be shorter than the server's list.
                searchCustomersDto.customers?.mapNotNull { it.customerToBuddyEntry() } ?: emptyList()
            }

        override suspend fun getBuddies(
            forceRefresh: Boolean,
            handlePrivacy: Boolean,
        ): List<Buddy> =
            withContext(dispatcherProvider.io()) {
                // forceRefresh is passed through as fetch. A null output from the resource becomes
                // an empty list, so callers never receive null.
                return@withContext buddiesResource.asOutput(fetch = forceRefresh) ?: emptyList()
            }

        // This reads buddyDao, whereas getBuddyById reads buddyRequestDao. A missing row throws
        // IllegalStateException through error().
        override suspend fun getBuddy(buddyId: Int): Buddy =
            withContext(dispatcherProvider.io()) {
                val result =
                    buddyDao
                        .getBuddyById(buddyId)
                        ?.toBuddy()
                        ?: error("Can't find buddy with $buddyId id")
                return@withContext result
            }

        // Each emission re-maps the whole table. Rows that map to null are dropped.
        override fun observeBuddies(): Flow<List<Buddy>> =
            buddyDao
                .observeAllBuddies()
                .map { buddies -> buddies.mapNotNull { it.toBuddy() } }
                .flowOn(dispatcherProvider.io())

        // Every emission groups the full list of request rows into one BuddyGroups value.
        override fun observeBuddyStatus(): Flow<BuddyGroups> =
            buddyRequestDao
                .observeAllRequests()
                .map { requests -> requests.toBuddyGroups() }
                .flowOn(dispatcherProvider.io())

        // This is answered from the cached customer profile table, not from a request table. It
        // returns null when that profile is not stored locally.
        override suspend fun getBuddyRequest(buddyId: Int): BuddyEntry? =
            withContext(dispatcherProvider.io()) {
                customerProfileDao.getProfileById(buddyId)?.toBuddyEntry()
            }

        override suspend fun findBuddyRequests(filter: PayeeFilter): List<BuddyEntry> =
            withContext(dispatcherProvider.io()) {
                val searchCustomersDto =
                    buddyService
                        .searchPayees(filter.toSearchRequest())
                        .unwrap()
                // The same rules as searchBuddies apply: null customers gives an empty list, and
                // unmappable entries are dropped.
                searchCustomersDto.customers?.mapNotNull { it.customerToBuddyEntry() } ?: emptyList()
            }

        // Same pattern as getBuddies, but backed by payeesResource. A null output becomes an empty
        // list.
        override suspend fun getOnlineBuddies(forceRefresh: Boolean): List<PayeeBuddy> =
            withContext(dispatcherProvider.io()) {
                return@withContext payeesResource.asOutput(fetch = forceRefresh) ?: emptyList()
            }

        // The result is null both when no row exists and when the row's mapping gives null.
        // Callers cannot tell these two cases apart.
        override suspend fun getBuddyRecord(buddyId: Int): PayeeBuddy? =
            withContext(dispatcherProvider.io()) {
                val result =
                    payeeDao
                        .getPayeeById(buddyId)
                        ?.toPayeeBuddy()
                return@withContext result
            }

        // This calls the same endpoint as rejectBuddyRequest. Unlike that function, it deletes the
        // buddyDao row and marks the profile instead of reloading the request list.
        override suspend fun blockBuddy(buddyId: Int) =
            withContext(dispatcherProvider.io()) {
                buddyService.declineBuddyRequest(BuddyRequestDto(id = buddyId)).unwrapUnit()
                // The local row is deleted and the profile set to NOT_BUDDIES only after
                // unwrapUnit returns for the server call.
                buddyDao.deleteById(buddyId)
                onCustomerProfileStatusUpdated(buddyId, BuddyStatus.NOT_BUDDIES)
            }

        // The full buddy list is fetched from the server on every call and only its size is kept.
        // A null buddies field counts as zero.
        override suspend fun getBuddyCount(query: String): Int =
            withContext(dispatcherProvider.io()) {
                buddyService
                    .getBuddies()
                    .unwrap()
                    .buddies
                    .orEmpty()
                    .size
            }

        // Only the request row is removed locally. The cached customer profile status is not
        // updated here.
        override suspend fun removeBuddy(buddyId: Int): Unit =
            withContext(dispatcherProvider.io()) {
                buddyService
                    .cancelBuddyRequest(BuddyRequestDto(id = buddyId))
                    .unwrapUnit()
                // Remove the request from the buddy requests table
                buddyRequestDao.deleteById(buddyId)
            }

        // Unlike getBuddies, there is no empty fallback, so a null output from the resource
        // reaches the caller as null.
        override suspend fun getBuddyRequests(
            forceRefresh: Boolean,
            handlePrivacy: Boolean,
        ): BuddyGroups? =
            withContext(dispatcherProvider.io()) {
                buddyRequestsResource.asOutput(fetch = forceRefresh)
            }
    }
