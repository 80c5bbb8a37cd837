package com.evsara.golfapp.presentation.ui.chat.common.navigation;

import dm.l_2;

/**
 * Chat screen navigation actions. Channels and members are identified by plain string ids.
 */
public interface ChatNavigator {
    void goBack();

    void goHome();

    void goToChatList();

    void openChat(@l_2 String channelId);

    void openMember(@l_2 String memberId);

    void openDetails(@l_2 String channelId);
}
