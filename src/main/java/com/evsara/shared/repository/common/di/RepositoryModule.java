package com.evsara.shared.repository.common.di;

import com.evsara.shared.repository.account.AccountRepository;
import com.evsara.shared.repository.account.AccountRepositoryImplementation;
import com.evsara.shared.repository.buddy.BuddyRepository;
import com.evsara.shared.repository.buddy.BuddyRepositoryImplementation;
import com.evsara.shared.repository.config.ConfigSource;
import com.evsara.shared.repository.config.ConfigSourceImplementation;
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
import org.jetbrains.annotations.NotNull;
import javax.inject.Singleton;

/**
 * Binds each repository interface to its implementation for the whole singleton component. Nothing
 * here constructs objects; the abstract declarations only map one key to another.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class RepositoryModule {

  @Binds
  @NotNull
  @Singleton
  public abstract AccountRepository bindAccountRepository(@NotNull AccountRepositoryImplementation accountRepository);

  @Binds
  @NotNull
  @Singleton
  public abstract BuddyRepository bindBuddyRepository(@NotNull BuddyRepositoryImplementation buddyRepository);

  @Binds
  @NotNull
  @Singleton
  public abstract FeedRepository bindFeedRepository(@NotNull FeedRepositoryImplementation feedRepositoryImplementation);

  @Binds
  @NotNull
  @Singleton
  public abstract GiveawayRepository bindGiveawayRepository(@NotNull GiveawayRepositoryImplementation giveawayRepositoryImplementation);

  @Binds
  @NotNull
  @Singleton
  public abstract BrasaVioRepository bindBrasaVioRepository(@NotNull BrasaVioRepositoryImplementation brasaVioRepositoryImplementation);

  @Binds
  @NotNull
  @Singleton
  public abstract NotificationsRepository bindNotificationsRepository(
      @NotNull NotificationsRepositoryImplementation notificationsRepositoryImplementation
  );

  @Binds
  @NotNull
  @Singleton
  public abstract PaymentRepository bindPaymentRepository(@NotNull PaymentRepositoryImpl paymentRepositoryImpl);

  @Binds
  @NotNull
  @Singleton
  public abstract ReminderRepository bindRemindersRepository(@NotNull RemindersRepositoryImplementation remindersRepository);

  /**
   * Exposes ConfigSource rather than a repository type, but it follows the same scope and
   * qualifier rules as its neighbours.
   */
  @Binds
  @NotNull
  @Singleton
  public abstract ConfigSource bindConfigRepository(@NotNull ConfigSourceImplementation configSourceImplementation);

  @Binds
  @NotNull
  @Singleton
  public abstract ReservationRepository bindReservationRepository(@NotNull ReservationRepositoryImplementation reservationRepositoryImplementation);

  @Binds
  @NotNull
  @Singleton
  public abstract ScoringRepository bindScoringRepository(@NotNull ScoringRepositoryImplementation scoringRepositoryImplementation);

  @Binds
  @NotNull
  @Singleton
  public abstract MidaZoService bindVelleVexRepository(@NotNull MidaZoRepositoryImplementation velleVexRepositoryImplementation);

  @Binds
  @NotNull
  @Singleton
  public abstract YardsRepository bindYardsRepository(@NotNull YardsRepositoryImplementation yardsRepositoryImplementation);

}
