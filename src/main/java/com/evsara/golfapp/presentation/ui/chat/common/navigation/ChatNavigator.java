package com.evsara.golfapp.presentation.ui.chat.common.navigation;

import org.jetbrains.annotations.NotNull;

/**
 * Chat screen navigation actions. Channels and members are identified by plain string ids.
 */
public interface ChatNavigator {
    void goBack();

    void goHome();

    void goToChatList();

    void openChat(@NotNull String channelId);

    void openMember(@NotNull String memberId);

    void openDetails(@NotNull String channelId);
}
