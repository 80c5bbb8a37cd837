/*
 * Implements the imported user repository interface without keeping any users. Methods that take
 * users or nothing complete with Unit.INSTANCE, the lookup by userId completes with null, and the
 * lookup by a list of ids returns u_2.H(). D returns a value built from x0_2.z(). No argument is
 * read, and none of the suspend-style methods suspends.
 */
package noop;

import dm.l_2;
import dm.m_2;

import io.getstream.chat.android.client.persistance.repository.h_2;
import io.getstream.chat.android.models.User;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.u_2;
import kotlin.collections.x0_2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import kotlinx.coroutines.flow.t0_2;
import kotlinx.coroutines.flow.v0_2;

public final class NoOpUserRepository implements h_2 {
   @l_2
   public static final NoOpUserRepository INSTANCE = new NoOpUserRepository();

   @m_2
   @Override
   public Object G(
           @l_2 String userId,
           @l_2 Continuation<? super User> $completion
   ) {
      // A lookup by userId always completes with null.
      return null;
   }

   @m_2
   @Override
   public Object O(@l_2 User user, @l_2 Continuation<? super Unit> $completion) {
      return Unit.INSTANCE;
   }

   @m_2
   @Override
   public Object i(
           @l_2 Collection<User> users,
           @l_2 Continuation<? super Unit> $completion
   ) {
      // The users collection is dropped, so neither G nor M will ever return these users.
      return Unit.INSTANCE;
   }

   @m_2
   @Override
   public Object n(
           @l_2 User user,
           @l_2 Continuation<? super Unit> $completion
   ) {
      return Unit.INSTANCE;
   }

   @m_2
   @Override
   public Object M(
           @l_2 List<String> userIds,
           @l_2 Continuation<? super List<User>> $completion
   ) {
      return u_2.H();
   }

   @l_2
   @Override
   public t0_2<Map<String, User>> D() {
      // D is the only method without a Continuation. It returns a t0_2 at once, built by v0_2.a
      // from x0_2.z(), rather than a suspend result.
      return v0_2.a(x0_2.z());
   }

   @m_2
   @Override
   public Object a(@l_2 Continuation<? super Unit> $completion) {
      return Unit.INSTANCE;
   }

   private NoOpUserRepository() {
   }
}
