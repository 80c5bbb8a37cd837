package z7

/** Another name for the reservation calls' service, as ReservationRepositoryImpl implements it. */
typealias ReservationService = service.ReservationService
