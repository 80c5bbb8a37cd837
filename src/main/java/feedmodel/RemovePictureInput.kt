/*
 * Names a post and the URLs of the pictures to remove from it.
 */
package feedmodel

data class RemovePictureInput(
    val postId: Int,
    val pictureUrls: List<String>,
)
