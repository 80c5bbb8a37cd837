package buddy

/**
 * A customer on the buddy list. Blank phone and photo URL are kept as null by the mappers.
 * guid is the customer's guid, which is also their chat user id and the author id of their feed
 * posts; it stays empty when the source gave none, and such a buddy never counts as connected to
 * chat.
 */
data class Buddy(
    val id: Int,
    val firstName: String,
    val lastName: String,
    val middleName: String,
    val phone: String?,
    val email: String,
    val photoUrl: String?,
    val guid: String = "",
) {
    /** First and last name, as the lists show it. */
    val name: String get() = "$firstName $lastName"
}
