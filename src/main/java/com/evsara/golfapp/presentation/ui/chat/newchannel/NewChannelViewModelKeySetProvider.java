/*
 * Supplies NewChannelViewModel's key-set string by calling NewChannelModule's key module and
 * passing the result through Dagger's not-null check for provided values. create returns one
 * shared instance, which the JVM builds only when InstanceHolder is first accessed.
 */
package com.evsara.golfapp.presentation.ui.chat.newchannel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class NewChannelViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static NewChannelViewModelKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(NewChannelModule.NewChannelViewModelKeyModule.provideViewModelKey());
  }

  private static final class InstanceHolder {
    private static final NewChannelViewModelKeySetProvider INSTANCE = new NewChannelViewModelKeySetProvider();

    static NewChannelViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
