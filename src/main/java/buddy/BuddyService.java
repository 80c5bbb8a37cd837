package buddy;

/** The payment service, as NetworkServiceModule's provideApiService4 and ServiceLFactory provide it. */
public interface BuddyService extends paymentapi.PaymentApi {}
