// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.client.token

/** Gives the token that authenticates the connecting user; called off the main thread. */
interface TokenProvider {
    fun loadToken(): String
}
