// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.result.call

import io.getstream.result.Error
import io.getstream.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/** A chat request that runs when executed or awaited. */
interface Call<T> {
    /** Runs the request on the calling thread. */
    fun execute(): Result<T>

    /** Runs the request off the main thread and suspends until it is done. */
    suspend fun await(): Result<T>
}

/** A [Call] whose work is [block]; an exception thrown by the block becomes a failure. */
class CoroutineCall<T>(private val block: suspend () -> Result<T>) : Call<T> {
    override fun execute(): Result<T> = runBlocking { run() }

    override suspend fun await(): Result<T> = withContext(Dispatchers.IO) { run() }

    private suspend fun run(): Result<T> =
        try {
            block()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(Error.ThrowableError(e.message ?: e.toString(), e))
        }
}
