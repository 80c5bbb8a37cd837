/*
 * Callback that receives a channel's message update as a Result<Message>.
 */
package app.chat.service;

import io.getstream.chat.android.models.Message;
import io.getstream.result.Result;

import annotations.NonNull;

public interface MessageListener {
   void onMessageUpdated(@NonNull String channelId, @NonNull Result<Message> result);
}
