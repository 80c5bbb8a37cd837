/*
 * Builds the app's object graph in the shape Dagger Hilt asks for, with one nested class per
 * level. builder().build() makes SingletonC, whose providers create each shared dependency at its
 * first get. Hilt then takes a retained-component builder from SingletonC, an activity-component
 * builder from the retained component, and the view-model keys and a ViewModelCBuilder from
 * ActivityC. Each ViewModelC holds one SavedStateHandle and reaches the upper graphs through its
 * singletonC and activityRetainedC fields. Providers wrapped by scoped() are made once and shared;
 * the rest make a new object on every get.
 */
package com.evsara.golfapp;

import com.evsara.shared.repository.reservation.ReservationRepositoryFactory;
import com.evsara.shared.repository.scoring.cache.TeeBoxesDataSourceFactory;
import com.evsara.shared.repository.scoring.cache.HolesDataSourceFactory;
import com.evsara.shared.repository.scoring.cache.RoundTypesDataSourceFactory;
import com.evsara.shared.presentation.ui.app.deeplink.DeepLinkHandlerFactory;
import com.evsara.golfapp.storage.session.SessionRepositoryFactory;
import com.evsara.shared.repository.account.resources.AccountResourcesFactory;
import com.evsara.shared.repository.scoring.ScoringRepositoryFactory;
import com.evsara.shared.common.analytics.AnalyticsFactory;
import com.evsara.shared.presentation.ui.common.providers.ResourceProviderFactory;
import com.evsara.golfapp.storage.session.SessionStoreFactory;
import com.evsara.golfapp.storage.onboarding.OnboardingStoreFactory;
import com.evsara.shared.presentation.ui.chat.common.wrapper.ChatWrapperFactory;
import com.evsara.golfapp.presentation.ui.commons.navigation.NavigatorFactory;
import com.evsara.shared.presentation.usecase.yards.YardMapperFactory;
import com.evsara.golfapp.presentation.ui.app.analytics.AnalyticsViewModelFactory;
import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.evsara.golfapp.networkservice.commons.di.ApiClientFactory;
import com.evsara.golfapp.networkservice.commons.di.NetworkServiceModule;
import com.evsara.golfapp.networkservice.commons.di.ServiceAFactory;
import com.evsara.golfapp.networkservice.commons.di.ServiceBFactory;
import com.evsara.golfapp.networkservice.commons.di.ServiceCFactory;
import com.evsara.golfapp.networkservice.commons.di.ServiceDFactory;
import com.evsara.golfapp.networkservice.commons.di.ServiceFFactory;
import com.evsara.golfapp.networkservice.commons.di.ServiceGFactory;
import com.evsara.golfapp.networkservice.commons.di.ServiceHFactory;
import com.evsara.golfapp.networkservice.commons.di.ServiceIFactory;
import com.evsara.golfapp.networkservice.commons.di.ServiceJFactory;
import com.evsara.golfapp.networkservice.commons.di.ServiceKFactory;
import com.evsara.golfapp.networkservice.commons.di.ServiceLFactory;
import com.evsara.golfapp.networkservice.commons.di.ServiceMFactory;
import com.evsara.golfapp.networkservice.commons.di.ServiceNFactory;
import com.evsara.golfapp.networkservice.commons.di.ServicePFactory;
import com.evsara.golfapp.networkservice.commons.di.NetworkServiceFactory;
import com.evsara.golfapp.presentation.ui.app.AppActivity;
import com.evsara.golfapp.presentation.ui.app.AppActivity_GeneratedInjector;
import com.evsara.golfapp.presentation.ui.app.AppViewModel;
import com.evsara.golfapp.presentation.ui.commons.navigation.DeepLinkRouter;
import com.evsara.golfapp.presentation.ui.commons.utils.NullableLongState;
import com.evsara.golfapp.presentation.ui.commons.utils.ToggleState;
import com.evsara.golfapp.presentation.ui.onboarding.welcome.WelcomeViewModel;
import com.evsara.golfapp.presentation.ui.onboarding.signin.SignInViewModel;
import com.evsara.golfapp.presentation.ui.onboarding.signin.SignInViewModelFactory;
import com.evsara.golfapp.presentation.ui.onboarding.signon.SignOnCodeViewModel;
import com.evsara.golfapp.presentation.ui.onboarding.signon.SignOnCodeViewModelFactory;
import com.evsara.golfapp.presentation.ui.splash.SplashViewModel;
import com.evsara.golfapp.presentation.ui.update.AppUpdateViewModel;
import com.evsara.golfapp.presentation.ui.onboarding.createaccount.CreateAccountViewModel;
import com.evsara.golfapp.presentation.ui.onboarding.newpassword.NewPasswordViewModel;
import com.evsara.golfapp.presentation.ui.onboarding.resetpassword.ResetPasswordViewModel;
import com.evsara.shared.presentation.ui.common.views.images.utils.BitmapUtils;
import com.evsara.golfapp.presentation.usecase.account.SyncPushNotificationsTokenUseCase;
import com.evsara.golfapp.presentation.usecase.chat.ConnectChatUserUseCase;
import com.evsara.golfapp.repository.app.AppConfigRepository;
import com.evsara.golfapp.repository.app.AppConfigRepositoryImplementation;
import com.evsara.golfapp.repository.commons.utils.YardsReminderProvider;
import com.evsara.golfapp.repository.commons.utils.YardsReminderProviderImplementation;
import com.evsara.golfapp.repository.facility.FacilityRepository2;
import com.evsara.golfapp.repository.facility.FacilityRepository2Implementation;
import com.evsara.golfapp.repository.facility.HostEntityContextProviderImplementation;
import com.evsara.golfapp.repository.facility.resources.FacilityResource;
import com.evsara.golfapp.repository.onboarding.OnboardingRepository;
import com.evsara.golfapp.repository.onboarding.OnboardingRepositoryImplementation;
import com.evsara.golfapp.storage.commons.db.DatabaseDaosFactory;
import com.evsara.golfapp.storage.commons.di.BookingDetailsDaoFactory;
import com.evsara.golfapp.storage.commons.di.BookingsDaoFactory;
import com.evsara.golfapp.storage.commons.di.BrasaVioBalanceDaoFactory;
import com.evsara.golfapp.storage.commons.di.BrasaVioTransactionDaoFactory;
import com.evsara.golfapp.storage.commons.di.BuddyDaoFactory;
import com.evsara.golfapp.storage.commons.di.BuddyRequestDaoFactory;
import com.evsara.golfapp.storage.commons.di.CustomerDaoFactory;
import com.evsara.golfapp.storage.commons.di.CustomerProfileDaoFactory;
import com.evsara.golfapp.storage.commons.di.DatabaseFactory;
import com.evsara.golfapp.storage.commons.di.DatabaseModule;
import com.evsara.golfapp.storage.commons.di.FacilityDaoFactory;
import com.evsara.golfapp.storage.commons.di.NotificationDaoFactory;
import com.evsara.golfapp.storage.commons.di.PayeeDaoFactory;
import com.evsara.golfapp.storage.commons.di.ScoringDaoFactory;
import com.evsara.shared.storage.customer.CustomerDao;
import com.evsara.golfapp.storage.facility.FacilityDao;
import com.evsara.shared.storage.buddy.BuddyDao;
import com.evsara.shared.storage.buddy.BuddyGroupDao;
import com.evsara.shared.storage.buddy.BuddyInviteDao;
import com.evsara.shared.storage.customer.CustomerProfileDao;
import com.evsara.shared.storage.scoring.HoleDao;
import com.evsara.shared.storage.notifications.NotificationDao;
import com.evsara.shared.storage.reservation.BookingDao;
import com.evsara.shared.storage.reservation.BookingDetailsDao;
import com.evsara.golfapp.storage.brasavio.BrasaVioDao;
import com.evsara.golfapp.storage.brasavio.BrasaVioAccountDao;
import com.evsara.shared.storage.scoring.RoundDao;
import com.evsara.shared.storage.scoring.RoundTypeDao;
import com.evsara.shared.storage.scoring.TeeBoxDao;
import com.evsara.shared.storage.yards.YardsOrderDao;
import com.evsara.shared.storage.yards.YardsHazardDao;
import com.evsara.shared.storage.yards.YardEventsStorage;
import com.evsara.shared.storage.yards.YardsStoreStorage;
import com.evsara.shared.storage.payment.PaymentStorage;
import com.evsara.shared.storage.reservation.ReservationStorage;
import com.evsara.golfapp.storage.commons.db.Quick18Database;
import com.evsara.golfapp.storage.config.ConfigDataStore;
import com.evsara.golfapp.storage.config.ConfigDataStoreImpl;
import com.evsara.golfapp.storage.onboarding.OnboardingStore;
import com.evsara.golfapp.storage.session.SessionStore;
import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.common.dispatchers.DispatcherProvider;
import com.evsara.shared.common.facility.FacilityRepository;
import com.evsara.shared.common.utils.AppPreferences;
import com.evsara.shared.common.utils.ConnectionMonitor;
import com.evsara.shared.common.utils.ConnectionMonitorImpl;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.common.utils.JsonSerializer;
import com.evsara.shared.common.utils.TextNormalizer;
import com.evsara.shared.networkservice.api.customer.dto.CustomerInfoDto;
import com.evsara.shared.networkservice.api.customer.dto.MemberProgramsDto;
import com.evsara.shared.networkservice.api.facility.dto.FacilityDto;
import com.evsara.shared.presentation.ui.app.deeplink.BranchLinkHandler;
import com.evsara.shared.presentation.ui.app.state.AppStateHandler;
import com.evsara.shared.presentation.ui.chat.common.wrapper.ChatClientProvider;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.repository.account.AccountRepository;
import com.evsara.shared.repository.account.AccountRepositoryImplementation;
import com.evsara.shared.repository.account.resources.CustomerResource;
import com.evsara.shared.repository.common.cache.CacheDataSource;
import com.evsara.shared.repository.common.di.BookingsCacheFactory;
import com.evsara.shared.repository.common.di.BrasaVioBalanceCacheFactory;
import com.evsara.shared.repository.common.di.BuddiesCacheFactory;
import com.evsara.shared.repository.common.di.BuddyRequestsCacheFactory;
import com.evsara.shared.repository.common.di.CustomerInfoCacheFactory;
import com.evsara.shared.repository.common.di.CustomerRoundsCacheFactory;
import com.evsara.shared.repository.common.di.FacilityItemListCacheFactory;
import com.evsara.shared.repository.common.di.ItemListCacheFactory;
import com.evsara.shared.repository.common.di.MemberProgramsCacheFactory;
import com.evsara.shared.repository.common.di.NotificationsCacheFactory;
import com.evsara.shared.repository.common.di.PayeesCacheFactory;
import com.evsara.shared.repository.common.di.SolbeZoCacheFactory;
import com.evsara.shared.repository.common.di.YardEventsCacheFactory;
import com.evsara.shared.repository.common.di.YardShopItemDetailsCacheFactory;
import com.evsara.shared.repository.common.di.YardsStoreCacheFactory;
import com.evsara.shared.repository.common.di.YardsStoreHistoryCacheFactory;
import com.evsara.shared.repository.common.di.YardsWeeklyStreakCacheFactory;
import com.evsara.shared.repository.common.di.RepositoryCacheModule;
import com.evsara.shared.repository.common.cache.CacheDuration;
import com.evsara.shared.repository.common.cache.FacilityCacheDataSource;
import com.evsara.shared.storage.session.SessionDataStore;
import com.evsara.shared.storage.session.SessionDataStoreImpl;
import com.evsara.shared.systemservice.alarm.AlarmNotificationScheduler;
import com.evsara.shared.systemservice.alarm.NotificationScheduler;
import com.squareup.moshi.Moshi;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import accountapi.AccountService;
import app.di.module.AppModule;
import app.notifications.NotificationSettings;
import app.notifications.NotificationSettingsImpl;
import booking.BookingReward;
import customerapi.CustomerService;
import database.DatabaseHandler;
import lifecycle.AppLifecycleObserver;
import models.CacheableItemDto;
import networkservice.analytics.NetworkServiceAnalyticsUtils;
import permissions.PermissionService;
import permissions.PermissionServiceImpl;
import service.FacilityService;
import usecase.ValidateInputFieldUseCase;

import balance.UserRepository;
import com.evsara.golfapp.presentation.ui.whatsnew.WhatsNewViewModel;
import com.evsara.golfapp.repository.yards.provider.YardRewardsProcessorImplementation;
import com.evsara.golfapp.repository.yards.provider.YardsBalanceProcessorImplementation;
import com.evsara.shared.common.utils.NumberFormatter;
import com.evsara.shared.networkservice.api.scoring.dto.CustomerRoundsDto;
import com.evsara.shared.networkservice.api.yards.dto.YardEventsDto;
import com.evsara.shared.networkservice.api.yards.dto.YardsStoreDto;
import com.evsara.shared.networkservice.api.yards.dto.YardsStoreHistoryDto;
import com.evsara.shared.repository.payment.utils.PaymentProcessorDataProvider;
import com.evsara.shared.repository.yards.YardsRepository;
import com.evsara.shared.repository.yards.YardsRepositoryImplementation;
import com.evsara.shared.repository.yards.resource.SolbeZoItemResource;
import com.evsara.shared.repository.yards.resource.YardEventsResource;
import com.evsara.shared.repository.yards.resource.YardsOrdersResource;
import com.evsara.shared.repository.yards.resource.YardsStoreItemResource;
import com.evsara.golfapp.presentation.ui.main.MainViewModel;
import com.evsara.golfapp.presentation.usecase.scoring.GetInProgressRoundUseCase;
import com.evsara.shared.presentation.ui.app.utils.BottomTabHandler;
import com.evsara.shared.repository.scoring.ScoringRepository;
import scoring.ScoringRules;
import yards.YardsApi;
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioBalanceDto;
import com.evsara.shared.repository.brasavio.BrasaVioRepository;
import com.evsara.shared.repository.brasavio.BrasaVioRepositoryImplementation;
import gateway.GolfCashGateway;
import app.midazo.api.MidaZoApi;
import com.evsara.golfapp.presentation.ui.vellevex.checkout.MidaZoCheckoutViewModelFactory;
import com.evsara.golfapp.presentation.ui.home.tab.HomeViewModel;
import com.evsara.golfapp.presentation.ui.vellevex.addons.MidaZoAddOnProductsViewModel;
import com.evsara.golfapp.presentation.ui.vellevex.dailydeals.DailyDealsViewModelFactory;
import com.evsara.golfapp.presentation.ui.vellevex.details.MidaZoDetailsViewModel_Factory;
import com.evsara.golfapp.presentation.ui.vellevex.tab.VelleVexViewModel;
import com.evsara.shared.presentation.ui.vellevex.list.models.MidaZoItemViewDataMapper;
import com.evsara.shared.repository.payment.utils.PaymentUtilsFactory;
import com.evsara.shared.repository.vellevex.MidaZoRepositoryFactory;
import com.evsara.shared.repository.vellevex.MidaZoService;
import com.evsara.shared.repository.vellevex.cache.MidaZoCacheFactory;
import com.evsara.shared.repository.vellevex.cache.MidaZoDetailsCacheFactory;
import com.evsara.shared.repository.vellevex.cache.MidaZoSlotCacheFactory;
import midazo.usecase.FilterVelleVexByCourseUseCase;
import midazo.usecase.GetCourseFilterItemsUseCase;
import midazo.usecase.GetLastSelectedCourseFilterUseCase;
import app.reservation.ReservationRepositoryImpl;
import bookings.details.mappers.BookingDetailsViewDataMapper;
import com.evsara.golfapp.presentation.ui.bookings.details.BookingDetailsViewModel;
import com.evsara.golfapp.presentation.ui.bookings.details.BookingDetailsViewModelFactory;
import com.evsara.golfapp.presentation.ui.bookings.list.BookingListViewModelFactory;
import com.evsara.golfapp.presentation.ui.home.facilitydetails.FacilityDetailsViewModel;
import com.evsara.golfapp.presentation.ui.vellevex.commons.analytics.AnalyticsDataHolder;
import com.evsara.golfapp.presentation.ui.vellevex.promocodes.ReservationPromoCodesViewModel_Factory;
import com.evsara.golfapp.presentation.ui.vellevex.rewards.ReservationRewardsViewModel;
import com.evsara.golfapp.presentation.usecase.chat.ChatUseCase;
import com.evsara.golfapp.presentation.usecase.facility.GetWeatherUseCase;
import service.ReservationService;
import com.evsara.shared.presentation.usecase.chat.ChatCreationUseCase;
import com.evsara.shared.repository.reservation.ReservationRepository;
import com.evsara.shared.repository.reservation.cache.ReservationCacheFactory;
import com.evsara.shared.repository.reservation.resource.BookingRepositoryFactory;
import greenfees.GetGreenFeesUseCase;
import mapper.FacilityDetailsViewDataMapper;
import providers.ShareMessageProvider;
import usecase.FormatCostAmountUseCase;

import app.giveaway.network.GiveawayApiClient;
import com.evsara.shared.repository.giveaway.GiveawayRepository;
import com.evsara.shared.repository.giveaway.GiveawayRepositoryFactory;
import com.evsara.shared.repository.giveaway.cache.ActiveGiveawaysCache;
import com.evsara.shared.repository.giveaway.cache.EndedGiveawaysCache;
import com.evsara.shared.repository.giveaway.cache.GiveawayCountCache;
import com.evsara.shared.repository.giveaway.cache.GiveawayDetailsCache;
import com.evsara.shared.repository.giveaway.cache.GiveawayEntryOptionsCache;
import giveawayapi.GiveawayService;
import app.buddy.api.BuddyApi;
import com.evsara.golfapp.presentation.ui.buddies.add.AddBuddyViewModel;
import com.evsara.golfapp.presentation.ui.buddies.common.utils.BuddiesAnalyticsDataHolder;
import com.evsara.golfapp.presentation.ui.buddies.list.BuddyListViewModel;
import com.evsara.golfapp.presentation.ui.buddies.list.buddies.BuddiesTabViewModel;
import com.evsara.golfapp.presentation.ui.buddies.list.requests.BuddyRequestsTabViewModel;
import com.evsara.golfapp.presentation.ui.buddies.profile.CustomerProfileViewModel;
import com.evsara.golfapp.presentation.ui.buddies.profile.CustomerProfileViewModel_Factory;
import com.evsara.golfapp.presentation.ui.notifications.NotificationsViewModel;
import com.evsara.golfapp.presentation.ui.chat.addmember.AddChatMemberViewModel_Factory;
import com.evsara.golfapp.presentation.ui.chat.addmember.utils.AddChatMemberState;
import com.evsara.golfapp.presentation.ui.chat.addmember.utils.AddMemberUtilsFactory;
import com.evsara.golfapp.presentation.ui.chat.details.ChatDetailsViewModelFactory;
import com.evsara.golfapp.presentation.ui.chat.main.ChatMainViewModelFactory;
import com.evsara.golfapp.presentation.ui.chat.messages.ChatMessagesViewModelFactory;
import com.evsara.golfapp.presentation.ui.chat.newchannel.NewChannelViewModel;
import com.evsara.shared.presentation.usecase.chat.ChatMessagesUseCase;
import com.evsara.shared.networkservice.api.notifications.dto.NotificationsDto;
import com.evsara.shared.repository.notifications.NotificationsRepository;
import com.evsara.shared.repository.notifications.NotificationsRepositoryFactory;
import com.evsara.shared.repository.notifications.resource.NotificationsResourceFactory;
import app.notifications.api.NotificationsApi;
import com.evsara.golfapp.presentation.usecase.buddies.operations.BuddyOperationUseCase;
import com.evsara.shared.presentation.usecase.buddies.BuddiesListUseCase;
import com.evsara.shared.presentation.usecase.buddies.BuddiesUseCase;
import com.evsara.shared.presentation.usecase.buddies.search.BuddySearchUseCase;
import com.evsara.shared.presentation.usecase.buddies.search.BuddySearchPayeesUseCase;
import com.evsara.shared.repository.buddy.BuddyRepository;
import com.evsara.shared.repository.buddy.BuddyRepositoryFactory;
import com.evsara.shared.repository.buddy.resources.BuddiesResourceFactory;
import com.evsara.shared.repository.buddy.resources.BuddyRequestsResourceFactory;
import com.evsara.shared.repository.buddy.resources.PayeesResourceFactory;

import com.evsara.golfapp.presentation.ui.spin.SpinViewModel;
import com.evsara.golfapp.presentation.ui.spin.SpinViewModelFactory;
import com.evsara.golfapp.presentation.ui.home.yards.WeeklyYardsStreakViewModel;
import com.evsara.golfapp.presentation.ui.yards.earn.EarnYardsViewModel;
import com.evsara.shared.repository.common.di.RemoteConfigModule;
import com.evsara.shared.repository.config.ConfigRepositoryFactory;
import com.evsara.shared.repository.config.ConfigSource;
import com.evsara.shared.repository.reminders.ReminderRepository;
import com.evsara.shared.repository.reminders.ReminderRepositoryFactory;
import com.evsara.shared.storage.reminders.ReminderStorageImpl;
import com.evsara.golfapp.presentation.ui.yards.orderdetails.YardsOrderDetailsViewModel;
import com.evsara.golfapp.presentation.ui.yards.orders.YardsOrdersViewModel;
import com.evsara.golfapp.presentation.ui.yards.store.YardsStoreViewModel;
import com.evsara.shared.presentation.usecase.yards.FormatYardsPriceUseCase;
import com.evsara.shared.presentation.usecase.yards.YardsUseCase;
import com.evsara.shared.presentation.usecase.yards.YardsUseCaseFactory;
import mapper.ViewDataMapper;
import com.evsara.golfapp.presentation.ui.yards.history.SolbeZoViewModel;
import historymapper.YardsHistoryViewStateMapper;
import orderdetailsmapper.YardsOrderDetailsViewStateMapper;
import com.evsara.golfapp.presentation.ui.payment.addcard.AddCardViewModel;
import com.evsara.shared.networkservice.api.payment.token.CreditCardTokenApi;
import com.evsara.shared.networkservice.api.payment.token.PaymentTokenServiceFactory;
import com.evsara.shared.repository.brasavio.reload.BrasaVioReloadFactory;
import com.evsara.shared.repository.brasavio.reload.BrasaVioReloadOrderHolder;
import com.evsara.shared.repository.payment.PaymentRepository;
import com.evsara.shared.repository.payment.PaymentRepositoryFactory;
import com.evsara.shared.repository.payment.resources.PaymentResourcesFactory;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import paymentapi.PaymentApi;
import com.evsara.golfapp.presentation.ui.brasavio.reload.ReloadBrasaVioViewModel;
import com.evsara.golfapp.presentation.ui.brasavio.tab.BrasaVioViewModel;
import com.evsara.golfapp.presentation.ui.brasavio.expiring.ExpiringBrasaVioViewModelFactory;
import com.evsara.golfapp.presentation.ui.brasavio.pay.PayBrasaVioViewModel;
import com.evsara.golfapp.presentation.ui.brasavio.paymentcode.PaymentCodeViewModel;
import com.evsara.golfapp.presentation.ui.brasavio.scan.ScanPaymentViewModel;
import com.evsara.golfapp.presentation.ui.brasavio.search.SearchPayeesViewModel;
import com.evsara.golfapp.presentation.ui.brasavio.search.SearchPayeesViewModelFactory;
import com.evsara.golfapp.presentation.ui.brasavio.send.SendBrasaVioViewModelFactory;
import com.evsara.golfapp.presentation.ui.brasavio.whotopay.WhoToPayViewModel;
import com.evsara.golfapp.presentation.ui.profile.payment.PaymentMethodsViewModel;
import com.evsara.shared.presentation.ui.brasavio.common.utils.BrasaVioHolder;
import brasavio.usecase.ParseBrasaVioAmountUseCase;
import brasavio.usecase.ProcessInputAmountUseCase;
import com.evsara.shared.systemservice.location.LocationProvider;
import com.evsara.shared.systemservice.location.LocationProviderImpl;

import com.evsara.golfapp.presentation.ui.profile.account.AccountViewModel;
import com.evsara.golfapp.presentation.ui.profile.password.ChangePasswordViewModel;
import com.evsara.golfapp.presentation.ui.feedback.SendFeedbackViewModelFactory;
import com.evsara.golfapp.presentation.ui.profile.edit.EditProfileViewModel;
import com.evsara.golfapp.presentation.ui.profile.email.confirm.ConfirmEmailUpdateViewModelFactory;
import com.evsara.golfapp.presentation.ui.profile.email.update.EmailUpdateViewModelFactory;
import com.evsara.golfapp.presentation.ui.profile.facilities.LinkedFacilitiesViewModel;
import com.evsara.golfapp.presentation.ui.profile.membership.MembershipViewModel;
import com.evsara.golfapp.presentation.ui.profile.tab.ProfileViewModel;
import com.evsara.golfapp.presentation.ui.profile.validateaccount.ValidateAccountViewModel;
import com.evsara.golfapp.presentation.ui.profile.settings.SettingsViewModel;
import com.evsara.golfapp.presentation.ui.yards.reminder.DailyYardsReminderViewModel;
import yards.reminder.mappers.DailyYardsReminderViewStateMapper;
import com.evsara.golfapp.presentation.usecase.chat.ChatUseCase;
import com.evsara.shared.presentation.ui.buddies.profile.mappers.ProfileBuddyViewDataMapper;
import com.evsara.shared.presentation.ui.common.views.images.utils.ImageCache;
import com.evsara.shared.presentation.usecase.buddies.search.BuddySearchUseCase;
import com.evsara.shared.presentation.usecase.chat.ChatCreationUseCase;
import com.evsara.shared.presentation.usecase.scoring.ScoringAvailabilityPolicy;
import com.evsara.shared.repository.feed.FeedRepositoryFactory;
import com.evsara.shared.repository.feed.resource.DefaultFeedPagedResource;
import app.buddy.api.BuddyApi;
import com.evsara.shared.repository.buddy.BuddyRepository;
import com.evsara.shared.repository.buddy.BuddyRepositoryFactory;
import com.evsara.shared.repository.buddy.resources.BuddiesResourceFactory;
import com.evsara.shared.repository.buddy.resources.BuddyRequestsResourceFactory;
import com.evsara.shared.repository.buddy.resources.PayeesResourceFactory;
import com.evsara.golfapp.presentation.ui.giveaways.address.DeliveryAddressViewModelFactory;
import com.evsara.golfapp.presentation.ui.giveaways.checkout.GiveawayCheckoutViewModel;
import com.evsara.golfapp.presentation.ui.giveaways.checkout.GiveawayCheckoutViewModelFactory;
import com.evsara.golfapp.presentation.ui.giveaways.details.GiveawayDetailsViewModel;
import com.evsara.golfapp.presentation.ui.giveaways.details.GiveawayDetailsViewModelFactory;
import com.evsara.golfapp.presentation.ui.giveaways.entries.GiveawayEntriesViewModel;
import com.evsara.golfapp.presentation.ui.giveaways.entries.GiveawayEntriesViewModelFactory;
import com.evsara.golfapp.presentation.ui.giveaways.list.GiveawayListViewModel;
import com.evsara.golfapp.presentation.ui.giveaways.list.GiveawayListViewModelFactory;
import com.evsara.golfapp.presentation.ui.profile.giveaways.MyGiveawaysViewModel;
import com.evsara.shared.presentation.ui.giveaway.address.utils.AddressHolder;
import com.evsara.shared.repository.giveaway.resource.ActiveGiveawaysResource;
import com.evsara.shared.repository.giveaway.resource.EndedGiveawaysResource;
import mappers.GiveawayViewDataMapper;
import com.evsara.golfapp.presentation.ui.feed.newpost.NewFeedPostViewModel;
import com.evsara.golfapp.presentation.ui.feed.comments.FeedCommentsViewModelFactory;
import com.evsara.golfapp.presentation.ui.feed.commons.utils.SelectionState;
import com.evsara.golfapp.presentation.ui.feed.course.CourseProfileViewModel;
import com.evsara.golfapp.presentation.ui.feed.list.utils.FeedListConfig;
import com.evsara.golfapp.presentation.ui.feed.single.SingleFeedPostViewModel;
import com.evsara.golfapp.presentation.ui.feed.tab.FeedViewModel;
import com.evsara.golfapp.presentation.ui.feed.tab.FeedViewModelFactory;
import com.evsara.shared.presentation.usecase.feed.FeedUseCase;
import mappers.FeedCommentViewDataMapper;
import mappers.FeedItemViewDataMapper;
import com.evsara.shared.presentation.ui.feed.list.utils.FeedUpdateChannel;
import com.evsara.shared.presentation.ui.feed.newpost.utils.NewPostStateHolder;
import com.evsara.shared.repository.feed.FeedRepository;
import com.evsara.shared.repository.feed.resource.ArgsFeedPagedResource;
import com.evsara.shared.repository.feed.resource.FeedPagerFactory;
import com.evsara.shared.repository.feed.resource.FeedResourceFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import com.evsara.golfapp.presentation.ui.bookings.details.BookingDetailsHiltModule;
import com.evsara.golfapp.presentation.ui.bookings.list.BookingListHiltModule;
import com.evsara.golfapp.presentation.ui.brasavio.expiring.ExpiringBrasaVioModules;
import com.evsara.golfapp.presentation.ui.brasavio.search.SearchPayeesViewModelModule;
import com.evsara.golfapp.presentation.ui.brasavio.send.SendBrasaVioViewModelModule;
import com.evsara.golfapp.presentation.ui.buddies.profile.CustomerProfileViewModelHiltModules;
import com.evsara.golfapp.presentation.ui.chat.addmember.AddChatMemberViewModelHiltModules;
import com.evsara.golfapp.presentation.ui.chat.details.ChatDetailsViewModelModule;
import com.evsara.golfapp.presentation.ui.chat.main.ChatMainViewModelModule;
import com.evsara.golfapp.presentation.ui.chat.messages.ChatMessagesModule;
import com.evsara.golfapp.presentation.ui.chat.newchannel.NewChannelModule;
import com.evsara.golfapp.presentation.ui.feed.comments.FeedCommentsViewModelModule;
import com.evsara.golfapp.presentation.ui.feed.tab.FeedViewModelHiltModules;
import com.evsara.golfapp.presentation.ui.feedback.SendFeedbackViewModelHiltModules;
import com.evsara.golfapp.presentation.ui.giveaways.address.DeliveryAddressViewModelModule;
import com.evsara.golfapp.presentation.ui.giveaways.checkout.GiveawayCheckoutViewModelModule;
import com.evsara.golfapp.presentation.ui.giveaways.details.GiveawayDetailsViewModelHiltModules;
import com.evsara.golfapp.presentation.ui.giveaways.entries.GiveawayEntriesViewModelHiltModules;
import com.evsara.golfapp.presentation.ui.giveaways.list.GiveawayListModules;
import com.evsara.golfapp.presentation.ui.onboarding.signin.SignInViewModelModules;
import com.evsara.golfapp.presentation.ui.onboarding.signon.SignOnCodeViewModelModules;
import com.evsara.golfapp.presentation.ui.profile.email.confirm.ConfirmEmailUpdateViewModelModule;
import com.evsara.golfapp.presentation.ui.profile.email.update.EmailUpdateViewModelModule;
import com.evsara.golfapp.presentation.ui.scoring.course.SelectCourseViewModelHiltModules;
import com.evsara.golfapp.presentation.ui.scoring.drivingrange.DrivingRangeViewModelHiltModules;
import com.evsara.golfapp.presentation.ui.scoring.end.EndRoundViewModelHiltModules;
import com.evsara.golfapp.presentation.ui.scoring.enterscore.EnterScoreViewModelHiltModules;
import com.evsara.golfapp.presentation.ui.scoring.list.ScoreListViewModel_HiltModules;
import com.evsara.golfapp.presentation.ui.scoring.location.LocationSettingsViewModel_HiltModules;
import com.evsara.golfapp.presentation.ui.scoring.post.PostScoreViewModel_HiltModules;
import com.evsara.golfapp.presentation.ui.scoring.round.RoundViewModelHiltModules;
import com.evsara.golfapp.presentation.ui.scoring.selector.ScoringSelectorViewModelHiltModules;
import com.evsara.golfapp.presentation.ui.scoring.start.StartScoringViewModelModule;
import com.evsara.golfapp.presentation.ui.spin.SpinViewModelModule;
import com.evsara.golfapp.presentation.ui.vellevex.checkout.MidaZoCheckoutModule;
import com.evsara.golfapp.presentation.ui.vellevex.dailydeals.DailyDealsModule;
import com.evsara.golfapp.presentation.ui.vellevex.details.MidaZoDetailsViewModelModule;
import com.evsara.golfapp.presentation.ui.vellevex.promocodes.ReservationPromoCodesViewModelModule;
import com.evsara.golfapp.presentation.ui.scoring.course.SelectCourseViewModelFactory;
import com.evsara.golfapp.presentation.ui.scoring.end.EndRoundViewModelFactory;
import com.evsara.golfapp.presentation.ui.scoring.enterscore.EnterScoreViewModelFactory;
import com.evsara.golfapp.presentation.ui.scoring.list.ScoreListViewModel_Factory;
import com.evsara.golfapp.presentation.ui.scoring.post.PostScoreViewModel;
import com.evsara.golfapp.presentation.ui.scoring.post.PostScoreViewModel_Factory;
import com.evsara.golfapp.presentation.ui.scoring.round.RoundViewModel;
import com.evsara.golfapp.presentation.ui.scoring.round.RoundViewModel_Factory;
import com.evsara.golfapp.presentation.ui.scoring.selector.ScoringSelectorViewModel_Factory;
import com.evsara.golfapp.presentation.ui.scoring.start.StartScoringViewModelFactory;
import com.evsara.golfapp.presentation.ui.scoring.drivingrange.DrivingRangeViewModelFactory;
import com.evsara.golfapp.presentation.ui.scoring.location.LocationSettingsViewModel_Factory;
import com.evsara.shared.presentation.ui.common.providers.CommonProvider;
import com.evsara.shared.presentation.ui.common.providers.LocationServiceFactory;
import com.evsara.shared.presentation.ui.scoring.common.holders.ScoreEventHolder;
import com.evsara.shared.presentation.usecase.common.FormatTitleDateUseCase;
import com.evsara.shared.presentation.usecase.common.GetPointsUseCase;
import com.evsara.golfapp.presentation.ui.rewards.list.RewardListViewModel;
import com.evsara.golfapp.presentation.ui.yards.redeem.RedeemItemViewModel;
import com.evsara.shared.presentation.usecase.yards.YardsCompositeUseCaseFactory;
import com.evsara.shared.presentation.usecase.yards.YardsProviderUseCaseFactory;
import com.evsara.shared.presentation.usecase.yards.YardsProvidersUseCaseFactory;
import com.evsara.shared.presentation.usecase.gps.ComputeGpsDistanceUseCase;
import com.evsara.shared.presentation.usecase.scoring.AccountUseCaseFactory;
import com.evsara.shared.presentation.usecase.scoring.GetCompletedHolesOptionsUseCase;
import com.evsara.shared.presentation.usecase.scoring.GetRoundFinalParUseCase;
import com.evsara.shared.presentation.usecase.scoring.GetRoundSummaryUseCase;
import com.evsara.shared.presentation.usecase.scoring.ScoringUseCaseFactory;
import com.evsara.shared.presentation.usecase.scoring.ProvidersUseCaseFactory;
import com.evsara.shared.presentation.usecase.scoring.ScoreClassifier;
import com.evsara.shared.presentation.usecase.scoring.ScoreDeltaFormatter;
import com.evsara.shared.presentation.usecase.scoring.ScoringRepositoryUseCaseFactory;
import com.evsara.shared.repository.feed.FeedRepository;
import com.evsara.shared.repository.feed.FeedRepositoryFactory;
import courserating.CourseRatingUseCase;

/**
 * The app's dependency graph, laid out as Hilt lays out the components that app/di/hiltmeta
 * registers: the singleton component (application), the activity-retained component, the activity
 * component (AppActivity) and the view model component (the @HiltViewModel classes). Scoped
 * bindings are kept in their component; the others are made anew on each request.
 */
public final class DaggerAppComponent {

    /**
     * Private, so the graph can only be reached through builder(). The outer class holds no state
     * of its own, only the nested component types and the scoped() helper.
     */
    private DaggerAppComponent() {
    }

    /**
     * Returns a fresh Builder on each call. Builders share nothing, so two builds give two
     * independent SingletonC graphs, each with its own singletons.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the one input the singleton graph needs: the ApplicationContextModule that yields
     * the application Context. build() refuses to run without it.
     */
    public static final class Builder {
        /**
         * Stays null until applicationContextModule(...) is called. build() checks this field
         * before it makes the component.
         */
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        /**
         * Preconditions.checkNotNull throws a NullPointerException at once on null, so a missing
         * module is caught here rather than deep inside some provider later. Calling the setter
         * twice keeps the last module.
         */
        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        /**
         * checkBuilderRequirement throws an IllegalStateException naming ApplicationContextModule
         * when the setter was never called. Otherwise the module goes straight to SingletonC,
         * whose constructor reads the Context from it once. No provider runs during build(), so
         * building is cheap, and each dependency is made later, on first use.
         */
        public SingletonC build() {
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new SingletonC(applicationContextModule);
        }
    }

    /**
     * Wraps a provider in Dagger's DoubleCheck. It runs the delegate under a lock until the
     * delegate first returns, then hands back that cached result on every later get; if the
     * delegate throws, nothing is cached and the next get tries again. Example: when two view
     * models each call accountRepository.get(), AccountRepositoryImplementation is constructed
     * once and both receive that same object.
     */
    private static <T> Provider<T> scoped(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    /**
     * The application's singletons.
     */
    public static final class SingletonC implements SingletonComponent, GeneratedComponent, GeneratedInjector,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
        // Set in the constructor, where the application context is known
        final Context context;
        /**
         * The AppModule method references just below are bound to this instance, so it has to be
         * assigned before them. Java runs field initializers from top to bottom, and this line
         * comes ahead of their first use.
         */
        final AppModule appModule = new AppModule();

        // AppModule
        final Provider<AppLifecycleObserver> appLifecycleObserver = scoped(appModule::provideLifecycleObserver);
        /**
         * Shared date helper. Because it is scoped, every cache, mapper, use case and view model
         * below that takes DateTimeUtils receives this one instance.
         */
        final Provider<DateTimeUtils> dateTimeUtils = scoped(appModule::provideUtils);
        /**
         * One DispatcherProvider for the whole graph. Repositories, the chat wrapper, the config
         * source and the reminder repository all receive it, so replacing it here changes the
         * dispatchers all of them get.
         */
        final Provider<DispatcherProvider> dispatcherProvider = scoped(appModule::provideDispatcherProvider);
        /**
         * Comes from AppModule.provideUtilsHelper. The main, welcome, sign-in, sign-on,
         * create-account and email view models share this instance.
         */
        final Provider<TextNormalizer> textNormalizer = scoped(appModule::provideUtilsHelper);
        /**
         * One Moshi instance backs both the JSON serializer and the HTTP layer, since
         * networkServiceFactory and creditCardTokenApi also call moshi.get().
         */
        final Provider<Moshi> moshi = scoped(appModule::provideMoshi);
        /**
         * Depends on moshi, so the first jsonSerializer.get() also creates Moshi if nothing has
         * created it yet. Later gets return the cached serializer without touching moshi again.
         */
        final Provider<JsonSerializer> jsonSerializer = scoped(() -> appModule.provideJsonParser(moshi.get()));

        // Analytics and the app's state
        Provider<Analytics> analytics;
        /**
         * Scoped, so injectBase gives every view model this graph makes the same AppStateHandler.
         * Whatever one screen sets there is visible to all the others.
         */
        final Provider<AppStateHandler> appStateHandler = scoped(AppStateHandler::new);
        /**
         * Has no initializer because it needs the Context, which exists only once the constructor
         * runs. The field-initializer lambdas that use it read it only when they are invoked, and
         * by then the constructor has assigned it.
         */
        Provider<ResourceProvider> resourceProvider;
        /**
         * Assigned in the constructor for the same reason. It reaches every API client through
         * networkServiceFactory, and it is also passed directly to the app and splash view models.
         */
        Provider<ConnectionMonitor> connectionMonitor;
        /**
         * DeepLinkHandlerFactory builds this handler from the JSON serializer. The welcome,
         * sign-on, splash, main, app and confirm-email view models all share one instance.
         */
        final Provider<BranchLinkHandler> branchLinkHandler = scoped(() -> DeepLinkHandlerFactory.provideHandler(jsonSerializer.get()));

        // Storage
        Provider<SessionStore> sessionStore;
        /**
         * Read by appPreferences and by giveawayRepository, so both share the one
         * SessionDataStoreImpl that the constructor sets up.
         */
        Provider<SessionDataStore> sessionDataStore;
        /**
         * Among the providers shown here, only onboardingRepository reads it.
         */
        Provider<OnboardingStore> onboardingStore;
        /**
         * Only appConfigRepository reads it.
         */
        Provider<ConfigDataStore> configDataStore;
        /**
         * Joins the two session stores into AppPreferences through SessionRepositoryFactory. The
         * lambda names fields that the constructor sets later; this works because the lambda
         * captures this and reads them only at its first get. networkServiceFactory calls
         * appPreferences.get() on every call, so every API client receives the same
         * AppPreferences.
         */
        final Provider<AppPreferences> appPreferences = scoped(() -> SessionRepositoryFactory.newInstance(sessionStore.get(), sessionDataStore.get()));
        /**
         * A plain module object. Each DAO provider calls one of its methods, or passes it to a
         * static DAO factory, always together with database.get().
         */
        final DatabaseModule databaseModule = new DatabaseModule();
        /**
         * Scoped in the constructor, so every DAO below comes from one Quick18Database built with
         * the application Context.
         */
        Provider<Quick18Database> database;
        /**
         * Not wrapped in scoped(), so each get calls the factory again against the same scoped
         * database. Whether that yields the same DAO object is up to the factory; nothing here
         * depends on DAOs being the same object.
         */
        final Provider<CustomerDao> customerDao = () -> CustomerDaoFactory.provideCustomerDao(databaseModule, database.get());
        final Provider<FacilityDao> facilityDao = () -> FacilityDaoFactory.provideFacilityDao(databaseModule, database.get());
        final Provider<BuddyDao> buddyDao = () -> BuddyDaoFactory.provideBuddyDao(databaseModule, database.get());
        /**
         * BuddyGroupDao is obtained through BuddyRequestDaoFactory.provideBuddyRequestDao.
         * buddyRepository and its buddy-requests resource are its users.
         */
        final Provider<BuddyGroupDao> buddyGroupDao = () -> BuddyRequestDaoFactory.provideBuddyRequestDao(databaseModule, database.get());
        /**
         * BuddyInviteDao is obtained through PayeeDaoFactory.providePayeeDao. It goes to the
         * payees resource, to buddyRepository and to databaseHandler.
         */
        final Provider<BuddyInviteDao> buddyInviteDao = () -> PayeeDaoFactory.providePayeeDao(databaseModule, database.get());
        final Provider<CustomerProfileDao> customerProfileDao = () -> CustomerProfileDaoFactory.provideCustomerProfileDao(databaseModule, database.get());
        /**
         * HoleDao comes from provideScoringDao, and scoringRepository is its only user.
         */
        final Provider<HoleDao> holeDao = () -> ScoringDaoFactory.provideScoringDao(databaseModule, database.get());
        final Provider<NotificationDao> notificationDao = () -> NotificationDaoFactory.provideNotificationDao(databaseModule, database.get());
        final Provider<BookingDao> bookingDao = () -> BookingsDaoFactory.provideBookingsDao(databaseModule, database.get());
        final Provider<BookingDetailsDao> bookingDetailsDao = () -> BookingDetailsDaoFactory.provideBookingDetailsDao(databaseModule, database.get());
        final Provider<BrasaVioDao> brasaVioDao = () -> BrasaVioBalanceDaoFactory.provideBrasaVioBalanceDao(databaseModule, database.get());
        final Provider<BrasaVioAccountDao> brasaVioAccountDao = () -> BrasaVioTransactionDaoFactory.provideBrasaVioTransactionDao(databaseModule, database.get());
        /**
         * From here on, the DAOs come from DatabaseModule instance methods instead of static
         * factories. They are unscoped in the same way as the ones above.
         */
        final Provider<RoundDao> roundDao = () -> databaseModule.provideScoreCardDao(database.get());
        final Provider<RoundTypeDao> roundTypeDao = () -> databaseModule.provideScoreHoleDao(database.get());
        final Provider<TeeBoxDao> teeBoxDao = () -> databaseModule.provideScoreSummaryDao(database.get());
        final Provider<YardsOrderDao> yardsOrderDao = () -> databaseModule.provideYardsDistanceDao(database.get());
        final Provider<YardsHazardDao> yardsHazardDao = () -> databaseModule.provideYardsHazardDao(database.get());
        final Provider<YardEventsStorage> yardEventsStorage = () -> databaseModule.provideYardsDao(database.get());
        final Provider<YardsStoreStorage> yardsStoreStorage = () -> databaseModule.provideYardsTeeDao(database.get());
        final Provider<PaymentStorage> paymentStorage = () -> databaseModule.providePaymentDao(database.get());
        /**
         * databaseHandler, reservationRepository and midaZoService each call get() on this
         * provider. Each therefore receives its own get() result, all drawn from the same scoped
         * database.
         */
        final Provider<ReservationStorage> reservationStorage = () -> databaseModule.provideReservationHistoryDao(database.get());
        /**
         * Scoped. Its first get creates the database and gets each DAO it lists, then keeps the
         * handler for the life of the graph. Among the shown providers, accountRepository is its
         * only user.
         */
        final Provider<DatabaseHandler> databaseHandler = scoped(() -> DatabaseDaosFactory.newInstance(database.get(), customerDao.get(), bookingDao.get(),
                reservationStorage.get(), bookingDetailsDao.get(), buddyDao.get(), buddyDao.get(), buddyInviteDao.get(), brasaVioAccountDao.get(),
                brasaVioDao.get(), roundDao.get(), paymentStorage.get(), notificationDao.get(), customerProfileDao.get(), yardsOrderDao.get(),
                yardEventsStorage.get()));

        // Network
        final Provider<NetworkServiceAnalyticsUtils> networkServiceAnalyticsUtils = scoped(() -> new NetworkServiceAnalyticsUtils(analytics.get(), appLifecycleObserver.get()));
        /**
         * One module instance is passed to every ServiceXFactory call, together with a
         * NetworkServiceFactory.
         */
        final NetworkServiceModule networkServiceModule = new NetworkServiceModule();
        /**
         * Unscoped: every get creates new OkHttpClient and Retrofit builders and a new logging
         * interceptor, wired to the shared preferences, Moshi, connection monitor and network
         * analytics utilities. Each scoped API client below calls it once, at its first get, so
         * each client ends up with a factory of its own. Example: the first customerService.get()
         * and the first accountService.get() together create two separate factories.
         */
        final Provider<NetworkServiceFactory> networkServiceFactory = () -> ApiClientFactory.provideApiClient(new OkHttpClient.Builder(),
                new Retrofit.Builder(), new HttpLoggingInterceptor(), appPreferences.get(), moshi.get(), connectionMonitor.get(),
                networkServiceAnalyticsUtils.get());
        /**
         * The customer API client. It is scoped, so customerResource, accountRepository,
         * onboardingRepository and the payment resources all use one instance.
         */
        final Provider<CustomerService> customerService = scoped(() -> ServiceCFactory.provideServiceC(networkServiceModule, networkServiceFactory.get()));
        /**
         * Among the shown providers, accountRepository is the only user of this client.
         */
        final Provider<AccountService> accountService = scoped(() -> ServiceAFactory.provideServiceA(networkServiceModule, networkServiceFactory.get()));
        /**
         * Used only through facilityResource, which pairs it with the facility cache and the
         * facility DAO.
         */
        final Provider<FacilityService> facilityService = scoped(() -> ServiceDFactory.provideServiceD(networkServiceModule, networkServiceFactory.get()));

        // Caches
        final RepositoryCacheModule repositoryCacheModule = new RepositoryCacheModule();
        /**
         * HostEntityContextProviderImplementation serves as the app-wide FacilityRepository. Many
         * caches and repositories take it, and facilityRepository2 wraps it together with
         * facilityResource, so both facility types rest on the same underlying object.
         */
        final Provider<FacilityRepository> facilityRepository = scoped(() -> new HostEntityContextProviderImplementation(facilityDao.get(), jsonSerializer.get(), dispatcherProvider.get()));
        /**
         * Customer info cache. customerResource and the payment resources inside paymentRepository
         * receive the same cache object.
         */
        final Provider<CacheDataSource<CustomerInfoDto>> customerInfoCache = scoped(() -> CustomerInfoCacheFactory.provideCustomerInfoCache(repositoryCacheModule, dateTimeUtils.get()));
        final Provider<CacheDataSource<List<CacheableItemDto>>> linkedFacilitiesCache = scoped(() -> ItemListCacheFactory.provideItemListCache(repositoryCacheModule, dateTimeUtils.get()));
        /**
         * Built directly with CacheDuration.MEDIUM rather than through a RepositoryCacheModule
         * factory. facilityResource is its only user.
         */
        final Provider<CacheDataSource<FacilityDto>> facilityCache = scoped(() -> new CacheDataSource<>(dateTimeUtils.get(), CacheDuration.MEDIUM));
        /**
         * Unlike the plain CacheDataSource caches above, the FacilityCacheDataSource caches also
         * take facilityRepository. memberProgramsCache and rewardsCache both go to
         * accountRepository.
         */
        final Provider<FacilityCacheDataSource<MemberProgramsDto>> memberProgramsCache = scoped(() -> MemberProgramsCacheFactory.provideMemberProgramsCache(repositoryCacheModule, facilityRepository.get(), dateTimeUtils.get()));
        final Provider<FacilityCacheDataSource<List<BookingReward>>> rewardsCache = scoped(() -> FacilityItemListCacheFactory.provideFacilityItemListCache(repositoryCacheModule, facilityRepository.get(), dateTimeUtils.get()));

        // Repositories
        final Provider<CustomerResource> customerResource = scoped(() -> AccountResourcesFactory.newInstance(customerService.get(), customerInfoCache.get(), customerDao.get(), jsonSerializer.get()));
        /**
         * Combines the facility API client, the facility cache, the facility DAO and the
         * serializer. facilityRepository2 is its only consumer.
         */
        final Provider<FacilityResource> facilityResource = scoped(() -> new FacilityResource(facilityService.get(), facilityCache.get(), facilityDao.get(), jsonSerializer.get()));
        /**
         * Assigned in the constructor as an AlarmNotificationScheduler. accountRepository,
         * yardsReminderProvider and reminderRepository all share it.
         */
        Provider<NotificationScheduler> notificationScheduler;
        /**
         * Scoped, with fourteen dependencies. Its first get pulls in the customer and account API
         * clients, the customer DAO and resource, preferences, the database handler, the facility
         * repository, three caches, the notification scheduler, dates, JSON and dispatchers. Many
         * view models take this repository, so whichever screen asks for it first pays that whole
         * setup cost.
         */
        final Provider<AccountRepository> accountRepository = scoped(() -> new AccountRepositoryImplementation(
                customerService.get(), accountService.get(), customerDao.get(), customerResource.get(),
                appPreferences.get(), databaseHandler.get(), facilityRepository.get(), rewardsCache.get(),
                memberProgramsCache.get(), linkedFacilitiesCache.get(), notificationScheduler.get(), dateTimeUtils.get(),
                jsonSerializer.get(), dispatcherProvider.get()));
        /**
         * Assigned in the constructor, and onboardingRepository is its only user. It shares
         * notificationScheduler with the account and reminder repositories.
         */
        Provider<YardsReminderProvider> yardsReminderProvider;
        /**
         * Reads analytics and yardsReminderProvider, which the constructor assigns, only at its
         * first get. At that point the customer API client is also created if nothing has created
         * it yet.
         */
        final Provider<OnboardingRepository> onboardingRepository = scoped(() -> new OnboardingRepositoryImplementation(
                customerService.get(), sessionStore.get(), onboardingStore.get(), analytics.get(),
                yardsReminderProvider.get(), dispatcherProvider.get()));
        /**
         * Wraps facilityResource and the plain facilityRepository. Many screens that need facility
         * data receive this wrapper rather than facilityRepository itself.
         */
        final Provider<FacilityRepository2> facilityRepository2 = scoped(() -> new FacilityRepository2Implementation(facilityResource.get(), facilityRepository.get(), dispatcherProvider.get()));
        /**
         * Set in the constructor with the application Context. Besides appConfigRepository, the
         * payment-code and scan view models receive it directly.
         */
        Provider<PermissionService> permissionService;
        /**
         * Set in the constructor. appConfigRepository, the app view model's analytics helper and
         * the spin view model all share it.
         */
        Provider<NotificationSettings> notificationSettings;
        /**
         * Scoped config repository built from the config store, the session store, permissions,
         * notification settings, analytics and dispatchers. Screens from the main view model
         * through to scoring read it.
         */
        final Provider<AppConfigRepository> appConfigRepository = scoped(() -> new AppConfigRepositoryImplementation(
                configDataStore.get(), sessionStore.get(), permissionService.get(), notificationSettings.get(),
                analytics.get(), dispatcherProvider.get()));
        /**
         * Set in the constructor. The same ChatClientProvider goes to GolfApplication, to the chat
         * view models and to every ConnectChatUserUseCase made below.
         */
        Provider<ChatClientProvider> chatClientProvider;

        // The main screen (MainViewModel): formatting, the bottom bar, yards rewards and scoring
        final Provider<NumberFormatter> numberFormatter = scoped(appModule::provideSystemClock);
        /**
         * Shared by MainViewModel and ProfileViewModel, so both work on the same handler.
         */
        final Provider<BottomTabHandler> bottomTabHandler = scoped(BottomTabHandler::new);
        /**
         * The yards API client. The rewards processor, yardsRepository and its resources all share
         * it.
         */
        final Provider<YardsApi> yardsApi = scoped(() -> ServicePFactory.provideServiceP(networkServiceModule, networkServiceFactory.get()));
        /**
         * Shared between yardRewardsProcessor and the store item resource inside yardsRepository,
         * so both hold the same cache object.
         */
        final Provider<CacheDataSource<YardsStoreDto>> yardsStoreCache = scoped(() -> YardsStoreCacheFactory.provideYardsStoreCache(repositoryCacheModule, dateTimeUtils.get()));
        /**
         * Likewise shared between yardRewardsProcessor and the events resource inside
         * yardsRepository.
         */
        final Provider<CacheDataSource<YardEventsDto>> yardEventsCache = scoped(() -> YardEventsCacheFactory.provideYardEventsCache(repositoryCacheModule, dateTimeUtils.get()));
        /**
         * Typed as UserRepository but built as YardsBalanceProcessorImplementation over the
         * customer DAO. The rewards processor and yardsRepository share it.
         */
        final Provider<UserRepository> yardsBalanceProcessor = scoped(() -> new YardsBalanceProcessorImplementation(customerDao.get()));
        /**
         * One rewards processor for the whole app: the scoring, reservation, buddy, feed and yards
         * repositories each receive this same instance. Creating any of those repositories
         * therefore also creates this processor, along with its yards API client and its two
         * caches.
         */
        final Provider<rewards.RewardsProcessor> yardRewardsProcessor = scoped(() -> new YardRewardsProcessorImplementation(
                facilityDao.get(), yardsApi.get(), yardsStoreCache.get(), yardEventsCache.get(),
                yardsBalanceProcessor.get(), dateTimeUtils.get(), analytics.get(), dispatcherProvider.get(), jsonSerializer.get()));
        /**
         * Builds app.scoring.ScoringRepository around the ServiceN client and exposes it as
         * scoringapi.ScoringRules. The scoring repository and its data sources all receive this
         * one object.
         */
        final Provider<scoringapi.ScoringRules> scoringService = scoped(() -> new app.scoring.ScoringRepository(ServiceNFactory.provideServiceN(networkServiceModule, networkServiceFactory.get())));
        /**
         * Customer rounds cache. Only the scoring resource inside scoringRepository uses it.
         */
        final Provider<FacilityCacheDataSource<CustomerRoundsDto>> customerRoundsCache = scoped(() -> CustomerRoundsCacheFactory.provideCustomerRoundsCache(repositoryCacheModule, facilityRepository.get(), dateTimeUtils.get()));
        final Provider<ScoringRepository> scoringRepository = scoped(() -> {
            // Assembles the scoring repository in a single call. The tee-box, hole and round-type
            // data sources and the scoring resource are created inline, and only this repository
            // holds them; every other argument comes from a shared provider. Example: the first
            // get creates scoringService once and reuses it in all five places it appears.
            return ScoringRepositoryFactory.newInstance(teeBoxDao.get(), TeeBoxesDataSourceFactory.newInstance(scoringService.get(), dateTimeUtils.get()),
                    scoringService.get(), com.evsara.shared.repository.scoring.resource.ScoringRepositoryFactory.newInstance(roundDao.get(), teeBoxDao.get(), scoringService.get(), customerRoundsCache.get(),
                    facilityRepository.get(), dateTimeUtils.get(), jsonSerializer.get()),
                    roundDao.get(), holeDao.get(), HolesDataSourceFactory.newInstance(scoringService.get(), dateTimeUtils.get()), roundTypeDao.get(),
                    RoundTypesDataSourceFactory.newInstance(scoringService.get(), dateTimeUtils.get()), yardRewardsProcessor.get(),
                    facilityRepository.get(), dateTimeUtils.get(), jsonSerializer.get(), dispatcherProvider.get());
        });
        /**
         * Wraps two API clients, ServiceI and ServiceH, each made from its own
         * networkServiceFactory call. The first get of this gateway therefore builds two network
         * factories.
         */
        final Provider<GolfCashGateway> golfCashGateway = scoped(() -> new app.brasavio.BrasaVioRepository(
                ServiceIFactory.provideServiceI(networkServiceModule, networkServiceFactory.get()), ServiceHFactory.provideServiceH(networkServiceModule, networkServiceFactory.get())));
        /**
         * Wallet balance cache, read only by brasaVioRepository.
         */
        final Provider<FacilityCacheDataSource<BrasaVioBalanceDto>> brasaVioBalanceCache = scoped(() -> BrasaVioBalanceCacheFactory.provideBrasaVioBalanceCache(repositoryCacheModule, facilityRepository.get(), dateTimeUtils.get()));
        /**
         * Names brasaVioReloadOrderHolder through this. because that field is declared further
         * down. A bare name would be an illegal forward reference inside a field initializer, even
         * inside a lambda body. The qualified form compiles, and the lambda runs only after every
         * field has been set.
         */
        final Provider<BrasaVioRepository> brasaVioRepository = scoped(() -> new BrasaVioRepositoryImplementation(
                golfCashGateway.get(), brasaVioBalanceCache.get(), dateTimeUtils.get(), dispatcherProvider.get(), this.brasaVioReloadOrderHolder.get(),
                facilityRepository.get()));
        // Yards: the store, orders, history and ways to earn, each cached and stored in its table
        final Provider<YardsRepository> yardsRepository = scoped(() -> {
            // Created once for each repository build and passed to both the orders resource and
            // the repository. Those two therefore share one store-history cache.
            CacheDataSource<YardsStoreHistoryDto> storeHistoryCache = YardsStoreHistoryCacheFactory.provideYardsStoreHistoryCache(repositoryCacheModule, dateTimeUtils.get());
            // Each resource pairs a storage, a cache and the yards API. The weekly-streak, SolbeZo
            // and shop-item-detail caches are created inline, while the store and events caches
            // are the scoped ones that the rewards processor also holds.
            // paymentProcessorDataProvider is reached through this. for the same forward-reference
            // reason as in brasaVioRepository.
            return new YardsRepositoryImplementation(
                    new YardEventsResource(yardEventsStorage.get(), yardEventsCache.get(), yardsApi.get()),
                    YardsWeeklyStreakCacheFactory.provideYardsWeeklyStreakCache(repositoryCacheModule, dateTimeUtils.get()),
                    new YardsStoreItemResource(yardsStoreStorage.get(), yardsStoreCache.get(), yardsApi.get()),
                    new SolbeZoItemResource(yardsHazardDao.get(), SolbeZoCacheFactory.provideSolbeZoCache(repositoryCacheModule, dateTimeUtils.get()),
                            yardsApi.get(), facilityRepository.get(), dateTimeUtils.get()),
                    new YardsOrdersResource(yardsOrderDao.get(), facilityRepository.get(), storeHistoryCache, yardsApi.get(), dateTimeUtils.get()),
                    yardsOrderDao.get(), storeHistoryCache, yardsApi.get(), yardRewardsProcessor.get(), yardsBalanceProcessor.get(),
                    facilityRepository.get(), YardShopItemDetailsCacheFactory.provideYardShopItemDetailsCache(repositoryCacheModule, dateTimeUtils.get()),
                    this.paymentProcessorDataProvider.get(), dateTimeUtils.get(), dispatcherProvider.get());
        });

        // Home, facility, deals, checkout and bookings
        final Provider<ReservationService> reservationService = scoped(() -> new ReservationRepositoryImpl(ServiceMFactory.provideServiceM(networkServiceModule, networkServiceFactory.get())));
        final Provider<ReservationRepository> reservationRepository = scoped(() -> {
            // The bookings cache and the booking resource are created inline, and only this
            // repository owns them. The reservation service, storage and DAOs are shared. The
            // reservation service is passed three times, but because it is scoped it is one
            // object.
            return ReservationRepositoryFactory.newInstance(reservationService.get(), reservationStorage.get(), bookingDetailsDao.get(),
                    facilityRepository.get(), bookingDao.get(),
                    BookingRepositoryFactory.newInstance(BookingsCacheFactory.provideBookingsCache(repositoryCacheModule, dateTimeUtils.get()),
                            reservationService.get(), bookingDao.get(), facilityRepository.get(), dateTimeUtils.get()),
                    ReservationCacheFactory.newInstance(reservationService.get(), dateTimeUtils.get()), yardRewardsProcessor.get(),
                    jsonSerializer.get(), dateTimeUtils.get(), dispatcherProvider.get());
        });
        /**
         * One analytics holder for the deals flow. The checkout, details, add-ons, promo-codes and
         * reservation-rewards view models all receive it, so whatever one screen stores there is
         * visible to the next.
         */
        final Provider<AnalyticsDataHolder> midaZoAnalyticsDataHolder = scoped(AnalyticsDataHolder::new);
        /**
         * The MidaZo API client. The three MidaZo caches and midaZoService share it.
         */
        final Provider<MidaZoApi> midaZoApi = scoped(() -> ServiceJFactory.provideServiceJ(networkServiceModule, networkServiceFactory.get()));
        final Provider<MidaZoService> midaZoService = scoped(() -> {
            // Builds three caches over the shared API client, then the service.
            // PaymentUtilsFactory.newInstance is called here again instead of going through
            // paymentProcessorDataProvider, so this service receives whatever that separate call
            // returns.
            return MidaZoRepositoryFactory.newInstance(MidaZoDetailsCacheFactory.newInstance(midaZoApi.get(), dateTimeUtils.get()),
                    MidaZoCacheFactory.newInstance(midaZoApi.get(), dateTimeUtils.get()),
                    MidaZoSlotCacheFactory.newInstance(midaZoApi.get(), dateTimeUtils.get()), midaZoApi.get(), facilityRepository.get(),
                    reservationStorage.get(), paymentStorage.get(), PaymentUtilsFactory.newInstance(customerDao.get(), jsonSerializer.get()),
                    dateTimeUtils.get(), jsonSerializer.get(), dispatcherProvider.get());
        });
        // Wallet and payment cards
        final Provider<BrasaVioHolder> brasaVioHolder = scoped(BrasaVioHolder::new);
        /**
         * Scoped payment processor data. yardsRepository, giveawayRepository, paymentRepository
         * and brasaVioReloadOrderHolder all receive this instance.
         */
        final Provider<PaymentProcessorDataProvider> paymentProcessorDataProvider = scoped(() -> PaymentUtilsFactory.newInstance(customerDao.get(), jsonSerializer.get()));
        /**
         * Built from the shared payment processor data. brasaVioRepository and paymentRepository
         * both hold this same reload-order holder.
         */
        final Provider<BrasaVioReloadOrderHolder> brasaVioReloadOrderHolder = scoped(() -> BrasaVioReloadFactory.newInstance(paymentProcessorDataProvider.get()));
        /**
         * Unscoped. Each get creates a new network factory and passes its Retrofit builder, OkHttp
         * builder and logging interceptor to PaymentTokenServiceFactory along with the shared
         * Moshi. The token client is therefore built separately from paymentApi's client.
         */
        final Provider<CreditCardTokenApi> creditCardTokenApi = () -> {
            NetworkServiceFactory factory = networkServiceFactory.get();
            return PaymentTokenServiceFactory.provideApi(factory.getRetrofitBuilder(), factory.getOkHttpClientBuilder(),
                    factory.getLoggingInterceptor(), moshi.get());
        };
        /**
         * The payment API client. Unlike the token API, it is scoped.
         */
        final Provider<PaymentApi> paymentApi = scoped(() -> ServiceLFactory.provideServiceL(networkServiceModule, networkServiceFactory.get()));
        /**
         * Unscoped, so each view model that asks gets a new repository and a new PaymentResources,
         * while the API, storage, reload holder and processor data inside are shared. Example:
         * opening AddCardViewModel and then PaymentMethodsViewModel gives two repositories, each
         * with its own creditCardTokenApi and its own network factory.
         */
        final Provider<PaymentRepository> paymentRepository = () -> PaymentRepositoryFactory.newInstance(
                PaymentResourcesFactory.newInstance(paymentStorage.get(), customerInfoCache.get(), customerService.get()),
                paymentApi.get(), paymentStorage.get(), creditCardTokenApi.get(), brasaVioReloadOrderHolder.get(),
                paymentProcessorDataProvider.get(), dispatcherProvider.get());
        /**
         * Set in the constructor. ReloadBrasaVioViewModel reads it directly, and commonProvider
         * wraps it.
         */
        Provider<LocationProvider> locationProvider;
        // Buddies, chat, notifications and deep links
        final Provider<BuddyApi> buddyApi = scoped(() -> ServiceBFactory.provideServiceB(networkServiceModule, networkServiceFactory.get()));
        /**
         * Buddy analytics data, shared widely. Besides the buddy screens, the notifications,
         * who-to-pay, feed and customer-profile view models all receive this same holder.
         */
        final Provider<BuddiesAnalyticsDataHolder> buddiesAnalyticsDataHolder = scoped(BuddiesAnalyticsDataHolder::new);
        final Provider<BuddyRepository> buddyRepository = scoped(() -> {
            // Builds three resources inline, each with its own cache created here: buddies, payees
            // and buddy requests. The payees cache is a FacilityCacheDataSource, so unlike the
            // other two it also takes facilityRepository.
            return BuddyRepositoryFactory.newInstance(buddyApi.get(), buddyDao.get(),
                    BuddiesResourceFactory.newInstance(BuddiesCacheFactory.provideBuddiesCache(repositoryCacheModule, dateTimeUtils.get()), buddyApi.get(), buddyDao.get()),
                    buddyGroupDao.get(),
                    PayeesResourceFactory.newInstance(PayeesCacheFactory.providePayeesCache(repositoryCacheModule, facilityRepository.get(), dateTimeUtils.get()), buddyApi.get(), buddyInviteDao.get()),
                    buddyInviteDao.get(),
                    BuddyRequestsResourceFactory.newInstance(BuddyRequestsCacheFactory.provideBuddyRequestsCache(repositoryCacheModule, dateTimeUtils.get()), buddyApi.get(), buddyGroupDao.get()),
                    customerProfileDao.get(), yardRewardsProcessor.get(), dateTimeUtils.get(), dispatcherProvider.get());
        });
        /**
         * Notifications API client, shared by the notifications resource and the repository.
         */
        final Provider<NotificationsApi> notificationsApi = scoped(() -> ServiceKFactory.provideServiceK(networkServiceModule, networkServiceFactory.get()));
        /**
         * Notifications cache. It is keyed per facility through facilityRepository, and only the
         * notifications resource reads it.
         */
        final Provider<FacilityCacheDataSource<NotificationsDto>> notificationsCache = scoped(() -> NotificationsCacheFactory.provideNotificationsCache(repositoryCacheModule, facilityRepository.get(), dateTimeUtils.get()));
        /**
         * The notifications resource is created inline. The API client and DAO it uses are the
         * same ones passed to the repository alongside it.
         */
        final Provider<NotificationsRepository> notificationsRepository = scoped(() -> NotificationsRepositoryFactory.newInstance(
                NotificationsResourceFactory.newInstance(notificationDao.get(), notificationsCache.get(), notificationsApi.get(), dateTimeUtils.get()),
                notificationsApi.get(), notificationDao.get(), dispatcherProvider.get()));
        // The channel whose members are being added, shared by the chat details and add-member screens (ActivityRetainedScoped)
        final Provider<AddChatMemberState> addChatMemberState = scoped(AddMemberUtilsFactory::newInstance);
        // Feed and giveaways
        final Provider<GiveawayService> giveawayService = scoped(() -> new GiveawayApiClient(ServiceGFactory.provideServiceG(networkServiceModule, networkServiceFactory.get())));
        /**
         * Five caches are built inline, each over the same scoped giveaway service. The repository
         * also reads the session data store, so it shares that store with appPreferences.
         */
        final Provider<GiveawayRepository> giveawayRepository = scoped(() -> GiveawayRepositoryFactory.newInstance(giveawayService.get(),
                new GiveawayCountCache(giveawayService.get(), dateTimeUtils.get()),
                new ActiveGiveawaysCache(giveawayService.get(), dateTimeUtils.get()),
                new EndedGiveawaysCache(giveawayService.get(), dateTimeUtils.get()),
                new GiveawayDetailsCache(giveawayService.get(), dateTimeUtils.get()),
                new GiveawayEntryOptionsCache(giveawayService.get(), dateTimeUtils.get()),
                paymentProcessorDataProvider.get(),
                sessionDataStore.get(), dateTimeUtils.get(), dispatcherProvider.get()));
        /**
         * Written fully qualified because the deals flow already imports a class named
         * AnalyticsDataHolder. The giveaway details, entries and checkout view models share this
         * one.
         */
        final Provider<com.evsara.shared.presentation.ui.giveaway.common.utils.AnalyticsDataHolder> giveawayAnalyticsDataHolder =
                scoped(com.evsara.shared.presentation.ui.giveaway.common.utils.AnalyticsDataHolder::new);
        /**
         * Shared by DeliveryAddressViewModel and GiveawayCheckoutViewModel, so both screens work
         * on one AddressHolder.
         */
        final Provider<AddressHolder> addressHolder = scoped(AddressHolder::new);
        /**
         * The feed API client, ServiceF, is created inline, and only this repository holds it.
         */
        final Provider<FeedRepository> feedRepository = scoped(() -> FeedRepositoryFactory.newInstance(
                ServiceFFactory.provideServiceF(networkServiceModule, networkServiceFactory.get()), dateTimeUtils.get(), facilityRepository.get(),
                yardRewardsProcessor.get(), dispatcherProvider.get()));
        // The feed's paged lists, kept for the activity (ActivityRetainedScoped): the app has one activity
        final Provider<DefaultFeedPagedResource> defaultFeedPagedResource = scoped(() -> FeedResourceFactory.newInstance(feedRepository.get()));
        /**
         * A separate paged resource for feeds opened with arguments. The customer-profile,
         * course-profile and comments screens use it, while the main feed and new-post screens use
         * defaultFeedPagedResource.
         */
        final Provider<ArgsFeedPagedResource> argsFeedPagedResource = scoped(() -> FeedPagerFactory.newInstance(feedRepository.get()));
        /**
         * One update channel shared by the feed, single-post, comments, customer-profile and
         * course-profile view models.
         */
        final Provider<FeedUpdateChannel> feedUpdateChannel = scoped(FeedUpdateChannel::new);
        /**
         * Shared by FeedViewModel and NewFeedPostViewModel, so both work on the same holder.
         */
        final Provider<NewPostStateHolder> newPostStateHolder = scoped(NewPostStateHolder::new);
        /**
         * Used only by CourseProfileViewModel. Because it is scoped here, the object outlives any
         * one instance of that view model.
         */
        final Provider<SelectionState> courseProfileSelectionState = scoped(SelectionState::new);
        // Profile
        final Provider<BuddySearchUseCase> profileBuddySearch = scoped(() -> new BuddySearchUseCase(buddyRepository.get()));
        // What signing out resets: the feed's paging and the image cache
        Provider<ImageCache> imageCache;
        // Scoring
        final Provider<ScoreEventHolder> scoreEventHolder = scoped(ScoreEventHolder::new);
        /**
         * Set in the constructor over locationProvider. The round, location-settings and
         * driving-range view models share it.
         */
        Provider<CommonProvider> commonProvider;
        // Yards and rewards
        Provider<ConfigSource> configSource;
        /**
         * Set in the constructor. The settings, weekly-streak, spin and daily-reminder view models
         * share it, along with the scheduler it wraps.
         */
        Provider<ReminderRepository> reminderRepository;

        /**
         * Runs after every field initializer, so each lambda declared above already exists but
         * none has been called yet. No provider is invoked inside this body, so the order of these
         * assignments does not matter. What matters is that all of them are assigned before any
         * get, and that holds because build() returns only after this constructor finishes.
         */
        SingletonC(ApplicationContextModule applicationContextModule) {
            // Read from the module once. Every Context-based provider captures this field.
            context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
            // Two factories share the simple name AnalyticsFactory, so the app's own one is
            // written fully qualified. Its result is then passed to the shared one.
            analytics = scoped(() -> AnalyticsFactory.newInstance(com.evsara.golfapp.common.analytics.AnalyticsFactory.provideAnalytics(context)));
            resourceProvider = scoped(() -> ResourceProviderFactory.newInstance(context));
            connectionMonitor = scoped(() -> new ConnectionMonitorImpl(context));
            sessionStore = scoped(() -> SessionStoreFactory.newInstance(context));
            sessionDataStore = scoped(() -> new SessionDataStoreImpl(context));
            onboardingStore = scoped(() -> OnboardingStoreFactory.newInstance(context));
            configDataStore = scoped(() -> new ConfigDataStoreImpl(context));
            // The database is built here once, and every DAO provider reuses it.
            database = scoped(() -> DatabaseFactory.provideDatabase(databaseModule, context));
            notificationScheduler = scoped(() -> new AlarmNotificationScheduler(context));
            // Shares notificationScheduler with accountRepository and reminderRepository.
            yardsReminderProvider = scoped(() -> new YardsReminderProviderImplementation(context, notificationScheduler.get()));
            permissionService = scoped(() -> new PermissionServiceImpl(context));
            notificationSettings = scoped(() -> new NotificationSettingsImpl(context));
            // The chat wrapper also receives the shared dispatchers.
            chatClientProvider = scoped(() -> ChatWrapperFactory.newInstance(context, dispatcherProvider.get()));
            // Home, facility, deals, checkout and bookings
            // Wallet and payment cards
            locationProvider = scoped(() -> new LocationProviderImpl(context));
            // Buddies, chat, notifications and deep links
            // Feed and giveaways
            // Profile
            imageCache = scoped(() -> new ImageCache(context));
            // Scoring
            // The device's last known position, as the location service gives it (none without the permission)
            commonProvider = scoped(() -> LocationServiceFactory.newInstance(locationProvider.get()));
            // Yards and rewards
            configSource = scoped(() -> ConfigRepositoryFactory.newInstance(new RemoteConfigModule().provideRemoteConfig(),
                    jsonSerializer.get(), dispatcherProvider.get()));
            // ReminderStorageImpl is created inside the lambda, so only one exists, and this
            // repository owns it.
            reminderRepository = scoped(() -> ReminderRepositoryFactory.newInstance(notificationScheduler.get(),
                    new ReminderStorageImpl(context), jsonSerializer.get(), dispatcherProvider.get()));
        }

        /**
         * The only member that GolfApplication has injected here. Unless something asked earlier,
         * this is the first get of chatClientProvider, so the chat wrapper is created when the
         * application is injected, and that same object later reaches every chat view model.
         */
        @Override
        public void injectGolfApplication(GolfApplication golfApplication) {
            // Buddies, chat, notifications and deep links
            golfApplication.chatClientProvider = chatClientProvider.get();
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Each call returns a new builder bound to this singleton graph. Each retained
            // component it builds gets its own toggle state, router and lifecycle.
            return new ActivityRetainedCBuilder(this);
        }
    }

    /**
     * Passes the singleton graph through to each ActivityRetainedC it builds.
     */
    private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        private final SingletonC singletonC;

        ActivityRetainedCBuilder(SingletonC singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            // The holder is checked for null and then dropped; no binding in this graph reads it.
            Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            // Every build returns a new ActivityRetainedC, so per-retained state starts fresh each
            // time.
            return new ActivityRetainedC(singletonC);
        }
    }

    /**
     * What lives as long as the activity across configuration changes.
     */
    private static final class ActivityRetainedC implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        /**
         * Link to the parent graph. ViewModelC copies it so that view models can reach singletons
         * directly.
         */
        final SingletonC singletonC;
        /**
         * Scoped to this retained component, not to the app. AppViewModel is its only user.
         */
        final Provider<ToggleState> toggleState = scoped(ToggleState::new);
        /**
         * Used only to build deepLinkRouter.
         */
        final Provider<NullableLongState> nullableLongState = scoped(NullableLongState::new);
        /**
         * One router per retained component. AppViewModel, MainViewModel and
         * NotificationsViewModel made under this component all hold the same router.
         */
        final Provider<DeepLinkRouter> deepLinkRouter = scoped(() -> NavigatorFactory.newInstance(nullableLongState.get()));
        /**
         * Hilt's retained lifecycle, created on first request and then reused for this component.
         */
        final Provider<ActivityRetainedLifecycle> activityRetainedLifecycle = scoped(
                ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory::provideActivityRetainedLifecycle);

        /**
         * Keeps only the parent link. The scoped fields above are set by their own initializers
         * before this body runs.
         */
        ActivityRetainedC(SingletonC singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each activity component gets a new builder tied to this retained component.
            return new ActivityCBuilder(this);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Returns the scoped lifecycle, creating it on the first call.
            return activityRetainedLifecycle.get();
        }
    }

    /**
     * Carries the retained component down to ActivityC.
     */
    private static final class ActivityCBuilder implements ActivityComponentBuilder {
        private final ActivityRetainedC activityRetainedC;

        ActivityCBuilder(ActivityRetainedC activityRetainedC) {
            this.activityRetainedC = activityRetainedC;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            // The activity is only checked for null; ActivityC does not keep it.
            Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // Each build gives a new ActivityC over the same retained component, so every activity
            // component sees the same router and toggle state.
            return new ActivityC(activityRetainedC);
        }
    }

    /**
     * AppActivity's component: it hands Hilt's view model factory the view model classes and a
     * builder of their component.
     */
    private static final class ActivityC implements ActivityComponent, GeneratedComponent, AppActivity_GeneratedInjector,
            DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
        /**
         * The activity component's only link upward; it keeps no providers of its own.
         */
        final ActivityRetainedC activityRetainedC;

        ActivityC(ActivityRetainedC activityRetainedC) {
            this.activityRetainedC = activityRetainedC;
        }

        /**
         * Empty: this component injects no members into AppActivity.
         */
        @Override
        public void injectAppActivity(AppActivity appActivity) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Gives Hilt's default view-model factory the set of known view-model classes and a
            // way to build a ViewModelC for each request.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
        }

        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            // Collects the keys as strings first. The values are only markers and are all TRUE.
            Map<String, Boolean> keys = new HashMap<>();
            // Builds a throwaway ViewModelC with an empty SavedStateHandle only to read its map's
            // keys. The values are lambdas that are never called here, so this loop creates no
            // view model and no dependency.
            for (String viewModel : new ViewModelC(activityRetainedC, new SavedStateHandle()).viewModelsByKey().keySet()) {
                keys.put(viewModel, Boolean.TRUE);
            }
            // LazyClassKeyMap looks keys up by class name. Each string, including those returned
            // by key modules, must therefore equal the view model's class name, or a lookup by
            // that class finds nothing.
            return LazyClassKeyMap.of(keys);
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            // Returns a new builder on each call, holding only the retained component. Hilt
            // supplies the handle later.
            return new ViewModelCBuilder(activityRetainedC);
        }
    }

    /**
     * Gathers the SavedStateHandle for one view model before build().
     */
    private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private final ActivityRetainedC activityRetainedC;
        /**
         * Null until savedStateHandle(...) is called. build() passes on whatever is here, so that
         * setter must come first for any view model that reads the handle.
         */
        private SavedStateHandle savedStateHandle;

        ViewModelCBuilder(ActivityRetainedC activityRetainedC) {
            this.activityRetainedC = activityRetainedC;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            // Throws a NullPointerException on a null handle.
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            // The lifecycle is checked and then dropped; nothing in ViewModelC uses it.
            Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // Makes one ViewModelC per view-model request, each with its own handle, so
            // savedStateHandle inside the map lambdas means that request's handle.
            return new ViewModelC(activityRetainedC, savedStateHandle);
        }
    }

    /**
     * Makes the @HiltViewModel classes, each with its constructor's dependencies and the members
     * BaseSharedViewModel has injected.
     */
    private static final class ViewModelC implements ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        /**
         * Taken from the retained component so the map lambdas can write singletonC.x rather than
         * activityRetainedC.singletonC.x.
         */
        final SingletonC singletonC;
        /**
         * Needed for the two activity-retained bindings, deepLinkRouter and toggleState.
         */
        final ActivityRetainedC activityRetainedC;

        /** The view model's navigation arguments and saved state. */
        final SavedStateHandle savedStateHandle;

        /**
         * Must be given the same retained component that the activity component uses; otherwise
         * the router and toggle state would not match the ones the activity's other view models
         * hold.
         */
        ViewModelC(ActivityRetainedC activityRetainedC, SavedStateHandle savedStateHandle) {
            this.savedStateHandle = savedStateHandle;
            this.activityRetainedC = activityRetainedC;
            this.singletonC = activityRetainedC.singletonC;
        }

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            // Builds the full map afresh on every call and wraps it for Class lookups. Hilt then
            // calls get only on the entry for the class it wants.
            return LazyClassKeyMap.of(viewModelsByKey());
        }

        /** The view models by their keys: the key module's key where the view model has one, else its class name. */
        Map<String, Provider<ViewModel>> viewModelsByKey() {
            // A HashMap keyed by class name. If two entries ever used the same key, the later put
            // would silently replace the earlier one.
            Map<String, Provider<ViewModel>> map = new HashMap<>();
            // Each value is a lambda, so a view model and its non-singleton helpers are built only
            // when that key is requested, and anew on every call. Every entry passes through
            // injectBase before it is returned.
            map.put(AppViewModel.class.getName(), () -> injectBase(appViewModel()));
            map.put(WelcomeViewModel.class.getName(), () -> injectBase(welcomeViewModel()));
            // Some entries take their key from a key module instead of getName(). Those keys must
            // produce the same class-name string that Hilt looks up.
            map.put(SignOnCodeViewModelModules.KeyModule.provideKey(), () -> injectBase(signOnCodeViewModel()));
            map.put(SignInViewModelModules.KeyModule.provideKey(), () -> injectBase(signInViewModel()));
            map.put(CreateAccountViewModel.class.getName(), () -> injectBase(createAccountViewModel()));
            // The reset-password and new-password screens each get their own
            // ValidateInputFieldUseCase over the shared resource provider, plus the saved state
            // handle.
            map.put(ResetPasswordViewModel.class.getName(), () -> injectBase(new ResetPasswordViewModel(savedStateHandle,
                    singletonC.onboardingRepository.get(), new ValidateInputFieldUseCase(singletonC.resourceProvider.get()))));
            map.put(NewPasswordViewModel.class.getName(), () -> injectBase(new NewPasswordViewModel(savedStateHandle,
                    singletonC.onboardingRepository.get(), new ValidateInputFieldUseCase(singletonC.resourceProvider.get()))));
            map.put(SplashViewModel.class.getName(), () -> injectBase(splashViewModel()));
            // Takes no constructor arguments, but still receives the base members through
            // injectBase.
            map.put(AppUpdateViewModel.class.getName(), () -> injectBase(new AppUpdateViewModel()));
            // Its only dependency is the shared config repository.
            map.put(WhatsNewViewModel.class.getName(), () -> injectBase(new WhatsNewViewModel(singletonC.appConfigRepository.get())));
            // Mixes scopes. Repositories and formatters come from the singleton graph, while
            // deepLinkRouter comes from the retained component, so MainViewModel shares its router
            // with the AppViewModel made under the same retained component.
            map.put(MainViewModel.class.getName(), () -> injectBase(new MainViewModel(singletonC.facilityRepository2.get(), singletonC.brasaVioRepository.get(),
                    singletonC.accountRepository.get(), singletonC.yardsRepository.get(), singletonC.appConfigRepository.get(),
                    singletonC.bottomTabHandler.get(), new GetInProgressRoundUseCase(singletonC.scoringRepository.get()),
                    activityRetainedC.deepLinkRouter.get(), singletonC.branchLinkHandler.get(), singletonC.numberFormatter.get(),
                    singletonC.textNormalizer.get(), singletonC.analytics.get())));
            // Home, facility, deals, checkout and bookings
            map.put(FacilityDetailsViewModel.class.getName(), () -> injectBase(new FacilityDetailsViewModel(singletonC.facilityRepository2.get(),
                    new GetWeatherUseCase(), new FacilityDetailsViewDataMapper(), chatUseCase())));
            // The booking list and booking details keys come from key modules that supply the
            // class name through className().
            map.put(BookingListHiltModule.BookingListClassName.className(), () -> injectBase(BookingListViewModelFactory.newInstance(singletonC.facilityRepository2.get(),
                    singletonC.reservationRepository.get(), singletonC.dateTimeUtils.get())));
            // Built by bookingDetailsViewModel(), which supplies the saved state handle.
            map.put(BookingDetailsHiltModule.BookingDetailsClassName.className(), () -> injectBase(bookingDetailsViewModel()));
            // Checkout receives the shared reservation and wallet repositories. paymentRepository
            // is unscoped, so this view model gets its own instance.
            map.put(MidaZoCheckoutModule.MidaZoCheckoutViewModelKeyModule.provideViewModelKey(), () -> injectBase(MidaZoCheckoutViewModelFactory.newInstance(singletonC.reservationRepository.get(),
                    singletonC.brasaVioRepository.get(), singletonC.paymentRepository.get(), formatCostAmountUseCase(),
                    new GetGreenFeesUseCase(singletonC.resourceProvider.get()), new ShareMessageProvider(singletonC.resourceProvider.get(), singletonC.dateTimeUtils.get()),
                    singletonC.dateTimeUtils.get(), singletonC.facilityRepository2.get(), singletonC.midaZoAnalyticsDataHolder.get())));
            // Home gets its own ConnectChatUserUseCase over the shared account repository and chat
            // client.
            map.put(HomeViewModel.class.getName(), () -> injectBase(new HomeViewModel(singletonC.facilityRepository2.get(), singletonC.accountRepository.get(),
                    singletonC.midaZoService.get(), midaZoItemViewDataMapper(), formatCostAmountUseCase(), singletonC.dateTimeUtils.get(),
                    singletonC.notificationsRepository.get(), new ConnectChatUserUseCase(singletonC.accountRepository.get(), singletonC.chatClientProvider.get()),
                    singletonC.yardsRepository.get(), singletonC.giveawayRepository.get())));
            // The deals tab and daily deals build the same course-filter use cases, but each view
            // model gets new ones. Only the daily-deals entry also receives the saved state
            // handle.
            map.put(VelleVexViewModel.class.getName(), () -> injectBase(new VelleVexViewModel(singletonC.midaZoService.get(), singletonC.facilityRepository2.get(),
                    singletonC.accountRepository.get(), midaZoItemViewDataMapper(), new GetCourseFilterItemsUseCase(singletonC.resourceProvider.get()),
                    new FilterVelleVexByCourseUseCase(), new GetLastSelectedCourseFilterUseCase(), formatCostAmountUseCase(), singletonC.dateTimeUtils.get())));
            // Same arguments as the deals tab, with the saved state handle first.
            map.put(DailyDealsModule.DailyDealsViewModelKeyModule.provideViewModelKey(), () -> injectBase(DailyDealsViewModelFactory.newInstance(savedStateHandle, singletonC.midaZoService.get(),
                    singletonC.facilityRepository2.get(), midaZoItemViewDataMapper(), new GetCourseFilterItemsUseCase(singletonC.resourceProvider.get()),
                    new FilterVelleVexByCourseUseCase(), new GetLastSelectedCourseFilterUseCase(), formatCostAmountUseCase(), singletonC.dateTimeUtils.get())));
            // The details screen shares midaZoAnalyticsDataHolder with checkout, add-ons, promo
            // codes and reservation rewards.
            map.put(MidaZoDetailsViewModelModule.MidaZoDetailsViewModelKeyModule.viewModelKey(), () -> injectBase(MidaZoDetailsViewModel_Factory.newInstance(savedStateHandle, singletonC.midaZoService.get(),
                    singletonC.facilityRepository2.get(), singletonC.accountRepository.get(), singletonC.brasaVioRepository.get(), formatCostAmountUseCase(),
                    singletonC.dateTimeUtils.get(), singletonC.midaZoAnalyticsDataHolder.get())));
            // Add-ons uses the shared reservation repository and the deals analytics holder.
            map.put(MidaZoAddOnProductsViewModel.class.getName(), () -> injectBase(new MidaZoAddOnProductsViewModel(singletonC.reservationRepository.get(),
                    formatCostAmountUseCase(), singletonC.midaZoAnalyticsDataHolder.get())));
            map.put(ReservationPromoCodesViewModelModule.ReservationPromoCodesViewModelKeyModule.viewModelKey(), () -> injectBase(ReservationPromoCodesViewModel_Factory.newInstance(
                    singletonC.reservationRepository.get(), singletonC.midaZoAnalyticsDataHolder.get())));
            map.put(ReservationRewardsViewModel.class.getName(), () -> injectBase(new ReservationRewardsViewModel(singletonC.reservationRepository.get(),
                    singletonC.numberFormatter.get(), singletonC.midaZoAnalyticsDataHolder.get())));
            // Wallet and payment cards
            map.put(WhoToPayViewModel.class.getName(), () -> injectBase(new WhoToPayViewModel(singletonC.facilityRepository2.get(),
                    singletonC.buddiesAnalyticsDataHolder.get(), singletonC.brasaVioRepository.get(), singletonC.buddyRepository.get())));
            // The pay, payment-code and scan screens share brasaVioHolder, so all three work on
            // one wallet holder object.
            map.put(PayBrasaVioViewModel.class.getName(), () -> injectBase(new PayBrasaVioViewModel(singletonC.facilityRepository2.get(),
                    singletonC.brasaVioRepository.get(), new ParseBrasaVioAmountUseCase(singletonC.numberFormatter.get()), formatCostAmount(),
                    new ProcessInputAmountUseCase(), singletonC.numberFormatter.get(), singletonC.brasaVioHolder.get())));
            // Payment code reads the shared permission service and wallet holder.
            map.put(PaymentCodeViewModel.class.getName(), () -> injectBase(new PaymentCodeViewModel(singletonC.brasaVioRepository.get(),
                    singletonC.permissionService.get(), singletonC.brasaVioHolder.get())));
            // Scan uses the same permission service and wallet holder as payment code.
            map.put(ScanPaymentViewModel.class.getName(), () -> injectBase(new ScanPaymentViewModel(singletonC.appConfigRepository.get(),
                    singletonC.permissionService.get(), singletonC.brasaVioRepository.get(), singletonC.brasaVioHolder.get())));
            // Payee search gets a BuddySearchPayeesUseCase over the shared buddy repository; the
            // send screen uses BuddySearchUseCase instead.
            map.put(SearchPayeesViewModelModule.SearchPayeesViewModelKeyModule.provideKey(), () -> injectBase(SearchPayeesViewModelFactory.newInstance(
                    new BuddySearchPayeesUseCase(singletonC.buddyRepository.get()),
                    new ValidateInputFieldUseCase(singletonC.resourceProvider.get()), singletonC.resourceProvider.get())));
            // Send receives the saved state handle, so it can read its arguments, and builds its
            // own amount-parsing and input use cases.
            map.put(SendBrasaVioViewModelModule.SendBrasaVioViewModelKeyModule.provideKey(), () -> injectBase(SendBrasaVioViewModelFactory.newInstance(savedStateHandle,
                    singletonC.brasaVioRepository.get(), singletonC.buddyRepository.get(), formatCostAmount(), new ProcessInputAmountUseCase(),
                    new ParseBrasaVioAmountUseCase(singletonC.numberFormatter.get()), new BuddySearchUseCase(singletonC.buddyRepository.get()),
                    singletonC.numberFormatter.get())));
            // Gets a new PaymentRepository every time, because paymentRepository is unscoped.
            map.put(PaymentMethodsViewModel.class.getName(), () -> injectBase(new PaymentMethodsViewModel(singletonC.paymentRepository.get())));
            // The expiring-wallet screen uses the wallet repository, a new cost formatter and
            // dates.
            map.put(ExpiringBrasaVioModules.ExpiringBrasaVioKeyModule.provideViewModelKey(), () -> injectBase(ExpiringBrasaVioViewModelFactory.newInstance(singletonC.brasaVioRepository.get(),
                    formatCostAmount(), singletonC.dateTimeUtils.get())));
            // The wallet tab also reads the account repository and the facility wrapper.
            map.put(BrasaVioViewModel.class.getName(), () -> injectBase(new BrasaVioViewModel(singletonC.brasaVioRepository.get(), singletonC.facilityRepository2.get(),
                    singletonC.accountRepository.get(), formatCostAmount(), singletonC.dateTimeUtils.get())));
            // Reload receives the location provider directly rather than through commonProvider.
            map.put(ReloadBrasaVioViewModel.class.getName(), () -> injectBase(new ReloadBrasaVioViewModel(singletonC.brasaVioRepository.get(), formatCostAmount(),
                    singletonC.locationProvider.get())));
            // Add-card gets a fresh, unscoped PaymentRepository, as PaymentMethodsViewModel does.
            map.put(AddCardViewModel.class.getName(), () -> injectBase(new AddCardViewModel(singletonC.accountRepository.get(), singletonC.paymentRepository.get(),
                    new ValidateInputFieldUseCase(singletonC.resourceProvider.get()), singletonC.dateTimeUtils.get())));
            // Buddies, chat, notifications and deep links
            map.put(AddBuddyViewModel.class.getName(), () -> injectBase(new AddBuddyViewModel(new BuddySearchUseCase(singletonC.buddyRepository.get()),
                    singletonC.buddyRepository.get(), buddyOperationUseCase())));
            // The buddy list gets its own search use case over the shared repository.
            map.put(BuddyListViewModel.class.getName(), () -> injectBase(new BuddyListViewModel(new BuddySearchUseCase(singletonC.buddyRepository.get()),
                    singletonC.buddyRepository.get(), singletonC.resourceProvider.get(), singletonC.buddiesAnalyticsDataHolder.get())));
            // The buddies tab and the requests tab each get their own list and buddies use cases.
            map.put(BuddiesTabViewModel.class.getName(), () -> injectBase(new BuddiesTabViewModel(singletonC.buddyRepository.get(),
                    new BuddiesListUseCase(), new BuddiesUseCase(), singletonC.buddiesAnalyticsDataHolder.get())));
            map.put(BuddyRequestsTabViewModel.class.getName(), () -> injectBase(new BuddyRequestsTabViewModel(singletonC.buddyRepository.get(),
                    new BuddiesListUseCase(), new BuddiesUseCase(), singletonC.buddiesAnalyticsDataHolder.get())));
            // customerProfileViewModel() builds the long dependency list.
            map.put(CustomerProfileViewModelHiltModules.KeyModule.provide(), () -> injectBase(customerProfileViewModel()));
            // Notifications takes the retained component's router, the same one MainViewModel and
            // AppViewModel hold.
            map.put(NotificationsViewModel.class.getName(), () -> injectBase(new NotificationsViewModel(singletonC.notificationsRepository.get(),
                    singletonC.buddyRepository.get(), singletonC.dateTimeUtils.get(), activityRetainedC.deepLinkRouter.get(),
                    singletonC.buddiesAnalyticsDataHolder.get())));
            // The chat main screen gets the shared chat client plus a use case that connects the
            // user through that same client.
            map.put(ChatMainViewModelModule.ChatMainKeyModule.provideViewModelKey(), () -> injectBase(ChatMainViewModelFactory.newInstance(singletonC.chatClientProvider.get(),
                    new ConnectChatUserUseCase(singletonC.accountRepository.get(), singletonC.chatClientProvider.get()))));
            // ChatMessagesUseCase has no dependencies; the messages screen gets everything else
            // from its saved state handle.
            map.put(ChatMessagesModule.ChatMessagesViewModelKeyModule.provideViewModelKey(), () -> injectBase(ChatMessagesViewModelFactory.newInstance(savedStateHandle, new ChatMessagesUseCase())));
            // The details screen shares addChatMemberState with the add-member screen built just
            // below.
            map.put(ChatDetailsViewModelModule.ChatDetailsKeyModule.provideViewModelKey(), () -> injectBase(ChatDetailsViewModelFactory.newInstance(singletonC.facilityRepository2.get(),
                    singletonC.chatClientProvider.get(), new ChatCreationUseCase(), singletonC.addChatMemberState.get(), savedStateHandle)));
            // The factory takes the app's FacilityRepository, which nothing implements; the view model takes FacilityRepository2
            map.put(NewChannelModule.NewChannelViewModelKeyModule.provideViewModelKey(), () -> injectBase(new NewChannelViewModel(singletonC.accountRepository.get(),
                    singletonC.buddyRepository.get(), singletonC.facilityRepository2.get(), new BuddiesUseCase(), new BuddiesListUseCase(),
                    new ChatCreationUseCase(), singletonC.chatClientProvider.get(), singletonC.resourceProvider.get())));
            // Add-member receives the same addChatMemberState that ChatDetails received.
            map.put(AddChatMemberViewModelHiltModules.KeyModule.provide(), () -> injectBase(AddChatMemberViewModel_Factory.newInstance(singletonC.buddyRepository.get(),
                    singletonC.facilityRepository2.get(), new BuddiesUseCase(), new BuddiesListUseCase(), new ChatCreationUseCase(),
                    singletonC.chatClientProvider.get(), singletonC.addChatMemberState.get())));
            // Feed and giveaways
            map.put(GiveawayListModules.GiveawayListKeyModule.provideViewModelKey(), () -> injectBase(giveawayListViewModel()));
            // Built by giveawayDetailsViewModel().
            map.put(GiveawayDetailsViewModelHiltModules.GiveawayDetailsKeyModule.provideKey(), () -> injectBase(giveawayDetailsViewModel()));
            // Built by giveawayEntriesViewModel().
            map.put(GiveawayEntriesViewModelHiltModules.GiveawayEntriesKeyModule.provideKey(), () -> injectBase(giveawayEntriesViewModel()));
            // Built by giveawayCheckoutViewModel(), which shares addressHolder with delivery
            // address.
            map.put(GiveawayCheckoutViewModelModule.GiveawayCheckoutViewModelKeyModule.provideViewModelKey(), () -> injectBase(giveawayCheckoutViewModel()));
            // Delivery address writes into the shared addressHolder that checkout also reads.
            map.put(DeliveryAddressViewModelModule.DeliveryAddressViewModelKeyModule.provideViewModelKey(), () -> injectBase(DeliveryAddressViewModelFactory.newInstance(singletonC.accountRepository.get(),
                    singletonC.addressHolder.get(), new ValidateInputFieldUseCase(singletonC.resourceProvider.get()), singletonC.resourceProvider.get())));
            // My giveaways builds a GiveawayViewDataMapper of its own.
            map.put(MyGiveawaysViewModel.class.getName(), () -> injectBase(new MyGiveawaysViewModel(singletonC.giveawayRepository.get(),
                    new GiveawayViewDataMapper(singletonC.resourceProvider.get(), singletonC.dateTimeUtils.get()), singletonC.resourceProvider.get())));
            // Built by feedViewModel().
            map.put(FeedViewModelHiltModules.FeedViewModelKeyModule.key(), () -> injectBase(feedViewModel()));
            // Built by singleFeedPostViewModel().
            map.put(SingleFeedPostViewModel.class.getName(), () -> injectBase(singleFeedPostViewModel()));
            // Comments take both paged resources, the default one and the argument-based one, plus
            // the saved state handle.
            map.put(FeedCommentsViewModelModule.ViewModelKeyModule.viewModelKey(), () -> injectBase(FeedCommentsViewModelFactory.newInstance(singletonC.accountRepository.get(),
                    singletonC.feedRepository.get(), new FeedCommentViewDataMapper(), singletonC.feedUpdateChannel.get(),
                    singletonC.defaultFeedPagedResource.get(), singletonC.argsFeedPagedResource.get(), savedStateHandle,
                    singletonC.buddiesAnalyticsDataHolder.get())));
            // Built by courseProfileViewModel().
            map.put(CourseProfileViewModel.class.getName(), () -> injectBase(courseProfileViewModel()));
            // New post shares newPostStateHolder with the feed view model, and shares
            // defaultFeedPagedResource with the feed, single-post and comments view models.
            map.put(NewFeedPostViewModel.class.getName(), () -> injectBase(new NewFeedPostViewModel(singletonC.defaultFeedPagedResource.get(),
                    singletonC.feedRepository.get(), singletonC.resourceProvider.get(), new BitmapUtils(), singletonC.newPostStateHolder.get(),
                    savedStateHandle, singletonC.appConfigRepository.get())));
            // Profile
            map.put(ProfileViewModel.class.getName(), () -> injectBase(profileViewModel()));
            // Account receives the scoped profileBuddySearch and the scoped image cache, so it
            // holds the same image cache as EditProfileViewModel.
            map.put(AccountViewModel.class.getName(), () -> injectBase(new AccountViewModel(singletonC.accountRepository.get(), singletonC.appConfigRepository.get(),
                    singletonC.defaultFeedPagedResource.get(), singletonC.profileBuddySearch.get(), singletonC.imageCache.get(),
                    singletonC.chatClientProvider.get())));
            // Edit profile shares imageCache with the account screen.
            map.put(EditProfileViewModel.class.getName(), () -> injectBase(new EditProfileViewModel(singletonC.accountRepository.get(),
                    new ValidateInputFieldUseCase(singletonC.resourceProvider.get()), new BitmapUtils(), singletonC.imageCache.get(),
                    singletonC.appConfigRepository.get())));
            // The email-update screen normalizes text with the shared TextNormalizer.
            map.put(EmailUpdateViewModelModule.EmailUpdateViewModelKeyModule.provide(), () -> injectBase(EmailUpdateViewModelFactory.newInstance(singletonC.accountRepository.get(),
                    new ValidateInputFieldUseCase(singletonC.resourceProvider.get()), singletonC.textNormalizer.get())));
            // Confirm email uses the shared link handler and the saved state handle.
            map.put(ConfirmEmailUpdateViewModelModule.ConfirmEmailUpdateViewModelKeyModule.provide(), () -> injectBase(ConfirmEmailUpdateViewModelFactory.newInstance(singletonC.appConfigRepository.get(),
                    singletonC.accountRepository.get(), singletonC.branchLinkHandler.get(), singletonC.textNormalizer.get(),
                    singletonC.dateTimeUtils.get(), savedStateHandle)));
            map.put(LinkedFacilitiesViewModel.class.getName(), () -> injectBase(new LinkedFacilitiesViewModel(singletonC.accountRepository.get(), singletonC.dateTimeUtils.get())));
            map.put(MembershipViewModel.class.getName(), () -> injectBase(new MembershipViewModel(singletonC.accountRepository.get(), singletonC.dateTimeUtils.get())));
            map.put(ValidateAccountViewModel.class.getName(), () -> injectBase(new ValidateAccountViewModel(singletonC.accountRepository.get())));
            map.put(ChangePasswordViewModel.class.getName(), () -> injectBase(new ChangePasswordViewModel(singletonC.accountRepository.get(),
                    new ValidateInputFieldUseCase(singletonC.resourceProvider.get()))));
            map.put(SendFeedbackViewModelHiltModules.SendFeedbackViewModelKeyModule.key(), () -> injectBase(SendFeedbackViewModelFactory.newInstance(savedStateHandle, singletonC.accountRepository.get())));
            // Settings reads reminders through the shared reminder repository.
            map.put(SettingsViewModel.class.getName(), () -> injectBase(new SettingsViewModel(singletonC.reminderRepository.get(), singletonC.dateTimeUtils.get())));
            // Scoring
            map.put(ScoreListViewModel_HiltModules.ScoreListViewModelKeyModule.provide(), () -> injectBase(ScoreListViewModel_Factory.newInstance(singletonC.scoringRepository.get(),
                    roundSummaryUseCase(), new FormatTitleDateUseCase(singletonC.dateTimeUtils.get(), singletonC.resourceProvider.get()),
                    singletonC.dateTimeUtils.get())));
            // The selector's factory method is newScoringSelectorViewModel rather than
            // newInstance.
            map.put(ScoringSelectorViewModelHiltModules.ScoringSelectorViewModelKeyModule.provideViewModelKey(), () -> injectBase(ScoringSelectorViewModel_Factory.newScoringSelectorViewModel(
                    singletonC.facilityRepository2.get(), new GetInProgressRoundUseCase(singletonC.scoringRepository.get()))));
            // Select-course builds an account use case through AccountUseCaseFactory.
            map.put(SelectCourseViewModelHiltModules.KeyModule.provide(), () -> injectBase(SelectCourseViewModelFactory.newInstance(
                    AccountUseCaseFactory.newInstance(singletonC.accountRepository.get()), singletonC.facilityRepository2.get())));
            // Start-scoring builds two new scoring use cases for each instance.
            map.put(StartScoringViewModelModule.ViewModelKeyModule.provideViewModelKey(), () -> injectBase(StartScoringViewModelFactory.newInstance(singletonC.scoringRepository.get(),
                    ProvidersUseCaseFactory.newInstance(singletonC.resourceProvider.get()),
                    ScoringRepositoryUseCaseFactory.newInstance(singletonC.scoringRepository.get()), singletonC.numberFormatter.get(), savedStateHandle)));
            // Built by roundViewModel().
            map.put(RoundViewModelHiltModules.RoundViewModelKeyModule.provideViewModelKey(), () -> injectBase(roundViewModel()));
            // The enter-score, end-round and round view models share scoreEventHolder, so scoring
            // events pass through one holder.
            map.put(EnterScoreViewModelHiltModules.KeyModule.provide(), () -> injectBase(EnterScoreViewModelFactory.newInstance(new GetRoundFinalParUseCase(),
                    singletonC.scoringRepository.get(), ProvidersUseCaseFactory.newInstance(singletonC.resourceProvider.get()),
                    new GetCompletedHolesOptionsUseCase(), singletonC.scoreEventHolder.get(), savedStateHandle)));
            // End round uses the shared scoreEventHolder and a new ScoreDeltaFormatter.
            map.put(EndRoundViewModelHiltModules.KeyModule.provide(), () -> injectBase(EndRoundViewModelFactory.newInstance(new GetRoundFinalParUseCase(),
                    singletonC.scoringRepository.get(), new ScoreDeltaFormatter(), singletonC.dateTimeUtils.get(),
                    singletonC.scoreEventHolder.get(), savedStateHandle)));
            map.put(PostScoreViewModel_HiltModules.PostScoreViewModelKeyModule.provide(), () -> injectBase(postScoreViewModel()));
            // Location settings uses commonProvider, which wraps locationProvider.
            map.put(LocationSettingsViewModel_HiltModules.LocationSettingsViewModelKeyModule.provide(), () -> injectBase(LocationSettingsViewModel_Factory.newInstance(
                    singletonC.appConfigRepository.get(), singletonC.commonProvider.get())));
            // Driving range also uses commonProvider together with a GPS distance use case.
            map.put(DrivingRangeViewModelHiltModules.KeyModule.provide(), () -> injectBase(DrivingRangeViewModelFactory.newInstance(singletonC.facilityRepository2.get(),
                    singletonC.commonProvider.get(), new ScoreClassifier(), new ComputeGpsDistanceUseCase(), savedStateHandle)));
            // Yards and rewards
            map.put(WeeklyYardsStreakViewModel.class.getName(), () -> injectBase(new WeeklyYardsStreakViewModel(singletonC.yardsRepository.get(),
                    singletonC.reminderRepository.get(), singletonC.accountRepository.get(), singletonC.dateTimeUtils.get())));
            // Earn yards needs only the shared yards repository.
            map.put(EarnYardsViewModel.class.getName(), () -> injectBase(new EarnYardsViewModel(singletonC.yardsRepository.get())));
            // Built by spinViewModel().
            map.put(SpinViewModelModule.ViewModelKeyModule.provideViewModelKey(), () -> injectBase(spinViewModel()));
            // Built by yardsStoreViewModel().
            map.put(YardsStoreViewModel.class.getName(), () -> injectBase(yardsStoreViewModel()));
            // The history mapper takes the plain facilityRepository, not facilityRepository2.
            map.put(SolbeZoViewModel.class.getName(), () -> injectBase(new SolbeZoViewModel(singletonC.yardsRepository.get(),
                    new YardsHistoryViewStateMapper(singletonC.dateTimeUtils.get(), singletonC.numberFormatter.get(), singletonC.resourceProvider.get(),
                            singletonC.facilityRepository.get()))));
            // Orders and order details each build a new yards use case and a new YardMapper over
            // the shared number formatter.
            map.put(YardsOrdersViewModel.class.getName(), () -> injectBase(new YardsOrdersViewModel(singletonC.yardsRepository.get(), yardsUseCase(),
                    YardMapperFactory.newInstance(singletonC.numberFormatter.get()), singletonC.dateTimeUtils.get())));
            map.put(YardsOrderDetailsViewModel.class.getName(), () -> injectBase(new YardsOrderDetailsViewModel(singletonC.yardsRepository.get(), yardsUseCase(),
                    new YardsOrderDetailsViewStateMapper(YardMapperFactory.newInstance(singletonC.numberFormatter.get()), singletonC.dateTimeUtils.get()))));
            // The daily-reminder screen builds its mapper over the shared dates.
            map.put(DailyYardsReminderViewModel.class.getName(), () -> injectBase(new DailyYardsReminderViewModel(singletonC.reminderRepository.get(),
                    new DailyYardsReminderViewStateMapper(singletonC.dateTimeUtils.get()))));
            // Built by redeemItemViewModel().
            map.put(RedeemItemViewModel.class.getName(), () -> injectBase(redeemItemViewModel()));
            // Reward list builds its own points and title-date use cases.
            map.put(RewardListViewModel.class.getName(), () -> injectBase(new RewardListViewModel(singletonC.accountRepository.get(), new GetPointsUseCase(),
                    new FormatTitleDateUseCase(singletonC.dateTimeUtils.get(), singletonC.resourceProvider.get()), singletonC.numberFormatter.get(),
                    singletonC.dateTimeUtils.get())));
            // Returned unwrapped; getHiltViewModelMap wraps it, and getViewModelKeys reads only
            // its keys.
            return map;
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // Empty because every entry above is built through an ordinary provider; no view model
            // here takes assisted arguments.
            return Collections.emptyMap();
        }

        /**
         * Sets the four members that every BaseSharedViewModel receives, after its constructor has
         * returned, so code in a view model's constructor cannot rely on them yet. Returning the
         * same object typed as T lets each map lambda hand the view model straight back.
         */
        private <T extends BaseSharedViewModel> T injectBase(T viewModel) {
            BaseSharedViewModel_MembersInjector.injectResourceProvider(viewModel, singletonC.resourceProvider.get());
            BaseSharedViewModel_MembersInjector.injectAppStateHandler(viewModel, singletonC.appStateHandler.get());
            BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(viewModel, singletonC.analytics.get());
            BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(viewModel, singletonC.appLifecycleObserver.get());
            return viewModel;
        }

        private AppViewModel appViewModel() {
            // The local s only shortens the long argument list; it is the same object as
            // singletonC.
            SingletonC s = singletonC;
            // The app view model takes two objects from the retained component, the router and
            // toggleState, and builds its analytics view model through AnalyticsViewModelFactory
            // from seven shared singletons.
            return new AppViewModel(s.accountRepository.get(), s.facilityRepository2.get(), s.appConfigRepository.get(),
                    s.onboardingRepository.get(), new SyncPushNotificationsTokenUseCase(s.onboardingRepository.get()),
                    AnalyticsViewModelFactory.newInstance(s.analytics.get(), s.accountRepository.get(), s.notificationSettings.get(),
                            s.appConfigRepository.get(), s.brasaVioRepository.get(), s.buddyRepository.get(), s.jsonSerializer.get()),
                    s.branchLinkHandler.get(), s.analytics.get(), activityRetainedC.deepLinkRouter.get(),
                    new ConnectChatUserUseCase(s.accountRepository.get(), s.chatClientProvider.get()),
                    activityRetainedC.toggleState.get(), s.connectionMonitor.get());
        }

        private CreateAccountViewModel createAccountViewModel() {
            SingletonC s = singletonC;
            // Create-account gets a new validator and a new BitmapUtils, along with the saved
            // state handle.
            return new CreateAccountViewModel(savedStateHandle, new ValidateInputFieldUseCase(s.resourceProvider.get()),
                    s.onboardingRepository.get(), s.accountRepository.get(), s.appConfigRepository.get(),
                    s.textNormalizer.get(), new BitmapUtils());
        }

        private WelcomeViewModel welcomeViewModel() {
            SingletonC s = singletonC;
            // Welcome shares branchLinkHandler with the sign-on, splash, main and app view models.
            return new WelcomeViewModel(s.onboardingRepository.get(), new ValidateInputFieldUseCase(s.resourceProvider.get()),
                    s.textNormalizer.get(), s.branchLinkHandler.get());
        }

        private SignOnCodeViewModel signOnCodeViewModel() {
            SingletonC s = singletonC;
            // Sign-on receives the saved state handle, so it can read its arguments.
            return SignOnCodeViewModelFactory.newInstance(savedStateHandle,
                    s.accountRepository.get(), s.onboardingRepository.get(), s.resourceProvider.get(), s.branchLinkHandler.get(),
                    s.textNormalizer.get(), s.dateTimeUtils.get());
        }

        private SignInViewModel signInViewModel() {
            SingletonC s = singletonC;
            // Sign-in builds its own validator over the shared resource provider.
            return SignInViewModelFactory.newInstance(savedStateHandle,
                    s.onboardingRepository.get(), s.resourceProvider.get(), new ValidateInputFieldUseCase(s.resourceProvider.get()),
                    s.textNormalizer.get());
        }

        private SplashViewModel splashViewModel() {
            SingletonC s = singletonC;
            // Splash reads the connection monitor that AppViewModel also holds.
            return new SplashViewModel(s.facilityRepository2.get(),
                    s.onboardingRepository.get(), s.branchLinkHandler.get(), s.connectionMonitor.get(), s.resourceProvider.get());
        }

        // Home, facility, deals, checkout and bookings
        private ChatUseCase chatUseCase() {
            // Each call builds a new ChatUseCase with its own ConnectChatUserUseCase and
            // ChatCreationUseCase, while the facility wrapper and chat client inside are shared.
            // The facility-details and booking-details view models call it.
            SingletonC s = singletonC;
            return new ChatUseCase(s.facilityRepository2.get(), new ConnectChatUserUseCase(s.accountRepository.get(), s.chatClientProvider.get()),
                    s.chatClientProvider.get(), new ChatCreationUseCase());
        }

        private FormatCostAmountUseCase formatCostAmountUseCase() {
            // Does the same as formatCostAmount(): each call returns a new use case over the
            // shared formatter.
            return new FormatCostAmountUseCase(singletonC.numberFormatter.get());
        }

        private MidaZoItemViewDataMapper midaZoItemViewDataMapper() {
            // A new mapper for each call. The home, deals-tab and daily-deals view models each get
            // their own.
            return new MidaZoItemViewDataMapper(singletonC.dateTimeUtils.get(), singletonC.resourceProvider.get());
        }

        private BookingDetailsViewModel bookingDetailsViewModel() {
            SingletonC s = singletonC;
            // Booking details nests a new cost formatter and green-fees use case inside its
            // mapper, apart from the ones chatUseCase() creates.
            return BookingDetailsViewModelFactory.newInstance(savedStateHandle, s.reservationRepository.get(), s.facilityRepository2.get(),
                    chatUseCase(), new ShareMessageProvider(s.resourceProvider.get(), s.dateTimeUtils.get()),
                    new BookingDetailsViewDataMapper(new GetGreenFeesUseCase(s.resourceProvider.get()),
                            new FormatCostAmountUseCase(s.numberFormatter.get()), s.dateTimeUtils.get(), s.resourceProvider.get()));
        }

        // Wallet and payment cards
        private FormatCostAmountUseCase formatCostAmount() {
            // The wallet screens use this, with the same result as formatCostAmountUseCase().
            return new FormatCostAmountUseCase(singletonC.numberFormatter.get());
        }

        // Buddies, chat, notifications and deep links
        private BuddyOperationUseCase buddyOperationUseCase() {
            // A new use case for each view model, holding the shared buddy repository and
            // analytics holder.
            SingletonC s = singletonC;
            return new BuddyOperationUseCase(s.buddyRepository.get(), s.resourceProvider.get(), s.analytics.get(),
                    s.buddiesAnalyticsDataHolder.get());
        }

        private CustomerProfileViewModel customerProfileViewModel() {
            SingletonC s = singletonC;
            // FeedItemViewDataMapper is built over its own FeedCommentViewDataMapper, and a second
            // comment mapper is passed separately, so the two comment mappers are distinct
            // objects. The feed factories below do the same.
            return CustomerProfileViewModel_Factory.newInstance(savedStateHandle, new BuddySearchUseCase(s.buddyRepository.get()),
                    s.buddyRepository.get(), s.accountRepository.get(), s.chatClientProvider.get(), s.feedRepository.get(),
                    new FeedItemViewDataMapper(new FeedCommentViewDataMapper()), new FeedCommentViewDataMapper(), s.feedUpdateChannel.get(),
                    new FeedListConfig(s.accountRepository.get(), s.feedRepository.get()), s.argsFeedPagedResource.get(),
                    s.brasaVioRepository.get(), s.facilityRepository2.get(), buddyOperationUseCase(),
                    new ConnectChatUserUseCase(s.accountRepository.get(), s.chatClientProvider.get()), s.buddiesAnalyticsDataHolder.get());
        }


        // Feed and giveaways
        private FeedViewModel feedViewModel() {
            SingletonC s = singletonC;
            // The feed tab receives the shared giveaway repository and newPostStateHolder, and
            // creates a new FeedUseCase each time.
            return FeedViewModelFactory.newInstance(s.feedRepository.get(), s.accountRepository.get(), s.buddyRepository.get(),
                    new FeedItemViewDataMapper(new FeedCommentViewDataMapper()), new FeedCommentViewDataMapper(), s.feedUpdateChannel.get(),
                    s.giveawayRepository.get(), s.facilityRepository2.get(), s.defaultFeedPagedResource.get(),
                    new FeedListConfig(s.accountRepository.get(), s.feedRepository.get()), s.buddiesAnalyticsDataHolder.get(),
                    s.newPostStateHolder.get(), new FeedUseCase());
        }

        private SingleFeedPostViewModel singleFeedPostViewModel() {
            SingletonC s = singletonC;
            // A single post reads its arguments from the saved state handle and uses the default
            // paged resource.
            return new SingleFeedPostViewModel(s.feedRepository.get(), s.defaultFeedPagedResource.get(), s.accountRepository.get(),
                    s.buddyRepository.get(), new FeedItemViewDataMapper(new FeedCommentViewDataMapper()), new FeedCommentViewDataMapper(),
                    s.feedUpdateChannel.get(), new FeedListConfig(s.accountRepository.get(), s.feedRepository.get()), savedStateHandle,
                    s.buddiesAnalyticsDataHolder.get());
        }

        private CourseProfileViewModel courseProfileViewModel() {
            SingletonC s = singletonC;
            // Course profile combines feed, chat and the shared selection state.
            return new CourseProfileViewModel(savedStateHandle, s.accountRepository.get(), s.feedRepository.get(), s.buddyRepository.get(),
                    new FeedItemViewDataMapper(new FeedCommentViewDataMapper()), new FeedCommentViewDataMapper(), s.feedUpdateChannel.get(),
                    new FeedListConfig(s.accountRepository.get(), s.feedRepository.get()), s.chatClientProvider.get(), new ChatCreationUseCase(),
                    s.facilityRepository2.get(), s.argsFeedPagedResource.get(),
                    new ConnectChatUserUseCase(s.accountRepository.get(), s.chatClientProvider.get()), s.courseProfileSelectionState.get());
        }

        private GiveawayListViewModel giveawayListViewModel() {
            SingletonC s = singletonC;
            // The active and ended giveaway resources are made per view model over the shared
            // repository.
            return GiveawayListViewModelFactory.newInstance(s.giveawayRepository.get(),
                    new ActiveGiveawaysResource(s.giveawayRepository.get()), new EndedGiveawaysResource(s.giveawayRepository.get()),
                    new GiveawayViewDataMapper(s.resourceProvider.get(), s.dateTimeUtils.get()), s.resourceProvider.get(), savedStateHandle);
        }

        private GiveawayDetailsViewModel giveawayDetailsViewModel() {
            SingletonC s = singletonC;
            // The giveaway screens take the plain facilityRepository and share
            // giveawayAnalyticsDataHolder.
            return GiveawayDetailsViewModelFactory.newInstance(s.giveawayRepository.get(), s.facilityRepository.get(),
                    new FormatCostAmountUseCase(s.numberFormatter.get()), s.giveawayAnalyticsDataHolder.get(), s.dateTimeUtils.get(), savedStateHandle);
        }

        private GiveawayEntriesViewModel giveawayEntriesViewModel() {
            SingletonC s = singletonC;
            // Entries reads yards through the shared yardsRepository and formats prices with a new
            // YardMapper.
            return GiveawayEntriesViewModelFactory.newInstance(s.giveawayRepository.get(), s.yardsRepository.get(),
                    YardMapperFactory.newInstance(s.numberFormatter.get()), s.facilityRepository.get(), s.dateTimeUtils.get(),
                    s.giveawayAnalyticsDataHolder.get(), savedStateHandle);
        }

        private GiveawayCheckoutViewModel giveawayCheckoutViewModel() {
            SingletonC s = singletonC;
            // Checkout reads the shared addressHolder that delivery address fills.
            return GiveawayCheckoutViewModelFactory.newInstance(s.giveawayRepository.get(), new FormatCostAmountUseCase(s.numberFormatter.get()),
                    YardMapperFactory.newInstance(s.numberFormatter.get()), s.addressHolder.get(), s.facilityRepository.get(),
                    s.giveawayAnalyticsDataHolder.get(), s.dateTimeUtils.get(), savedStateHandle);
        }

        // Profile

        private ProfileViewModel profileViewModel() {
            SingletonC s = singletonC;
            // Builds a ChatUseCase inline from the same parts that chatUseCase() uses.
            return new ProfileViewModel(s.accountRepository.get(), s.facilityRepository2.get(), s.buddyRepository.get(),
                    new ScoringAvailabilityPolicy(), new ChatUseCase(s.facilityRepository2.get(),
                    new ConnectChatUserUseCase(s.accountRepository.get(), s.chatClientProvider.get()), s.chatClientProvider.get(),
                    new ChatCreationUseCase()), new ProfileBuddyViewDataMapper(), s.bottomTabHandler.get(), s.numberFormatter.get());
        }

        // Scoring
        private GetRoundSummaryUseCase roundSummaryUseCase() {
            SingletonC s = singletonC;
            // A new summary use case on every call, so the score-list, round and post-score view
            // models each get their own.
            return ScoringUseCaseFactory.newInstance(s.scoringRepository.get(), s.accountRepository.get(), new ScoreDeltaFormatter(),
                    new CourseRatingUseCase(), s.facilityRepository.get(), s.dateTimeUtils.get());
        }

        private RoundViewModel roundViewModel() {
            SingletonC s = singletonC;
            // The round view model brings together GPS, scoring and feed, plus the shared
            // scoreEventHolder.
            return RoundViewModel_Factory.newRoundViewModel(s.appConfigRepository.get(), new GetRoundFinalParUseCase(),
                    s.commonProvider.get(), s.scoringRepository.get(), s.feedRepository.get(), s.accountRepository.get(),
                    new ComputeGpsDistanceUseCase(), new ScoreDeltaFormatter(), new ScoreClassifier(), roundSummaryUseCase(),
                    s.numberFormatter.get(), s.scoreEventHolder.get(), savedStateHandle);
        }

        private PostScoreViewModel postScoreViewModel() {
            SingletonC s = singletonC;
            // Post-score builds the summary use case and the scoring use cases afresh.
            return PostScoreViewModel_Factory.newInstance(s.scoringRepository.get(), s.feedRepository.get(),
                    s.accountRepository.get(), ProvidersUseCaseFactory.newInstance(s.resourceProvider.get()), roundSummaryUseCase(),
                    ScoringRepositoryUseCaseFactory.newInstance(s.scoringRepository.get()), s.numberFormatter.get(),
                    s.dateTimeUtils.get(), savedStateHandle);
        }

        // Yards and rewards

        private SpinViewModel spinViewModel() {
            SingletonC s = singletonC;
            // Spin reads remote configuration through the shared configSource.
            return SpinViewModelFactory.newInstance(s.configSource.get(), s.yardsRepository.get(), s.reminderRepository.get(),
                    s.notificationSettings.get(), s.dateTimeUtils.get(), s.numberFormatter.get(), s.resourceProvider.get());
        }

        private RedeemItemViewModel redeemItemViewModel() {
            SingletonC s = singletonC;
            // One yards price formatter is made and used twice, while formatCostAmountUseCase() is
            // called twice and so returns two separate objects.
            FormatYardsPriceUseCase formatYardsPrice = YardMapperFactory.newInstance(s.numberFormatter.get());
            return new RedeemItemViewModel(s.facilityRepository2.get(), s.yardsRepository.get(), s.brasaVioRepository.get(), formatYardsPrice,
                    YardsProviderUseCaseFactory.newInstance(formatCostAmountUseCase(), s.resourceProvider.get()),
                    YardsProvidersUseCaseFactory.newInstance(s.resourceProvider.get()),
                    YardsCompositeUseCaseFactory.newInstance(formatCostAmountUseCase(), formatYardsPrice));
        }

        private YardsStoreViewModel yardsStoreViewModel() {
            SingletonC s = singletonC;
            // The same formatter instance goes both to the view model and to its ViewDataMapper.
            FormatYardsPriceUseCase formatYardsPrice = YardMapperFactory.newInstance(s.numberFormatter.get());
            return new YardsStoreViewModel(s.yardsRepository.get(), s.giveawayRepository.get(), s.facilityRepository2.get(),
                    formatYardsPrice, new ViewDataMapper(formatYardsPrice), s.numberFormatter.get());
        }

        private YardsUseCase yardsUseCase() {
            SingletonC s = singletonC;
            // A new yards use case for each call, over the plain facilityRepository and the shared
            // giveaway and yards repositories.
            return YardsUseCaseFactory.newInstance(s.facilityRepository.get(), s.giveawayRepository.get(), s.yardsRepository.get());
        }
    }
}
