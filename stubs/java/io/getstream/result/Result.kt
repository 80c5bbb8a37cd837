// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.result

/** The outcome of a chat call: a value or an [Error]. */
sealed class Result<out A> {
    data class Success<A>(val value: A) : Result<A>()

    data class Failure(val value: Error) : Result<Nothing>()

    fun errorOrNull(): Error? = (this as? Failure)?.value
}
