package com.evsara.golfapp.presentation.ui.vellevex.commons.navigation;

import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes;

import dm.l_2;

/**
 * Navigation interface for the Tee Time booking flow.
 * This interface defines all navigation actions needed within the tee time module.
 */
public interface MidaZoNavigator {
    
    // Basic navigation actions
    void dismiss();
    void onBack();
    void openSearch();
    /**
     * A tee time ID is an int here but a String in navigateToCheckout, so callers convert it when
     * passing it between the two.
     */
    void openMidaZo(int midaZoId);
    void navigateToCheckout(@l_2 String midazoId, @l_2 String facilityId, @l_2 String dealId, @l_2 NavRoutes.Screens.Destination.AccessSource accessSource);

    /**
     * Navigate to reservation details.
     *
     * @param reservationId ID of the reservation to view
     */
    void openReservation(long reservationId);

}
