package com.evsara.golfapp.storage.commons.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

import golfcashimpl.BrasaVioBalanceApiImpl;
import golfcashimpl.BrasaVioOptionsApiImpl;
import golfcashimpl.BrasaVioTransactionsApiImpl;
import golfcashapi.BrasaVioBalanceApi;
import golfcashapi.BrasaVioOptionsApi;
import golfcashapi.BrasaVioTransactionsApi;

/**
 * Including DatabaseModule again next to ServiceBindingsModule is harmless, because an included
 * module is added once.
 */
@Module(
  includes = {
      DatabaseModule.class
  }
)
@InstallIn(SingletonComponent.class)
public abstract class RepositoryBindingsModule {
  // Maps each golf cash API interface to its Impl class. No body runs.
  @Singleton
  @Binds
  @NotNull public abstract BrasaVioBalanceApi bindBrasaVioBalanceApi(@NotNull
      BrasaVioBalanceApiImpl implementation);

  @Singleton
  @Binds
  @NotNull public abstract BrasaVioOptionsApi bindBrasaVioOptionsApi(@NotNull
      BrasaVioOptionsApiImpl implementation);

  @Singleton
  @Binds
  @NotNull public abstract BrasaVioTransactionsApi bindBrasaVioTransactionsApi(@NotNull
      BrasaVioTransactionsApiImpl implementation);
}
