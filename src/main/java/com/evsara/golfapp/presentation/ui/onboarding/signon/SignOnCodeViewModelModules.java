package com.evsara.golfapp.presentation.ui.onboarding.signon;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = SignOnCodeViewModel.class
)
public final class SignOnCodeViewModelModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @IntoSet
    @Provides
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return "com.evsara.golfapp.presentation.ui.onboarding.signon.SignOnCodeViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @IntoMap
    @StringKey("com.evsara.golfapp.presentation.ui.onboarding.signon.SignOnCodeViewModel")
    @Binds
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(SignOnCodeViewModel vm);
  }

  private SignOnCodeViewModelModules() {
  }
}
