/*
 * Describes a channel-list flow in three suspend steps that share one QueryChannelsRequest:
 * loading, querying with a Result<Unit> outcome, and storing.
 */
package app.chat.service;

import io.getstream.chat.android.client.api.models.QueryChannelsRequest;
import io.getstream.chat.android.models.Channel;
import io.getstream.result.Result;

import java.util.List;

import annotations.NonNull;
import annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ChannelListApi {
   @Nullable
   Object loadChannels(@NonNull QueryChannelsRequest request, @NonNull Continuation<? super Unit> continuation);

   @Nullable
   Object queryChannelList(@NonNull QueryChannelsRequest request, @NonNull Continuation<? super Result<Unit>> continuation);

   /**
    * Takes the fetched list wrapped in a Result, so either a success or a failure can be passed
    * in.
    */
   @Nullable
   Object storeChannels(@NonNull Result<? extends List<Channel>> result, @NonNull QueryChannelsRequest request, @NonNull Continuation<? super Unit> continuation);
}
