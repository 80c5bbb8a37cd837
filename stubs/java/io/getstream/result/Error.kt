// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.result

/** Why a chat call failed. */
sealed class Error {
    abstract val message: String

    data class GenericError(override val message: String) : Error()

    data class ThrowableError(override val message: String, val cause: Throwable) : Error()

    /** A failure the chat server answered with: its own error code and the HTTP status (-1 when none). */
    data class NetworkError(
        override val message: String,
        val serverErrorCode: Int,
        val statusCode: Int = -1,
        val cause: Throwable? = null,
    ) : Error()
}
