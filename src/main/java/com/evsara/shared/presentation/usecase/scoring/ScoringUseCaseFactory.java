/*
 * Supplies GetRoundSummaryUseCase instances from six dependency providers: scoring and account
 * repositories, a ScoreDeltaFormatter, a CourseRatingUseCase, a FacilityRepository and
 * DateTimeUtils. The constructor and create store the providers without resolving them. get
 * resolves every provider at call time and forwards the six values to newInstance, which passes
 * them by position to the use case constructor. Each of the six parameters has a distinct type, so
 * a reordering that breaks the alignment between get, newInstance and the constructor fails to
 * compile rather than misrouting a dependency.
 */
package com.evsara.shared.presentation.usecase.scoring;

import com.evsara.shared.common.facility.FacilityRepository;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.repository.account.AccountRepository;
import com.evsara.shared.repository.scoring.ScoringRepository;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.t_2;
import javax.inject.Provider;
import courserating.CourseRatingUseCase;

@e_2
@t_2
@ScopeMetadata
public final class ScoringUseCaseFactory implements h_2<GetRoundSummaryUseCase> {
  private final Provider<ScoringRepository> scoringRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ScoreDeltaFormatter> scoreDeltaFormatterProvider;

  /**
   * Named sessionHolderProvider but holds a Provider of CourseRatingUseCase; it fills the fourth
   * constructor slot of GetRoundSummaryUseCase.
   */
  private final Provider<CourseRatingUseCase> sessionHolderProvider;

  private final Provider<FacilityRepository> facilityProvider;

  private final Provider<DateTimeUtils> utilsProvider;

  public ScoringUseCaseFactory(
      Provider<ScoringRepository> scoringRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ScoreDeltaFormatter> scoreDeltaFormatterProvider,
      Provider<CourseRatingUseCase> sessionHolderProvider,
      Provider<FacilityRepository> facilityProvider,
      Provider<DateTimeUtils> utilsProvider) {
    this.scoringRepositoryProvider = scoringRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.scoreDeltaFormatterProvider = scoreDeltaFormatterProvider;
    this.sessionHolderProvider = sessionHolderProvider;
    this.facilityProvider = facilityProvider;
    this.utilsProvider = utilsProvider;
  }

  public static ScoringUseCaseFactory create(
      Provider<ScoringRepository> scoringRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ScoreDeltaFormatter> scoreDeltaFormatterProvider,
      Provider<CourseRatingUseCase> sessionHolderProvider,
      Provider<FacilityRepository> facilityProvider,
      Provider<DateTimeUtils> utilsProvider) {
    return new ScoringUseCaseFactory(
        scoringRepositoryProvider,
        accountRepositoryProvider,
        scoreDeltaFormatterProvider,
        sessionHolderProvider,
        facilityProvider,
        utilsProvider);
  }

  /**
   * The facilityProvider and utilsProvider parameters receive resolved FacilityRepository and
   * DateTimeUtils objects, not providers.
   */
  public static GetRoundSummaryUseCase newInstance(
      ScoringRepository scoringRepository,
      AccountRepository accountRepository,
      ScoreDeltaFormatter scoreDeltaFormatter,
      CourseRatingUseCase sessionHolder,
      FacilityRepository facilityProvider,
      DateTimeUtils utilsProvider) {
    return new GetRoundSummaryUseCase(
        scoringRepository,
        accountRepository,
        scoreDeltaFormatter,
        sessionHolder,
        facilityProvider,
        utilsProvider);
  }

  @Override
  public GetRoundSummaryUseCase get() {
    // Java evaluates these arguments left to right, so the providers resolve in declaration order,
    // and a fresh use case is built on each call.
    return newInstance(
        scoringRepositoryProvider.get(),
        accountRepositoryProvider.get(),
        scoreDeltaFormatterProvider.get(),
        sessionHolderProvider.get(),
        facilityProvider.get(),
        utilsProvider.get());
  }
}
