/*
 * Single suspend step for member queries. It takes a Result holding members, together with the
 * paging, filter and sort inputs that go with it.
 */
package app.chat.service;

import io.getstream.chat.android.models.FilterObject;
import io.getstream.chat.android.models.Member;
import io.getstream.chat.android.models.querysort.QuerySorter;
import io.getstream.result.Result;

import java.util.List;

import annotations.NonNull;
import annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface MemberQueryApi {
   /**
    * offset and limit are plain ints with no stated range. The sort must be a QuerySorter typed to
    * Member, and members is a separate list passed next to the Result.
    */
   @Nullable
   Object queryMembers(@NonNull Result<? extends List<Member>> result, @NonNull String channelType, @NonNull String channelId, int offset, int limit, @NonNull FilterObject filter, @NonNull QuerySorter<Member> sort, @NonNull List<Member> members, @NonNull Continuation<? super Unit> continuation);
}
