/*
 * Supplies YardsUseCase instances wired to three repositories: facility, giveaway and yards. The
 * constructor and create store the three providers untouched; get resolves them at call time and
 * passes the results to newInstance, which calls the YardsUseCase constructor with the same three
 * values in the same order. The three parameters have distinct types, so a misordered argument is
 * a compile error rather than a silent mix-up.
 */
package com.evsara.shared.presentation.usecase.yards;

import com.evsara.shared.common.facility.FacilityRepository;
import com.evsara.shared.repository.giveaway.GiveawayRepository;
import com.evsara.shared.repository.yards.YardsRepository;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.t_2;
import javax.inject.Provider;

@e_2
@t_2
@ScopeMetadata
public final class YardsUseCaseFactory implements h_2<YardsUseCase> {
  private final Provider<FacilityRepository> facilityProvider;

  private final Provider<GiveawayRepository> giveawayRepositoryProvider;

  private final Provider<YardsRepository> yardsRepositoryProvider;

  public YardsUseCaseFactory(Provider<FacilityRepository> facilityProvider,
      Provider<GiveawayRepository> giveawayRepositoryProvider,
      Provider<YardsRepository> yardsRepositoryProvider) {
    this.facilityProvider = facilityProvider;
    this.giveawayRepositoryProvider = giveawayRepositoryProvider;
    this.yardsRepositoryProvider = yardsRepositoryProvider;
  }

  public static YardsUseCaseFactory create(Provider<FacilityRepository> facilityProvider,
      Provider<GiveawayRepository> giveawayRepositoryProvider,
      Provider<YardsRepository> yardsRepositoryProvider) {
    return new YardsUseCaseFactory(facilityProvider, giveawayRepositoryProvider, yardsRepositoryProvider);
  }

  public static YardsUseCase newInstance(FacilityRepository facilityRepository,
      GiveawayRepository giveawayRepository, YardsRepository yardsRepository) {
    return new YardsUseCase(facilityRepository, giveawayRepository, yardsRepository);
  }

  @Override
  public YardsUseCase get() {
    // The facility repository resolves first, then giveaway, then yards, following Java's
    // left-to-right argument evaluation; every call produces a new use case.
    return newInstance(facilityProvider.get(), giveawayRepositoryProvider.get(), yardsRepositoryProvider.get());
  }
}
