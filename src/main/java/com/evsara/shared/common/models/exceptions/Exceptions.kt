package com.evsara.shared.common.models.exceptions

/** An error the backend reported, with its error code. */
open class ApiException(
    val errorCode: Int = -1,
    val errorDetails: String? = null,
) : Exception(errorDetails)

/** The request did not reach the backend (no connection, dropped connection). */
class NetworkConnectionException(message: String? = null) : Exception(message)

/** An error reported by the chat client. */
open class ChatException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

/** The chat service can't be used right now. */
class ChatUnavailableException(message: String? = null) : ChatException(message)
