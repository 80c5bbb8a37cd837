package com.evsara.golfapp.presentation.ui.chat.common.navigation;

import org.jetbrains.annotations.NotNull;

/**
 * Chat screen navigation actions. Channels and members are identified by plain string ids.
 */
public interface ChatNavigator {
    void back();

    void goHome();

    void toNewChannel();

    void openChat(@NotNull String channelId);

    void toMessages(@NotNull String channelId);

    void openDetails(@NotNull String channelId);
}
