package com.evsara.golfapp;

import com.evsara.golfapp.presentation.ui.app.AppActivity;
import com.evsara.shared.presentation.ui.chat.common.wrapper.ChatClientProvider;

import javax.inject.Inject;

/**
 * The application class the manifest names. GolfApplicationBase builds the dependency graph and
 * injects it before onCreate runs.
 */
public class GolfApplication extends GolfApplicationBase {
    @Inject
    ChatClientProvider chatClientProvider;

    /**
     * Gives the chat client its key (the chat_api_key setting) and the push provider, once for the
     * process; a chat notification opens AppActivity on its channel.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        chatClientProvider.initialize(getString(R.string.chat_api_key), "firebase",
                channelId -> AppActivity.Companion.createIntent(this, channelId));
    }
}
