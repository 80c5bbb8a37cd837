// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.android.push

/** Names the push provider whose device tokens are registered for chat notifications. */
interface PushDeviceGenerator {
    val providerName: String?
}
