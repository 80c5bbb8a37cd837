// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.compose.state.mediagallerypreview

/** What the user chose in the media gallery for the message with [messageId]. */
data class MediaGalleryPreviewResult(
    val messageId: String,
    val parentMessageId: String?,
    val resultType: MediaGalleryPreviewResultType,
)

enum class MediaGalleryPreviewResultType {
    /** Quote the message in a reply. */
    QUOTE,

    /** Scroll the list to the message. */
    SHOW_IN_CHAT,
}
