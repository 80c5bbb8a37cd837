/*
 * The text of a new feed post; accessType stays null unless given.
 */
package feedmodel

data class AddFeedItemInput(
    val content: String,
    val accessType: Int? = null,
)
