/*
 * Filters outgoing attachments against the app's upload settings and keeps the ones the applicable
 * policy permits. filterAttachments reads the file and image upload configs from the client on
 * each call. It uses the image set for attachments typed "image" and the file set for the rest,
 * then asks isAllowed about each attachment. isAllowed decides whether the allowlist or the
 * blocklist applies, and reuses the same extension and MIME matchers for both.
 */
package chat.attachments

import androidx.core.content.MimeTypeFilter
import chat.annotation.InternalApi
import chat.models.Attachment2
import io.getstream.chat.android.client.ChatClient

@InternalApi
public class AttachmentFilter(
    private val chatClient: ChatClient = ChatClient.instance(),
) {
  /**
   * Compares case-insensitively, so "JPG" in the settings matches an attachment extension of
   * "jpg"; an empty list never matches.
   */
  private fun containsExtension(attachment: Attachment2, allowedFileExtensions: List<String>): Boolean {
    for (allowedFileExtension in allowedFileExtensions) {
      if (allowedFileExtension.equals(attachment.extension, ignoreCase = true)) return true
    }
    return false
  }

  private fun matchesMimeType(attachment: Attachment2, allowedMimeTypes: Array<String>): Boolean {
    return try {
      MimeTypeFilter.matches(attachment.mimeType, allowedMimeTypes) != null
    } catch (_: IllegalArgumentException) {
      false
    }
  }

  private fun matchesAllowed(attachment: Attachment2, allowedExtensions: List<String>, allowedMimeTypes: Array<String>): Boolean {
    return containsExtension(attachment, allowedExtensions) || matchesMimeType(attachment, allowedMimeTypes)
  }
  private fun isAllowed(
      attachment: Attachment2,
      allowedExtensions: List<String>,
      allowedMimeTypes: Array<String>,
      blockedExtensions: List<String>,
      blockedMimeTypes: Array<String>,
  ): Boolean {
    val hasAllowlist = allowedExtensions.isNotEmpty() || allowedMimeTypes.isNotEmpty()
    val hasBlocklist = blockedExtensions.isNotEmpty() || blockedMimeTypes.isNotEmpty()

    // An allowlist takes precedence; the blocklist is only consulted when no allowlist is configured.
    return when {
      hasAllowlist -> matchesAllowed(attachment, allowedExtensions, allowedMimeTypes)
      // The blocklist reuses the allow matcher and negates the result. With no allowlist and
      // blocked extensions ["exe"], an attachment with extension "EXE" is dropped while "pdf"
      // passes. With neither list configured, every attachment passes.
      hasBlocklist -> !matchesAllowed(attachment, blockedExtensions, blockedMimeTypes)
      else -> true
    }
  }

  public fun filterAttachments(attachments: List<Attachment2>): List<Attachment2> {
    val fileUploadConfig = chatClient.getAppSettings().app.fileUploadConfig
    val allowedFileExtensions = fileUploadConfig.allowedFileExtensions
    val allowedMimeTypes = fileUploadConfig.allowedMimeTypes.toTypedArray()
    val blockedFileExtensions = fileUploadConfig.blockedFileExtensions
    val blockedMimeTypes = fileUploadConfig.blockedMimeTypes.toTypedArray()

    val imageUploadConfig = chatClient.getAppSettings().app.imageUploadConfig
    val allowedImageExtensions = imageUploadConfig.allowedFileExtensions
    val allowedImageMimeTypes = imageUploadConfig.allowedMimeTypes.toTypedArray()
    val blockedImageExtensions = imageUploadConfig.blockedFileExtensions
    val blockedImageMimeTypes = imageUploadConfig.blockedMimeTypes.toTypedArray()

    val filteredAttachments = mutableListOf<Attachment2>()

    for (attachment in attachments) {
      // The comparison is exact, so any other type, including null, is checked against the file
      // settings.
      val isImage = attachment.type == "image"

      val fileAllowed = isAllowed(
          attachment = attachment,
          allowedExtensions = if (isImage) allowedImageExtensions else allowedFileExtensions,
          allowedMimeTypes = if (isImage) allowedImageMimeTypes else allowedMimeTypes,
          blockedExtensions = if (isImage) blockedImageExtensions else blockedFileExtensions,
          blockedMimeTypes = if (isImage) blockedImageMimeTypes else blockedMimeTypes,
      )

      // The result keeps the input order.
      if (fileAllowed) {
        filteredAttachments.add(attachment)
      }
    }

    return filteredAttachments
  }
}
