// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.models

/** A query condition on the fields of users or channels. */
sealed class FilterObject {
    /** Whether an item whose fields [field] reads meets this condition. */
    abstract fun matches(field: (String) -> Any?): Boolean
}

class InFilterObject(val fieldName: String, val values: Set<Any>) : FilterObject() {
    override fun matches(field: (String) -> Any?): Boolean =
        when (val value = field(fieldName)) {
            is Collection<*> -> value.any { it in values }
            else -> value in values
        }
}

object Filters {
    @JvmStatic
    fun <T : Any> `in`(fieldName: String, values: List<T>): FilterObject = InFilterObject(fieldName, values.toSet())
}
