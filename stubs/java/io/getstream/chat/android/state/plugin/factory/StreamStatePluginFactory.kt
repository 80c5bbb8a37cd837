// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.state.plugin.factory

import android.content.Context
import io.getstream.chat.android.client.plugin.factory.PluginFactory
import io.getstream.chat.android.state.plugin.config.StatePluginConfig

/** Observable chat state; the stand-in client computes it from its in-memory data. */
class StreamStatePluginFactory(val config: StatePluginConfig, val appContext: Context) : PluginFactory
