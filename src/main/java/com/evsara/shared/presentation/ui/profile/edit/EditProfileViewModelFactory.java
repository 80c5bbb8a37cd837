/*
 * Builds BaseEditProfileViewModel objects in two phases: construction with four dependencies, then
 * four shared members set through BaseSharedViewModel_MembersInjector. The factory holds eight c_2
 * objects, one per dependency, and reads each with get() every time a view model is made. create()
 * and the public constructor are interchangeable ways to build the factory. newInstance() is the
 * construction-only step that get() reuses, so a caller using newInstance() directly gets an
 * object without the four member injections that get() adds.
 */
package com.evsara.shared.presentation.ui.profile.edit;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.presentation.ui.common.views.images.utils.BitmapUtils;
import com.evsara.shared.presentation.ui.common.views.images.utils.ImageCache;
import com.evsara.shared.repository.account.AccountRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jj.c_2;

import lifecycle.AppLifecycleObserver;

import usecase.ValidateInputFieldUseCase;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class EditProfileViewModelFactory implements Factory<BaseEditProfileViewModel> {
  /**
   * Four fields feed the constructor (accountRepository, sessionProvider, imageLoader,
   * imageCache), and the other four feed member injection after construction.
   */
  private final c_2<AccountRepository> accountRepository;

  /**
   * Holds the ValidateInputFieldUseCase source, whose value is the second constructor argument.
   */
  private final c_2<ValidateInputFieldUseCase> sessionProvider;

  /**
   * Holds the BitmapUtils source, passed as the third constructor argument.
   */
  private final c_2<BitmapUtils> imageLoader;

  private final c_2<ImageCache> imageCache;

  private final c_2<ResourceProvider> resourceProvider;

  private final c_2<AppState2> appState;

  private final c_2<Analytics> analytics;

  /**
   * Holds the AppLifecycleObserver source, used only in the last injection step of get().
   */
  private final c_2<AppLifecycleObserver> tracker;

  public EditProfileViewModelFactory(c_2<AccountRepository> accountRepository,
      c_2<ValidateInputFieldUseCase> sessionProvider, c_2<BitmapUtils> imageLoader,
      c_2<ImageCache> imageCache, c_2<ResourceProvider> resourceProvider,
      c_2<AppState2> appState, c_2<Analytics> analytics,
      c_2<AppLifecycleObserver> tracker) {
    this.accountRepository = accountRepository;
    this.sessionProvider = sessionProvider;
    this.imageLoader = imageLoader;
    this.imageCache = imageCache;
    this.resourceProvider = resourceProvider;
    this.appState = appState;
    this.analytics = analytics;
    this.tracker = tracker;
  }

  @Override
  public BaseEditProfileViewModel get() {
    // A new view model is built on every call, because newInstance() always invokes the
    // constructor, and nothing is cached here.
    BaseEditProfileViewModel instance = newInstance(
        accountRepository.get(),
        sessionProvider.get(),
        imageLoader.get(),
        imageCache.get()
    );
    // Members are set after construction, so the constructor cannot rely on them. The four
    // injections run in a fixed order, and the instance is returned only after all of them.
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analytics.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, tracker.get());
    return instance;
  }

  public static EditProfileViewModelFactory create(
      c_2<AccountRepository> accountRepository,
      c_2<ValidateInputFieldUseCase> sessionProvider, c_2<BitmapUtils> imageLoader,
      c_2<ImageCache> imageCache, c_2<ResourceProvider> resourceProvider,
      c_2<AppState2> appState, c_2<Analytics> analytics,
      c_2<AppLifecycleObserver> tracker) {
    return new EditProfileViewModelFactory(accountRepository, sessionProvider, imageLoader, imageCache, resourceProvider, appState, analytics, tracker);
  }

  /**
   * Construction-only step that takes plain values rather than c_2 holders and skips the member
   * injections.
   */
  public static BaseEditProfileViewModel newInstance(AccountRepository accountRepository,
      ValidateInputFieldUseCase sessionProvider, BitmapUtils imageLoader,
      ImageCache imageCache) {
    return new BaseEditProfileViewModel(accountRepository, sessionProvider, imageLoader, imageCache);
  }
}
