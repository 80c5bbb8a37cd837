// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.client.plugin.factory

/** Adds a feature to the client. In this stand-in the client keeps all state in memory itself. */
interface PluginFactory
