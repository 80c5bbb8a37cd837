package model

/**
 * One choice of a drop-down: id is the caller's value (e.g. a hole count or a round type id), name
 * the text shown for it.
 */
data class DropDownItem(
    val id: Int,
    val name: String,
)
