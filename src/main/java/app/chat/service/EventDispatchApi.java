/*
 * Event operations that never suspend and all take the same parameters: event type, channel type
 * and id, an extra-data map, and an event time.
 */
package app.chat.service;

import io.getstream.result.Result;

import java.util.Date;
import java.util.Map;

import annotations.NonNull;

import events.ChatEvent;

import kotlin.Unit;

public interface EventDispatchApi {
   void dispatchEvent(@NonNull String eventType, @NonNull String channelType, @NonNull String channelId, @NonNull Map<Object, ? extends Object> extraData, @NonNull Date eventTime);

   /**
    * Takes the Result of a ChatEvent along with the same five inputs that dispatchEvent receives.
    */
   void handleEventResult(@NonNull Result<? extends ChatEvent> result, @NonNull String eventType, @NonNull String channelType, @NonNull String channelId, @NonNull Map<Object, ? extends Object> extraData, @NonNull Date eventTime);

   /**
    * The only method here that returns a value, a Result<Unit>, and it produces that value without
    * suspending.
    */
   @NonNull
   Result<Unit> sendEvent(@NonNull String eventType, @NonNull String channelType, @NonNull String channelId, @NonNull Map<Object, ? extends Object> extraData, @NonNull Date eventTime);
}
