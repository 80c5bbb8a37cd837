package feedmodel

/**
 * picture is the encoded image; order is its 1-based place among the post's pictures.
 */
data class AddPictureInput(
    val postId: Int,
    val picture: String,
    val order: Int,
)
