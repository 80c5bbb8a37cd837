/*
 * Declares twelve abstract methods, each taking one implementation class and returning the
 * interface type it is exposed as. None has a body, and every method carries the same three method
 * annotations and one parameter annotation. The module is installed into the component given by
 * InstallIn. To change which class backs an interface, change the parameter type of that
 * interface's method; the return type is what injecting code asks for.
 */
package com.evsara.golfapp.networkservice.commons.di;

import buddy.BuddyRepository;
import app.buddy.api.BuddyApi;
import buddytee.BuddyTeeApi;
import core.CoreRepository;
import coredata.CoreRepositoryImpl;
import customer.CustomerService;
import customerdata.CustomerServiceImpl;
import dagger.hilt.InstallIn;
import feed.FeedRepository;
import app.feed.api.FeedApi;
import feedtee.FeedTeeApi;
import app.giveaway.network.GiveawayApiClient;
import giveawaydomain.GiveawayService;
import app.brasavio.BrasaVioRepository;
import golfcashdomain.BrasaVioGateway;
import notificationmobile.NotificationMobileApi;
import app.notifications.api.NotificationsApi;
import payment.PaymentApi;
import app.reservation.ReservationRepositoryImpl;
import reservationdomain.ReservationService;
import app.scoring.ScoringRepository;
import scoringdomain.ScoringRules;
import app.midazo.api.MidaZoApi;
import yards.YardsRepositoryDelegate;
import yardsdomain.YardsService;

/**
 * Binds each singleton implementation to the interface it is injected as.
 */
@xe.h_2
@InstallIn(if_.a_2.class)
public abstract class ServiceBindingsModule {

    @jj.f_2
    @xe.a_2
    @dm.l_2
    public abstract CoreRepository bindServiceA(@dm.l_2 CoreRepositoryImpl impl);

    /**
     * The method letters do not follow the ServiceXFactory letters: bindServiceB exposes BuddyApi,
     * while ServiceBFactory supplies BuddyTeeService.
     */
    @jj.f_2
    @xe.a_2
    @dm.l_2
    public abstract BuddyApi bindServiceB(@dm.l_2 BuddyTeeApi impl);

    @jj.f_2
    @xe.a_2
    @dm.l_2
    public abstract CustomerService bindServiceC(@dm.l_2 CustomerServiceImpl impl);

    @jj.f_2
    @xe.a_2
    @dm.l_2
    public abstract FeedApi bindServiceD(@dm.l_2 FeedTeeApi impl);

    @jj.f_2
    @xe.a_2
    @dm.l_2
    public abstract GiveawayService bindServiceE(@dm.l_2 GiveawayApiClient impl);

    @jj.f_2
    @xe.a_2
    @dm.l_2
    public abstract BrasaVioGateway bindServiceF(@dm.l_2 BrasaVioRepository impl);

    /**
     * NotificationsApi is backed by NotificationMobileApi, not by the NotificationMobileService
     * that ServiceKFactory supplies.
     */
    @jj.f_2
    @xe.a_2
    @dm.l_2
    public abstract NotificationsApi bindServiceG(@dm.l_2 NotificationMobileApi impl);

    @jj.f_2
    @xe.a_2
    @dm.l_2
    public abstract PaymentApi bindServiceH(@dm.l_2 BuddyRepository impl);

    @jj.f_2
    @xe.a_2
    @dm.l_2
    public abstract ReservationService bindServiceI(@dm.l_2 ReservationRepositoryImpl impl);

    @jj.f_2
    @xe.a_2
    @dm.l_2
    public abstract ScoringRules bindServiceJ(@dm.l_2 ScoringRepository impl);

    @jj.f_2
    @xe.a_2
    @dm.l_2
    public abstract MidaZoApi bindServiceK(@dm.l_2 FeedRepository impl);

    @jj.f_2
    @xe.a_2
    @dm.l_2
    public abstract YardsService bindServiceL(@dm.l_2 YardsRepositoryDelegate impl);
}
