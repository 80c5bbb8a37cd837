// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.models.querysort

import io.getstream.chat.android.models.Channel

/** The order of a query's results. */
interface QuerySorter<T : Any> {
    val comparator: Comparator<in T>
}

/**
 * Sorts by one named field. Channels know "last_updated" (the last message, else the last update),
 * "last_message_at", "created_at", "updated_at", "member_count", "unread_count" and "name".
 */
class QuerySortByField<T : Any> private constructor(
    private val fieldName: String,
    private val descending: Boolean,
) : QuerySorter<T> {
    override val comparator: Comparator<in T> =
        Comparator { a, b ->
            val result = compareValues(field(a), field(b))
            if (descending) -result else result
        }

    @Suppress("UNCHECKED_CAST")
    private fun field(item: T): Comparable<Any>? =
        when (item) {
            is Channel ->
                when (fieldName) {
                    "last_updated" -> listOfNotNull(item.lastMessageAt, item.updatedAt, item.createdAt).maxOrNull()
                    "last_message_at" -> item.lastMessageAt
                    "created_at" -> item.createdAt
                    "updated_at" -> item.updatedAt
                    "member_count" -> item.memberCount
                    "unread_count" -> item.unreadCount
                    "name" -> item.name
                    else -> item.extraData[fieldName] as? Comparable<*>
                }
            else -> null
        } as Comparable<Any>?

    companion object {
        @JvmStatic
        fun <T : Any> descByName(fieldName: String): QuerySortByField<T> = QuerySortByField(fieldName, descending = true)
    }
}
