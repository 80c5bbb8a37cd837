package com.evsara.shared.repository.common.cache

/** How long a cached value stays fresh. */
enum class CacheDuration(val millis: Long) {
    VERY_SHORT(60_000L),
    SHORT(5 * 60_000L),
    MEDIUM(30 * 60_000L),
}
