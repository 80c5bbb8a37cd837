/*
 * Supplies GetScoringTeeBoxesUseCase instances from a Provider of ScoringRepository. The
 * constructor and create just keep the provider; get resolves it at call time and passes the
 * repository to newInstance, the single place where the use case is constructed.
 */
package com.evsara.shared.presentation.usecase.scoring;

import com.evsara.shared.repository.scoring.ScoringRepository;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.t_2;
import javax.inject.Provider;

@e_2
@t_2
@ScopeMetadata
public final class ScoringRepositoryUseCaseFactory implements h_2<GetScoringTeeBoxesUseCase> {
  private final Provider<ScoringRepository> scoringRepositoryProvider;

  public ScoringRepositoryUseCaseFactory(
      Provider<ScoringRepository> scoringRepositoryProvider) {
    this.scoringRepositoryProvider = scoringRepositoryProvider;
  }

  public static ScoringRepositoryUseCaseFactory create(
      Provider<ScoringRepository> scoringRepositoryProvider) {
    return new ScoringRepositoryUseCaseFactory(scoringRepositoryProvider);
  }

  public static GetScoringTeeBoxesUseCase newInstance(ScoringRepository scoringRepository) {
    return new GetScoringTeeBoxesUseCase(scoringRepository);
  }

  @Override
  public GetScoringTeeBoxesUseCase get() {
    // Resolving inside get rather than in the constructor defers the repository lookup until a use
    // case is requested.
    return newInstance(scoringRepositoryProvider.get());
  }
}
