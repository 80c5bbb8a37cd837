// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.offline.plugin.factory

import android.content.Context
import io.getstream.chat.android.client.plugin.factory.PluginFactory

/** Offline storage of chat data; the stand-in client keeps its data in memory for the process. */
class StreamOfflinePluginFactory(val appContext: Context) : PluginFactory
