/*
 * Declares three abstract methods without bodies, each taking a BrasaVio Impl class and returning
 * the API interface of the same stem. The class annotation lists DatabaseModule in includes, and
 * dagger.hilt's InstallIn places the module in the component named by its argument.
 */
package com.evsara.golfapp.storage.commons.di;

import dagger.hilt.InstallIn;

import golfcashimpl.BrasaVioBalanceApiImpl;
import golfcashimpl.BrasaVioOptionsApiImpl;
import golfcashimpl.BrasaVioTransactionsApiImpl;
import golfcashapi.BrasaVioBalanceApi;
import golfcashapi.BrasaVioOptionsApi;
import golfcashapi.BrasaVioTransactionsApi;

@xe.h_2(
  includes = {
      DatabaseModule.class
  }
)
@InstallIn(if_.a_2.class)
public abstract class RepositoryBindingsModule {
  @jj.f_2
  @xe.a_2
  @dm.l_2 public abstract BrasaVioBalanceApi bindBrasaVioBalanceApi(@dm.l_2
      BrasaVioBalanceApiImpl implementation);

  @jj.f_2
  @xe.a_2
  @dm.l_2 public abstract BrasaVioOptionsApi bindBrasaVioOptionsApi(@dm.l_2
      BrasaVioOptionsApiImpl implementation);

  @jj.f_2
  @xe.a_2
  @dm.l_2 public abstract BrasaVioTransactionsApi bindBrasaVioTransactionsApi(@dm.l_2
      BrasaVioTransactionsApiImpl implementation);
}
