/*
 * Declares the navigation actions the chat screens call; openChat, toMessages and openDetails each
 * take a channel id.
 */
package com.evsara.golfapp.presentation.ui.chat.common.navigation;

import dm.l_2;

public interface ChatNavigator {
    void back();

    void goHome();

    void toNewChannel();

    void openChat(@l_2 String channelId);

    void toMessages(@l_2 String channelId);

    void openDetails(@l_2 String channelId);
}
