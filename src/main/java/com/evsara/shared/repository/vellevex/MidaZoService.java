package com.evsara.shared.repository.vellevex;

import midazo.Booking;
import midazo.ItemRecordDto;
import midazo.PromotedVelleVex;
import midazo.MidaZoDetails;
import midazo.MidaZoHoldRequest;

import dm.l_2;
import dm.m_2;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Interface definition for service implementations that provide Tee Time services.
 */
public interface MidaZoService {

    /**
     * Used to get all the available tee time slots
     *
     * @param showAll    if we should show all tee times
     */
    @m_2
    Object getVelleVex(long time, boolean showAll, @l_2 Continuation<? super List<ItemRecordDto>> onComplete);

    /**
     * Method to check for valid golf party numbers
     *
     * @param numberOfGolfers The number of golfers
     * @return Boolean indicator for a valid number of golfers
     */
    boolean isPlayerCountValid(int numberOfGolfers);

    /**
     * Method used to get a tee time by id
     *
     * @param midaZoId id to look-up
     */
    @m_2
    Object getMidaZoDetails(@l_2 String midaZoId, @l_2 String timezone, @m_2 Integer numberOfGolfers, @l_2 Continuation<? super MidaZoDetails> continuation);

    /**
     * Used to get the promoted tee times
     */
    @m_2
    Object getPromoteVelleVex(@m_2 Long time, @l_2 Continuation<? super PromotedVelleVex> onComplete);

    /**
     * Takes a hold request and completes onComplete with a Booking. Like the other Continuation
     * methods here, it returns a plain Object.
     */
    @m_2
    Object holdMidaZo(@l_2 MidaZoHoldRequest holdRequest, @l_2 Continuation<? super Booking> onComplete);

    /**
     * Helpers that apply the default arguments of the service methods.
     */
    final class MidaZoServiceDefaults {

        /**
         * Calls {@link MidaZoService#getVelleVex}, with {@code showAll} false when {@code (i & 2) != 0}.
         */
        public static Object getVelleVex(MidaZoService service, long time, boolean showAll, Continuation onComplete, int i, Object obj) {
            // A non-null obj is always rejected, so these helpers only ever forward to service
            // itself.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getVelleVex");
            }
            // Bit 2 marks showAll as left to its default. For example, i = 2 turns a showAll of
            // true into false; i = 1 changes nothing.
            if ((i & 2) != 0) showAll = false;
            return service.getVelleVex(time, showAll, onComplete);
        }

        /**
         * Calls {@link MidaZoService#getMidaZoDetails}, with no number of golfers when {@code (i & 4) != 0}.
         */
        public static Object getMidaZoDetails(MidaZoService service, String midaZoId, String timeZone,
                                               Integer numberOfBoxes, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMidaZoDetails");
            }
            // Bit 4 marks the golfer count as omitted. Any value the caller gave in numberOfBoxes
            // is dropped, and null is passed on as numberOfGolfers.
            if ((i & 4) != 0) numberOfBoxes = null;
            return service.getMidaZoDetails(midaZoId, timeZone, numberOfBoxes, continuation);
        }

        /**
         * Calls {@link MidaZoService#getPromoteVelleVex}, with no time when {@code (i & 1) != 0}.
         */
        public static Object getPromoteVelleVex(MidaZoService service, Long time, Continuation onComplete, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPromoteVelleVex");
            }
            // Bit 1 marks time as omitted. time then reaches getPromoteVelleVex as null, even if a
            // value was given.
            if ((i & 1) != 0) time = null;
            return service.getPromoteVelleVex(time, onComplete);
        }

    }

}
