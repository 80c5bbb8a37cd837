/*
 * Builds ConnectivityUseCase objects from a held Provider of ConnectivityService. create wraps a
 * provider in a new factory, newInstance constructs the use case from a service that is already
 * resolved, and get resolves the provider and delegates to newInstance.
 */
package com.evsara.shared.presentation.usecase.network;

import com.evsara.shared.systemservice.connectivity.ConnectivityService;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.t_2;
import javax.inject.Provider;

@e_2
@t_2
@ScopeMetadata("javax.inject.Singleton")
public final class ConnectivityUseCaseFactory implements h_2<ConnectivityUseCase> {
  private final Provider<ConnectivityService> connectivityServiceProvider;

  public ConnectivityUseCaseFactory(Provider<ConnectivityService> connectivityServiceProvider) {
    this.connectivityServiceProvider = connectivityServiceProvider;
  }

  public static ConnectivityUseCaseFactory create(
      Provider<ConnectivityService> connectivityServiceProvider) {
    return new ConnectivityUseCaseFactory(connectivityServiceProvider);
  }

  public static ConnectivityUseCase newInstance(ConnectivityService connectivityService) {
    return new ConnectivityUseCase(connectivityService);
  }

  @Override
  public ConnectivityUseCase get() {
    // No instance is cached here: each call resolves the provider again and constructs a new
    // ConnectivityUseCase.
    return newInstance(connectivityServiceProvider.get());
  }
}
