package feedmodel

/**
 * A null description leaves the text as it is; pictureOrder gives the new order of the post's
 * pictures.
 */
data class UpdateFeedItemInput(
    val id: Int,
    val description: String?,
    val pictureOrder: List<PictureOrder>,
) {
    data class PictureOrder(
        val url: String,
        val order: Int,
    )
}
