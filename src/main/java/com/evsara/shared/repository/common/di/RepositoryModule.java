/*
 * Binds each repository interface to its implementation for the application-wide
 * SingletonComponent. Every binding is a @Binds method, so the parameter type is offered under the
 * return type without any wrapper code. Each method also carries the same @l_2 and @Singleton
 * annotations, and its parameter carries @l_2, so a new binding can copy that pattern.
 */
package com.evsara.shared.repository.common.di;

import com.evsara.shared.repository.account.AccountRepository;
import com.evsara.shared.repository.account.AccountRepositoryImplementation;
import com.evsara.shared.repository.buddy.BuddyRepository;
import com.evsara.shared.repository.buddy.BuddyRepositoryImplementation;
import com.evsara.shared.repository.config.ConfigSource;
import com.evsara.shared.repository.config.ConfigRepositoryImplementation;
import com.evsara.shared.repository.feed.FeedRepository;
import com.evsara.shared.repository.feed.FeedRepositoryImplementation;
import com.evsara.shared.repository.giveaway.GiveawayRepository;
import com.evsara.shared.repository.giveaway.GiveawayRepositoryImplementation;
import com.evsara.shared.repository.brasavio.BrasaVioRepository;
import com.evsara.shared.repository.brasavio.BrasaVioRepositoryImplementation;
import com.evsara.shared.repository.notifications.NotificationsRepository;
import com.evsara.shared.repository.notifications.NotificationsRepositoryImplementation;
import com.evsara.shared.repository.payment.PaymentRepository;
import com.evsara.shared.repository.payment.PaymentRepositoryImpl;
import com.evsara.shared.repository.reminders.ReminderRepository;
import com.evsara.shared.repository.reminders.RemindersRepositoryImplementation;
import com.evsara.shared.repository.reservation.ReservationRepository;
import com.evsara.shared.repository.reservation.ReservationRepositoryImplementation;
import com.evsara.shared.repository.scoring.ScoringRepository;
import com.evsara.shared.repository.scoring.ScoringRepositoryImplementation;
import com.evsara.shared.repository.vellevex.MidaZoRepositoryImplementation;
import com.evsara.shared.repository.vellevex.MidaZoService;
import com.evsara.shared.repository.yards.YardsRepository;
import com.evsara.shared.repository.yards.YardsRepositoryImplementation;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dm.l_2;
import javax.inject.Singleton;

/**
 * Installed in SingletonComponent, so these bindings are visible to everything that component
 * serves.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class RepositoryModule {

  /**
   * Each parameter type must be a subtype of its method's return type, or Dagger rejects the
   * module.
   */
  @Binds
  @l_2
  @Singleton
  public abstract AccountRepository bindAccountRepository(@l_2 AccountRepositoryImplementation accountRepository);

  @Binds
  @l_2
  @Singleton
  public abstract BuddyRepository bindBuddyRepository(@l_2 BuddyRepositoryImplementation buddyRepository);

  /**
   * FeedRepository requests receive the single FeedRepositoryImplementation held by the component.
   */
  @Binds
  @l_2
  @Singleton
  public abstract FeedRepository bindFeedRepository(@l_2 FeedRepositoryImplementation feedRepositoryImplementation);

  /**
   * The giveaway repository follows the same pattern of one bound implementation per interface.
   */
  @Binds
  @l_2
  @Singleton
  public abstract GiveawayRepository bindGiveawayRepository(@l_2 GiveawayRepositoryImplementation giveawayRepositoryImplementation);

  /**
   * BrasaVioRepository resolves to BrasaVioRepositoryImplementation.
   */
  @Binds
  @l_2
  @Singleton
  public abstract BrasaVioRepository bindBrasaVioRepository(@l_2 BrasaVioRepositoryImplementation brasaVioRepositoryImplementation);

  /**
   * The notifications binding spans several lines but has the same shape as the others.
   */
  @Binds
  @l_2
  @Singleton
  public abstract NotificationsRepository bindNotificationsRepository(
      @l_2 NotificationsRepositoryImplementation notificationsRepositoryImplementation
  );

  /**
   * The implementation class here is named PaymentRepositoryImpl; Dagger matches types, not names,
   * so the naming difference has no effect.
   */
  @Binds
  @l_2
  @Singleton
  public abstract PaymentRepository bindPaymentRepository(@l_2 PaymentRepositoryImpl paymentRepositoryImpl);

  /**
   * The method is named for reminders, while the interface is ReminderRepository; only the types
   * take part in resolution.
   */
  @Binds
  @l_2
  @Singleton
  public abstract ReminderRepository bindRemindersRepository(@l_2 RemindersRepositoryImplementation remindersRepository);

  /**
   * ConfigSource is the exposed type even though the implementation is
   * ConfigRepositoryImplementation, so injectors must ask for ConfigSource.
   */
  @Binds
  @l_2
  @Singleton
  public abstract ConfigSource bindConfigRepository(@l_2 ConfigRepositoryImplementation configSourceImplementation);

  /**
   * Reservation lookups go through ReservationRepository, backed by
   * ReservationRepositoryImplementation.
   */
  @Binds
  @l_2
  @Singleton
  public abstract ReservationRepository bindReservationRepository(@l_2 ReservationRepositoryImplementation reservationRepositoryImplementation);

  /**
   * ScoringRepository is bound to its implementation under the same scope and annotation.
   */
  @Binds
  @l_2
  @Singleton
  public abstract ScoringRepository bindScoringRepository(@l_2 ScoringRepositoryImplementation scoringRepositoryImplementation);

  /**
   * The method and parameter names mention VelleVex, but the binding is keyed by MidaZoService and
   * MidaZoRepositoryImplementation, so renaming the method would change nothing.
   */
  @Binds
  @l_2
  @Singleton
  public abstract MidaZoService bindVelleVexRepository(@l_2 MidaZoRepositoryImplementation velleVexRepositoryImplementation);

  /**
   * YardsRepository is the last binding; a new repository is added by repeating this four-line
   * pattern.
   */
  @Binds
  @l_2
  @Singleton
  public abstract YardsRepository bindYardsRepository(@l_2 YardsRepositoryImplementation yardsRepositoryImplementation);

}
