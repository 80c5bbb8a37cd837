/*
 * Builds AddChatMemberViewModel instances from eleven jj.c_2 fields. get() passes the first seven
 * values to the constructor through newInstance. It then sets four members through
 * BaseSharedViewModel_MembersInjector. Calling newInstance on its own skips that second step.
 */
package com.evsara.golfapp.presentation.ui.chat.addmember;

import com.evsara.golfapp.presentation.ui.chat.addmember.utils.AddChatMemberState;
import com.evsara.golfapp.repository.facility.FacilityRepository2;
import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.chat.common.wrapper.ChatClientProvider;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.presentation.usecase.buddies.BuddiesListUseCase;
import com.evsara.shared.presentation.usecase.buddies.BuddiesUseCase;
import com.evsara.shared.presentation.usecase.chat.ChatCreationUseCase;
import com.evsara.shared.repository.buddy.BuddyRepository;

import dagger.internal.h_2;
import dagger.internal.t_2;
import dagger.internal.u_2;

import lifecycle.AppLifecycleObserver;

@dagger.internal.e_2
@t_2
@u_2
public final class AddChatMemberViewModel_Factory implements h_2<AddChatMemberViewModel> {
    /**
     * The first seven fields feed the constructor in declaration order; providers, appState,
     * analytics and featureAccess are read only for member injection.
     */
    private final jj.c_2<BuddyRepository> buddyRepository;

    private final jj.c_2<FacilityRepository2> facilityRepository;

    private final jj.c_2<BuddiesUseCase> buddyUseCase;

    private final jj.c_2<BuddiesListUseCase> buddyListUseCase;

    private final jj.c_2<ChatCreationUseCase> chatRoomUseCase;

    /**
     * chatWrapper yields the ChatClientProvider, and addMemberUtils below yields the
     * AddChatMemberState, which is the last constructor argument.
     */
    private final jj.c_2<ChatClientProvider> chatWrapper;

    private final jj.c_2<AddChatMemberState> addMemberUtils;

    private final jj.c_2<ResourceProvider> providers;

    private final jj.c_2<AppState2> appState;

    private final jj.c_2<Analytics> analytics;

    private final jj.c_2<AppLifecycleObserver> featureAccess;

    /**
     * Stores the eleven fields without calling get() on any of them, so no dependency is fetched
     * until the factory's get() runs.
     */
    public AddChatMemberViewModel_Factory(jj.c_2<BuddyRepository> buddyRepository, jj.c_2<FacilityRepository2> facilityRepository, jj.c_2<BuddiesUseCase> buddyUseCase, jj.c_2<BuddiesListUseCase> buddyListUseCase, jj.c_2<ChatCreationUseCase> chatRoomUseCase, jj.c_2<ChatClientProvider> chatWrapper, jj.c_2<AddChatMemberState> addMemberUtils, jj.c_2<ResourceProvider> providers, jj.c_2<AppState2> appState, jj.c_2<Analytics> analytics, jj.c_2<AppLifecycleObserver> featureAccess) {
        this.buddyRepository = buddyRepository;
        this.facilityRepository = facilityRepository;
        this.buddyUseCase = buddyUseCase;
        this.buddyListUseCase = buddyListUseCase;
        this.chatRoomUseCase = chatRoomUseCase;
        this.chatWrapper = chatWrapper;
        this.addMemberUtils = addMemberUtils;
        this.providers = providers;
        this.appState = appState;
        this.analytics = analytics;
        this.featureAccess = featureAccess;
    }

    @Override
    public AddChatMemberViewModel get() {
        // The instance must exist before the four injection calls below can set its members. Each
        // get() builds a new AddChatMemberViewModel and calls get() once on each of the eleven
        // fields.
        AddChatMemberViewModel instance = newInstance(buddyRepository.get(), facilityRepository.get(), buddyUseCase.get(), buddyListUseCase.get(), chatRoomUseCase.get(), chatWrapper.get(), addMemberUtils.get());
        // These calls match AddChatMemberViewModel_MembersInjector.a in order and in source, so
        // both paths set the same members; a member added in one place has to be added in the
        // other as well.
        BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, providers.get());
        BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
        BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analytics.get());
        BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, featureAccess.get());
        // If any get() call above throws, the exception propagates and no instance is returned.
        return instance;
    }

    /**
     * Static equivalent of the constructor, with the eleven jj.c_2 values in the same order.
     */
    public static AddChatMemberViewModel_Factory create(jj.c_2<BuddyRepository> buddyRepository, jj.c_2<FacilityRepository2> facilityRepository, jj.c_2<BuddiesUseCase> buddyUseCase, jj.c_2<BuddiesListUseCase> buddyListUseCase, jj.c_2<ChatCreationUseCase> chatRoomUseCase, jj.c_2<ChatClientProvider> chatWrapper, jj.c_2<AddChatMemberState> addMemberUtils, jj.c_2<ResourceProvider> providers, jj.c_2<AppState2> appState, jj.c_2<Analytics> analytics, jj.c_2<AppLifecycleObserver> featureAccess) {
        return new AddChatMemberViewModel_Factory(buddyRepository, facilityRepository, buddyUseCase, buddyListUseCase, chatRoomUseCase, chatWrapper, addMemberUtils, providers, appState, analytics, featureAccess);
    }

    /**
     * Builds the view model from seven ready values and leaves the four injected members unset;
     * AddChatMemberViewModel_MembersInjector.a can set them afterwards.
     */
    public static AddChatMemberViewModel newInstance(BuddyRepository buddyRepository,
            FacilityRepository2 facilityRepository, BuddiesUseCase buddyUseCase,
            BuddiesListUseCase buddyListUseCase, ChatCreationUseCase chatRoomUseCase,
            ChatClientProvider chatWrapper, AddChatMemberState addMemberUtils) {
        // Arguments are positional and follow the constructor's parameter order, so a new
        // dependency needs matching changes to the fields, the factory constructor, create, get()
        // and this method.
        return new AddChatMemberViewModel(buddyRepository, facilityRepository, buddyUseCase, buddyListUseCase, chatRoomUseCase, chatWrapper, addMemberUtils);
    }
}
