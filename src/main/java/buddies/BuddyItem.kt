package buddies

/** A chosen chat member shown as a chip: id is the member's chat user id. */
data class BuddyItem(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val isSelected: Boolean,
)
