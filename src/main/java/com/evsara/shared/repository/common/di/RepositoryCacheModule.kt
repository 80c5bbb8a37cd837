/*
 * Registers one application-wide cache object for each cached response type, so repositories can
 * inject a ready-made store instead of building their own. Every provider builds one of two kinds
 * of cache, both from the shared DateTimeUtils and a CacheDuration. The first is a plain
 * CacheDataSource. The second is a FacilityCacheDataSource, which also receives the
 * FacilityRepository as its first constructor argument. The generic type argument selects which
 * cache a consumer gets, and the duration is fixed once at construction.
 */
package com.evsara.shared.repository.common.di

import booking.BookingReward
import cacheable.CacheableItemDto
import com.evsara.shared.common.facility.FacilityRepository
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.networkservice.api.buddy.dto.BuddiesDto
import com.evsara.shared.networkservice.api.buddy.dto.BuddyRequestsDto
import com.evsara.shared.networkservice.api.buddy.dto.PayeesDto
import com.evsara.shared.networkservice.api.customer.dto.CustomerInfoDto
import com.evsara.shared.networkservice.api.customer.dto.MemberProgramsDto
import com.evsara.shared.networkservice.api.giveaway.dto.GiveawayCountDto
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioBalanceDto
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioExpiringBalancesDto
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioOptionsDto
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioTransactionDto
import com.evsara.shared.networkservice.api.brasavio.dto.ReloadInfoDto
import com.evsara.shared.networkservice.api.notifications.dto.NotificationsDto
import com.evsara.shared.networkservice.api.reservation.dto.BookingDetailsDto
import com.evsara.shared.networkservice.api.reservation.dto.BookingsDto
import com.evsara.shared.networkservice.api.scoring.dto.CustomerRoundsDto
import com.evsara.shared.networkservice.api.yards.dto.YardEventsDto
import com.evsara.shared.networkservice.api.yards.dto.YardShopItemDetailsDto
import com.evsara.shared.networkservice.api.yards.dto.SolbeZoDto
import com.evsara.shared.networkservice.api.yards.dto.YardsStoreDto
import com.evsara.shared.networkservice.api.yards.dto.YardsStoreHistoryDto
import com.evsara.shared.networkservice.api.yards.dto.YardsWeeklyStreakDto
import com.evsara.shared.repository.common.cache.CacheDataSource
import com.evsara.shared.repository.common.cache.CacheDuration
import com.evsara.shared.repository.common.cache.FacilityCacheDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import records.ItemRecordDto

@Module
@InstallIn(SingletonComponent::class)
class RepositoryCacheModule {
    /**
     * Dagger keys each binding on the full declared return type. A second provider returning
     * CacheDataSource<BookingDetailsDto> anywhere in the graph would fail as a duplicate binding.
     */
    @Provides
    @Singleton
    fun provideBookingDetailsCache(dateUtils: DateTimeUtils): CacheDataSource<BookingDetailsDto> = CacheDataSource(dateUtils, CacheDuration.SHORT)

    /**
     * Bookings and booking details get separate instances even though both use SHORT, so storing
     * one never affects the other.
     */
    @Provides
    @Singleton
    fun provideBookingsCache(dateUtils: DateTimeUtils): CacheDataSource<BookingsDto> = CacheDataSource(dateUtils, CacheDuration.SHORT)

    @Provides
    @Singleton
    fun provideBuddiesCache(dateUtils: DateTimeUtils): CacheDataSource<BuddiesDto> = CacheDataSource(dateUtils, CacheDuration.SHORT)

    /**
     * Buddy requests use VERY_SHORT while the buddies list above uses SHORT, so the two caches can
     * expire at different times.
     */
    @Provides
    @Singleton
    fun provideBuddyRequestsCache(dateUtils: DateTimeUtils): CacheDataSource<BuddyRequestsDto> = CacheDataSource(dateUtils, CacheDuration.VERY_SHORT)

    @Provides
    @Singleton
    fun provideCustomerInfoCache(dateUtils: DateTimeUtils): CacheDataSource<CustomerInfoDto> = CacheDataSource(dateUtils, CacheDuration.MEDIUM)

    /**
     * This binding is declared as FacilityCacheDataSource<CustomerRoundsDto>, not
     * CacheDataSource<CustomerRoundsDto>. Dagger matches only the exact declared type, never a
     * supertype, so consumers must request the Facility type.
     */
    @Provides
    @Singleton
    fun provideCustomerRoundsCache(hostEntityContextProvider: FacilityRepository, dateUtils: DateTimeUtils): FacilityCacheDataSource<CustomerRoundsDto> = FacilityCacheDataSource(hostEntityContextProvider, dateUtils, CacheDuration.SHORT)

    @Provides
    @Singleton
    fun provideGiveawayCountCache(dateUtils: DateTimeUtils): CacheDataSource<GiveawayCountDto> = CacheDataSource(dateUtils, CacheDuration.VERY_SHORT)

    /**
     * Within the BrasaVio group, the balance uses VERY_SHORT, while expiring balances and options
     * below use MEDIUM.
     */
    @Provides
    @Singleton
    fun provideBrasaVioBalanceCache(hostEntityContextProvider: FacilityRepository, dateUtils: DateTimeUtils): FacilityCacheDataSource<BrasaVioBalanceDto> = FacilityCacheDataSource(hostEntityContextProvider, dateUtils, CacheDuration.VERY_SHORT)

    @Provides
    @Singleton
    fun provideBrasaVioExpiringBalancesCache(hostEntityContextProvider: FacilityRepository, dateUtils: DateTimeUtils): FacilityCacheDataSource<BrasaVioExpiringBalancesDto> = FacilityCacheDataSource(
        hostEntityContextProvider,
        dateUtils,
        CacheDuration.MEDIUM
    )

    @Provides
    @Singleton
    fun provideBrasaVioOptionsCache(hostEntityContextProvider: FacilityRepository, dateUtils: DateTimeUtils): FacilityCacheDataSource<BrasaVioOptionsDto> = FacilityCacheDataSource(hostEntityContextProvider, dateUtils, CacheDuration.MEDIUM)

    /**
     * Reload info sits between those two with SHORT, and, like the rest of the group, it is built
     * with the FacilityRepository.
     */
    @Provides
    @Singleton
    fun provideReloadInfoCache(hostEntityContextProvider: FacilityRepository, dateUtils: DateTimeUtils): FacilityCacheDataSource<ReloadInfoDto> = FacilityCacheDataSource(hostEntityContextProvider, dateUtils, CacheDuration.SHORT)

    /**
     * The list element type is part of the binding key, so consumers must inject exactly
     * FacilityCacheDataSource<List<BrasaVioTransactionDto>>.
     */
    @Provides
    @Singleton
    fun provideBrasaVioTransactionsCache(hostEntityContextProvider: FacilityRepository, dateUtils: DateTimeUtils): FacilityCacheDataSource<List<BrasaVioTransactionDto>> = FacilityCacheDataSource(
        hostEntityContextProvider,
        dateUtils,
        CacheDuration.VERY_SHORT
    )

    /**
     * List<CacheableItemDto> here and List<ItemRecordDto> further down are distinct keys because
     * their element types differ. Both are plain caches with SHORT.
     */
    @Provides
    @Singleton
    fun provideRecordListCache(dateUtils: DateTimeUtils): CacheDataSource<List<CacheableItemDto>> = CacheDataSource(dateUtils, CacheDuration.SHORT)

    /**
     * Member programs use the facility-aware constructor, while customer info above uses the plain
     * one with MEDIUM. The two therefore have different injectable types.
     */
    @Provides
    @Singleton
    fun provideMemberProgramsCache(hostEntityContextProvider: FacilityRepository, dateUtils: DateTimeUtils): FacilityCacheDataSource<MemberProgramsDto> = FacilityCacheDataSource(
        hostEntityContextProvider,
        dateUtils,
        CacheDuration.SHORT
    )

    /**
     * Notifications are built with VERY_SHORT; the arguments are passed in the same order as the
     * other facility providers.
     */
    @Provides
    @Singleton
    fun provideNotificationsCache(hostEntityContextProvider: FacilityRepository, dateUtils: DateTimeUtils): FacilityCacheDataSource<NotificationsDto> = FacilityCacheDataSource(
        hostEntityContextProvider, dateUtils, CacheDuration.VERY_SHORT)

    @Provides
    @Singleton
    fun providePayeesCache(hostEntityContextProvider: FacilityRepository, dateUtils: DateTimeUtils): FacilityCacheDataSource<PayeesDto> = FacilityCacheDataSource(
        hostEntityContextProvider,
        dateUtils,
        CacheDuration.SHORT
    )

    /**
     * This binding must be injected as CacheDataSource<List<ItemRecordDto>>; asking for a list of
     * any other element type resolves to a different binding or to none.
     */
    @Provides
    @Singleton
    fun provideStreamListCache(dateUtils: DateTimeUtils): CacheDataSource<List<ItemRecordDto>> = CacheDataSource(dateUtils, CacheDuration.SHORT)

    /**
     * A facility-aware cache of List<BookingReward>, built with VERY_SHORT like the other
     * list-typed facility cache for transactions.
     */
    @Provides
    @Singleton
    fun provideTagListCache(hostEntityContextProvider: FacilityRepository, dateUtils: DateTimeUtils): FacilityCacheDataSource<List<BookingReward>> = FacilityCacheDataSource(
        hostEntityContextProvider, dateUtils, CacheDuration.VERY_SHORT)

    @Provides
    @Singleton
    fun provideYardEventsCache(dateUtils: DateTimeUtils): CacheDataSource<YardEventsDto> = CacheDataSource(dateUtils, CacheDuration.SHORT)

    /**
     * Shop item details use VERY_SHORT, while the yard events cache above uses SHORT.
     */
    @Provides
    @Singleton
    fun provideYardShopItemDetailsCache(dateUtils: DateTimeUtils): CacheDataSource<YardShopItemDetailsDto> = CacheDataSource(dateUtils, CacheDuration.VERY_SHORT)

    @Provides
    @Singleton
    fun provideSolbeZoCache(dateUtils: DateTimeUtils): CacheDataSource<SolbeZoDto> = CacheDataSource(dateUtils, CacheDuration.SHORT)

    /**
     * The store uses VERY_SHORT, while its history below uses SHORT.
     */
    @Provides
    @Singleton
    fun provideYardsStoreCache(dateUtils: DateTimeUtils): CacheDataSource<YardsStoreDto> = CacheDataSource(dateUtils, CacheDuration.VERY_SHORT)

    @Provides
    @Singleton
    fun provideYardsStoreHistoryCache(dateUtils: DateTimeUtils): CacheDataSource<YardsStoreHistoryDto> = CacheDataSource(dateUtils, CacheDuration.SHORT)

    /**
     * The weekly streak uses VERY_SHORT; like the other yard providers it is a plain
     * CacheDataSource with no FacilityRepository.
     */
    @Provides
    @Singleton
    fun provideYardsWeeklyStreakCache(dateUtils: DateTimeUtils): CacheDataSource<YardsWeeklyStreakDto> = CacheDataSource(dateUtils, CacheDuration.VERY_SHORT)
}
