package payment

/** NetworkServiceModule's name for the service that ServiceLFactory provides. */
typealias PaymentApi = buddy.BuddyService
