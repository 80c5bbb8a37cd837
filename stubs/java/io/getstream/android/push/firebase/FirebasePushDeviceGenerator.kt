// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.android.push.firebase

import io.getstream.android.push.PushDeviceGenerator

/** Registers Firebase Cloud Messaging tokens under [providerName]. */
class FirebasePushDeviceGenerator(override val providerName: String? = null) : PushDeviceGenerator
