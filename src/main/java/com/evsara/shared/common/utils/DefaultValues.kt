package com.evsara.shared.common.utils

/** Stand-in values for ids and numbers the backend left out. */
object DefaultValues {
    /** Id of an item that is not stored yet (e.g. a new address). */
    const val noId: Int = -1

    fun defaultInt(): Int = -1

    fun defaultAccountId(): Int = noId
}
