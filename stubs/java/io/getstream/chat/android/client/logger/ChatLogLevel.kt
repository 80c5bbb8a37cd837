// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.client.logger

enum class ChatLogLevel {
    ALL,
    DEBUG,
    WARN,
    ERROR,
    NOTHING,
}
