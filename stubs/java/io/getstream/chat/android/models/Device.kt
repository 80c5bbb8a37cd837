// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.models

/** A device that receives push notifications for the connected user. */
data class Device(
    val token: String,
    val pushProvider: PushProvider,
    val providerName: String? = null,
)

enum class PushProvider {
    FIREBASE,
    HUAWEI,
    XIAOMI,
    UNKNOWN,
}

/** On which networks attachments may be uploaded. */
enum class UploadAttachmentsNetworkType {
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    NOT_METERED,
}
