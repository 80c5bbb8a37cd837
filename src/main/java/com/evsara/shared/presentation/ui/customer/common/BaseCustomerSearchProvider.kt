/*
 * Debounces search queries and publishes each outcome as a SearchResult. Queries reach queryState
 * through onNewQuery; a collector launched at construction waits for 1000 ms of quiet, runs the
 * subclass's search and writes Data or Error to results until close cancels it.
 */
package com.evsara.shared.presentation.ui.customer.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

abstract class BaseCustomerSearchProvider<T> : AutoCloseable {

    private val queryState = MutableStateFlow<String?>(null)
    private val results = MutableStateFlow<SearchResult<T>>(SearchResult.Loading())

    private var job: Job? = null

    // Runs the query collector; close() cancels it, so a provider its owner has dropped is not kept alive.
    private val scope = CoroutineScope(SupervisorJob())

    /**
     * Called only on success, before Data is published.
     */
    protected open fun onResultsLoaded(result: List<T>) = Unit

    /**
     * Only a burst's last query is searched: "a" at 0 ms, then "ab" at 400 ms, searches just "ab",
     * at 1400 ms.
     */
    private suspend fun observeSearchQuery() {
        queryState
            .debounce(1000)
            .filterNotNull()
            .collect(SearchQueryCollector())
    }

    // Runs the search for each debounced query and publishes its outcome.
    private inner class SearchQueryCollector : FlowCollector<String> {
        override suspend fun emit(value: String) {
            job?.cancel()

            val results = getResults()

            // A Throwable from search or onResultsLoaded becomes Error rather than ending the
            // collector.
            val currentResult: SearchResult<T> = try {
                val items = search(value)
                onResultsLoaded(items)
                SearchResult.Data(items)
            } catch (e: Throwable) {
                SearchResult.Error(e)
            }

            results.emit(currentResult)
        }
    }

    protected fun getResults() = results
    protected abstract suspend fun search(query: String): List<T>

    suspend fun clearQuery() {
        queryState.emit(null)
    }

    fun getResultsFlow(): Flow<SearchResult<T>> = results

    suspend fun onNewQuery(query: String) = when (query.length) {
        in 1..Int.MAX_VALUE -> {
            results.emit(SearchResult.Idle())
            // A StateFlow drops a value equal to its current one, so a repeated query runs the
            // collector here, without the debounce.
            if (query == queryState.value) SearchQueryCollector().emit(query) else queryState.emit(query)
        }
        else -> {
            if (query.isBlank()) {
                results.emit(SearchResult.Loading())
            } else {
                results.emit(SearchResult.Data(emptyList()))
            }
        }
    }

    init {
        scope.launch {
            observeSearchQuery()
        }
    }

    override fun close() = scope.cancel()

    /**
     * Null also discards a query still waiting out the debounce, and makes the next same query
     * count as new.
     */
    suspend fun reset() {
        queryState.emit(null)
        results.emit(SearchResult.Loading())
    }
}
