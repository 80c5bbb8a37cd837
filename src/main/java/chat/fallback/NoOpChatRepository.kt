/*
 * Fallback repository that resolves no service, returning null for any class, and builds a new
 * DefaultUserSession per call.
 */
package chat.fallback

import chat.session.DefaultUserSession
import chat.session.UserSession
import io.getstream.chat.android.models.User
import kotlin.reflect.KClass

internal object NoOpChatRepository : ChatRepository {
    override fun <T : Any> getService(klass: KClass<T>): T? = null
    override fun getUserSession(user: User): UserSession = DefaultUserSession()
}
