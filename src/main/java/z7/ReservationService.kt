package z7

/** The first commit's name for the reservation calls' service, as ReservationRepositoryImpl implements it. */
typealias ReservationService = service.ReservationService
