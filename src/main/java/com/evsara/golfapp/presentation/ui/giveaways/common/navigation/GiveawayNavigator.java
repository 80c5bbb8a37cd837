/*
 * Declares the navigation calls giveaway screens make: going back, opening a giveaway's details or
 * entries, navigating with a result, and opening redemptions.
 */
package com.evsara.golfapp.presentation.ui.giveaways.common.navigation;

import analytics.EventParam;

import dm.l_2;

public interface GiveawayNavigator {
    void popBackStack();
    void openGiveawayDetails(int giveawayId);
    void navigateUp();
    void openGiveawayEntries(int tab, int entries, int giveawayId);
    void navigateWithResult(int giveawayId, @l_2 EventParam.GiveawayParams.GiveawayTab tab);
    /**
     * Opens the user's own giveaway entries (redemptions).
     */
    void toRedemptions();
}
