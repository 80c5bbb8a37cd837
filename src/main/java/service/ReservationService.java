package service;

/**
 * Another name for com.evsara.shared.networkservice.api.reservation.ReservationService,
 * as the generated reservation factories name it.
 */
public interface ReservationService
    extends com.evsara.shared.networkservice.api.reservation.ReservationService {}
