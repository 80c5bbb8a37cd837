/*
 * Models a search's states: found items, a failure's Throwable, or payload-free Loading and Idle
 * markers.
 */
package com.evsara.shared.presentation.ui.customer.common

sealed interface SearchResult<out T> {
    data class Data<out T>(val items: List<T>) : SearchResult<T>
    data class Error<out T>(val throwable: Throwable) : SearchResult<T>
    class Loading<out T> : SearchResult<T>
    class Idle<out T> : SearchResult<T>
}
