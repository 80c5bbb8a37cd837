/*
 * Maps app chat users to Stream Users and Stream Errors to ChatException.
 */
package chatmapper

import chatmodel.ChatUserModel
import com.evsara.shared.common.models.exceptions.ChatException
import io.getstream.chat.android.models.User
import io.getstream.result.Error

fun ChatUserModel.toChatApiModel(): User = User(id = id, name = name, image = image)

/**
 * Only throwable and network errors pass on a cause; other errors or null give none.
 */
fun Error?.toChatException(): ChatException =
    ChatException(
        this?.message,
        when (this) {
            is Error.ThrowableError -> cause
            is Error.NetworkError -> cause
            else -> null
        },
    )
