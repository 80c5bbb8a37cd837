/*
 * Supplies FilterScoringCoursesUseCase instances, despite the class name, from a Provider of
 * AccountRepository. The constructor and create only store the provider; get resolves it and hands
 * the repository to newInstance, which calls the use case constructor.
 */
package com.evsara.shared.presentation.usecase.scoring;

import com.evsara.shared.repository.account.AccountRepository;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.t_2;
import javax.inject.Provider;

@e_2
@t_2
@ScopeMetadata
public final class AccountUseCaseFactory implements h_2<FilterScoringCoursesUseCase> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public AccountUseCaseFactory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  public static AccountUseCaseFactory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new AccountUseCaseFactory(accountRepositoryProvider);
  }

  public static FilterScoringCoursesUseCase newInstance(AccountRepository accountRepository) {
    return new FilterScoringCoursesUseCase(accountRepository);
  }

  @Override
  public FilterScoringCoursesUseCase get() {
    // A new FilterScoringCoursesUseCase is built on each call, using the repository the provider
    // yields at that moment.
    return newInstance(accountRepositoryProvider.get());
  }
}
