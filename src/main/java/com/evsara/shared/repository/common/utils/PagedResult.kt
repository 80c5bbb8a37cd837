package com.evsara.shared.repository.common.utils

/**
 * Represents a wrapper for paginated result that provides additional information if the data are fully represented.
 */
data class PagedResult<T>(val items: List<T>, val hasMore: Boolean)
