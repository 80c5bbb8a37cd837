/*
 * Builds a BaseAddCardViewModel in two stages from eight stored suppliers. Four values go to its
 * constructor through newInstance, and four more are set afterwards through
 * BaseSharedViewModel_MembersInjector. get() runs both stages on every call, so each request
 * yields a new view model with all eight values set, and nothing is cached. create and the
 * constructor only store the suppliers, and nothing is fetched from them until get() runs.
 */
package com.evsara.shared.presentation.ui.payment.card;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.repository.account.AccountRepository;
import com.evsara.shared.repository.payment.PaymentRepository;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.t_2;
import dagger.internal.u_2;

import jj.c_2;

import lifecycle.AppLifecycleObserver;

import usecase.ValidateInputFieldUseCase;

@e_2
@t_2
@u_2
public final class AddCardViewModelFactory implements Factory<BaseAddCardViewModel> {
    /**
     * Supplies the PaymentRepository, which is passed first to the view model constructor.
     */
    private final c_2<PaymentRepository> paymentRepositoryProvider;

    private final c_2<AccountRepository> accountRepositoryProvider;

    /**
     * Supplies the ValidateInputFieldUseCase, which is passed third to the view model constructor.
     */
    private final c_2<ValidateInputFieldUseCase> sessionProvider;

    /**
     * Supplies the DateTimeUtils, which is passed fourth to the view model constructor.
     */
    private final c_2<DateTimeUtils> utilsProvider;

    /**
     * Supplies the ResourceProvider that injectResourceProvider sets after construction.
     */
    private final c_2<ResourceProvider> providersProvider;

    private final c_2<AppState2> appStateProvider;

    private final c_2<Analytics> analyticsProvider;

    /**
     * Supplies the AppLifecycleObserver that injectAppLifecycleObserver sets after construction.
     */
    private final c_2<AppLifecycleObserver> featureFlagsProvider;

    public AddCardViewModelFactory(c_2<PaymentRepository> paymentRepositoryProvider,
                                   c_2<AccountRepository> accountRepositoryProvider,
                                   c_2<ValidateInputFieldUseCase> sessionProvider,
                                   c_2<DateTimeUtils> utilsProvider,
                                   c_2<ResourceProvider> providersProvider,
                                   c_2<AppState2> appStateProvider,
                                   c_2<Analytics> analyticsProvider,
                                   c_2<AppLifecycleObserver> featureFlagsProvider) {
        this.paymentRepositoryProvider = paymentRepositoryProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.sessionProvider = sessionProvider;
        this.utilsProvider = utilsProvider;
        this.providersProvider = providersProvider;
        this.appStateProvider = appStateProvider;
        this.analyticsProvider = analyticsProvider;
        this.featureFlagsProvider = featureFlagsProvider;

    }

    /**
     * Each call returns a new factory that wraps the given suppliers and does nothing beyond what
     * the constructor does.
     */
    public static AddCardViewModelFactory create(c_2<PaymentRepository> paymentRepositoryProvider,
                                                 c_2<AccountRepository> accountRepositoryProvider,
                                                 c_2<ValidateInputFieldUseCase> sessionProvider,
                                                 c_2<DateTimeUtils> utilsProvider,
                                                 c_2<ResourceProvider> providersProvider,
                                                 c_2<AppState2> appStateProvider,
                                                 c_2<Analytics> analyticsProvider,
                                                 c_2<AppLifecycleObserver> featureFlagsProvider) {
        return new AddCardViewModelFactory(paymentRepositoryProvider, accountRepositoryProvider, sessionProvider, utilsProvider, providersProvider, appStateProvider, analyticsProvider, featureFlagsProvider);
    }

    /**
     * Takes only the four constructor dependencies. The resource provider, app state, analytics
     * and lifecycle observer are not passed here, so an instance built only through this method
     * has not had the four inject calls from get() made on it.
     */
    public static BaseAddCardViewModel newInstance(PaymentRepository paymentRepository,
                                                   AccountRepository accountRepository,
                                                   ValidateInputFieldUseCase validateInputFieldUseCase,
                                                   DateTimeUtils dateTimeUtils) {
        return new BaseAddCardViewModel(paymentRepository, accountRepository, validateInputFieldUseCase, dateTimeUtils);
    }

    @Override
    public BaseAddCardViewModel get() {
        // Construction has to come first because each inject call that follows takes the built
        // instance as its target; every supplier's get is called once per request.
        BaseAddCardViewModel instance = newInstance(paymentRepositoryProvider.get(), accountRepositoryProvider.get(), sessionProvider.get(), utilsProvider.get());
        BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, providersProvider.get());
        BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateProvider.get());
        BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
        BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, featureFlagsProvider.get());
        return instance;
    }
}
