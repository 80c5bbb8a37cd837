/*
 * Implements the query repository interface without keeping any query. The method taking a ug.a_2
 * and the no-argument method complete with Unit.INSTANCE, and y completes with null for any filter
 * and sort.
 */
package noop;

import dm.l_2;
import dm.m_2;

import io.getstream.chat.android.client.persistance.repository.d_2;
import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.FilterObject;
import io.getstream.chat.android.models.querysort.QuerySorter;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class NoOpQueryRepository implements d_2 {
   @l_2
   public static final NoOpQueryRepository INSTANCE = new NoOpQueryRepository();

   @m_2
   @Override
   public Object A(@l_2 ug.a_2 query, @l_2 Continuation<? super Unit> $completion) {
      return Unit.INSTANCE;
   }

   @m_2
   @Override
   public Object y(
           @l_2 FilterObject filter,
           @l_2 QuerySorter<Channel> querySort,
           @l_2 Continuation<? super ug.a_2> $completion
   ) {
      // Because A keeps nothing, y cannot return a query saved earlier.
      return null;
   }

   @m_2
   @Override
   public Object a(@l_2 Continuation<? super Unit> $completion) {
      return Unit.INSTANCE;
   }

   private NoOpQueryRepository() {
   }
}
