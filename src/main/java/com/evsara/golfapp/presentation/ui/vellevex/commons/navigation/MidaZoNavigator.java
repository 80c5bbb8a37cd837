package com.evsara.golfapp.presentation.ui.vellevex.commons.navigation;

import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes;

import org.jetbrains.annotations.NotNull;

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
    void navigateToCheckout(@NotNull String midazoId, @NotNull String facilityId, @NotNull String dealId, @NotNull NavRoutes.Screens.Destination.AccessSource accessSource);

    /**
     * Navigate to reservation details.
     *
     * @param reservationId ID of the reservation to view
     */
    void openReservation(long reservationId);

}
