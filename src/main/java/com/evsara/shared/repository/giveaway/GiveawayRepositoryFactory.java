/*
 * Dagger factory for GiveawayRepositoryImplementation. Its dependencies are the GiveawayService,
 * five giveaway caches (counts, active, ended, details and entry options), payment-processor data,
 * the session data store, DateTimeUtils and a DispatcherProvider. create and the constructor store
 * the ten providers. Each get() reads every provider once and forwards the results to newInstance,
 * which only calls the repository constructor. The factory keeps no repository, so each get()
 * returns a new one, and whether caches are shared across repositories rests on what their
 * providers return.
 */
package com.evsara.shared.repository.giveaway;

import com.evsara.shared.common.dispatchers.DispatcherProvider;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.repository.giveaway.cache.ActiveGiveawaysCache;
import com.evsara.shared.repository.giveaway.cache.EndedGiveawaysCache;
import com.evsara.shared.repository.giveaway.cache.GiveawayCountCache;
import com.evsara.shared.repository.giveaway.cache.GiveawayDetailsCache;
import com.evsara.shared.repository.giveaway.cache.GiveawayEntryOptionsCache;
import com.evsara.shared.repository.payment.utils.PaymentProcessorDataProvider;
import com.evsara.shared.storage.session.SessionDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import inject.Provider;

import giveawayapi.GiveawayService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GiveawayRepositoryFactory implements Factory<GiveawayRepositoryImplementation> {
	private final Provider<GiveawayService> apiProvider;

	/**
	 * Provider of the GiveawayCountCache, which newInstance passes as entriesCache, the second
	 * constructor argument.
	 */
	private final Provider<GiveawayCountCache> entriesCacheProvider;

	/**
	 * ActiveGiveawaysCache provider, passed third as winnersCache.
	 */
	private final Provider<ActiveGiveawaysCache> winnersCacheProvider;

	/**
	 * EndedGiveawaysCache provider, passed fourth as settingsCache.
	 */
	private final Provider<EndedGiveawaysCache> settingsCacheProvider;

	private final Provider<GiveawayDetailsCache> giveawayCacheProvider;

	/**
	 * GiveawayEntryOptionsCache provider, passed sixth as summaryCache.
	 */
	private final Provider<GiveawayEntryOptionsCache> summaryCacheProvider;

	private final Provider<PaymentProcessorDataProvider> paymentProvider;

	private final Provider<SessionDataStore> sessionProvider;

	private final Provider<DateTimeUtils> utilsProvider;

	private final Provider<DispatcherProvider> dispatchersProvider;

	public GiveawayRepositoryFactory(Provider<GiveawayService> apiProvider,
			Provider<GiveawayCountCache> entriesCacheProvider,
			Provider<ActiveGiveawaysCache> winnersCacheProvider,
			Provider<EndedGiveawaysCache> settingsCacheProvider,
			Provider<GiveawayDetailsCache> giveawayCacheProvider,
			Provider<GiveawayEntryOptionsCache> summaryCacheProvider,
			Provider<PaymentProcessorDataProvider> paymentProvider,
			Provider<SessionDataStore> sessionProvider, Provider<DateTimeUtils> utilsProvider,
			Provider<DispatcherProvider> dispatchersProvider) {
		this.apiProvider = apiProvider;
		this.entriesCacheProvider = entriesCacheProvider;
		this.winnersCacheProvider = winnersCacheProvider;
		this.settingsCacheProvider = settingsCacheProvider;
		this.giveawayCacheProvider = giveawayCacheProvider;
		this.summaryCacheProvider = summaryCacheProvider;
		this.paymentProvider = paymentProvider;
		this.sessionProvider = sessionProvider;
		this.utilsProvider = utilsProvider;
		this.dispatchersProvider = dispatchersProvider;
	}

	@Override
	public GiveawayRepositoryImplementation get() {
		// Each provider is read once per call in field order. A provider that builds on demand
		// gives this repository its own instance, while one that returns a kept instance shares
		// it.
		return newInstance(apiProvider.get(), entriesCacheProvider.get(), winnersCacheProvider.get(), settingsCacheProvider.get(), giveawayCacheProvider.get(), summaryCacheProvider.get(), paymentProvider.get(), sessionProvider.get(), utilsProvider.get(), dispatchersProvider.get());
	}

	public static GiveawayRepositoryFactory create(Provider<GiveawayService> apiProvider,
			Provider<GiveawayCountCache> entriesCacheProvider,
			Provider<ActiveGiveawaysCache> winnersCacheProvider,
			Provider<EndedGiveawaysCache> settingsCacheProvider,
			Provider<GiveawayDetailsCache> giveawayCacheProvider,
			Provider<GiveawayEntryOptionsCache> summaryCacheProvider,
			Provider<PaymentProcessorDataProvider> paymentProvider,
			Provider<SessionDataStore> sessionProvider, Provider<DateTimeUtils> utilsProvider,
			Provider<DispatcherProvider> dispatchersProvider) {
		return new GiveawayRepositoryFactory(apiProvider, entriesCacheProvider, winnersCacheProvider, settingsCacheProvider, giveawayCacheProvider, summaryCacheProvider, paymentProvider, sessionProvider, utilsProvider, dispatchersProvider);
	}

	/**
	 * Taking plain instances lets callers assemble the repository without providers. All ten
	 * arguments reach the constructor unchanged and in the same order.
	 */
	public static GiveawayRepositoryImplementation newInstance(GiveawayService api,
			GiveawayCountCache entriesCache, ActiveGiveawaysCache winnersCache,
			EndedGiveawaysCache settingsCache, GiveawayDetailsCache giveawayCache,
			GiveawayEntryOptionsCache summaryCache, PaymentProcessorDataProvider payment,
			SessionDataStore session, DateTimeUtils utils, DispatcherProvider dispatchers) {
		return new GiveawayRepositoryImplementation(api, entriesCache, winnersCache, settingsCache, giveawayCache, summaryCache, payment, session, utils, dispatchers);
	}
}
