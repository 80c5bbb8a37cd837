/*
 * The state holder for the yards history screen. It starts in Loading, and on onCreate it collects
 * observeYards(true) inside runSafely. Each list it receives is mapped by
 * YardsHistoryViewStateMapper and becomes the new uiState.
 */
package com.evsara.shared.presentation.ui.yards.history

import androidx.lifecycle.LifecycleOwner
import app.solbezo.ui.SolbeZoUiState
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.repository.yards.YardsRepository
import historymapper.YardsHistoryViewStateMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The yards earned and spent, from the stored history and refreshed from the backend on start. */
open class BaseSolbeZoViewModel(
    private val yardsRepository: YardsRepository,
    private val viewStateMapper: YardsHistoryViewStateMapper,
) : BaseSharedViewModel() {

    /**
     * The mutable flow stays private, so state only changes through this class's collection.
     */
    private val _uiState = MutableStateFlow<SolbeZoUiState>(SolbeZoUiState.Loading)
    /**
     * The getter returns the same flow typed as read-only, so callers can observe it but not emit.
     */
    val uiState: StateFlow<SolbeZoUiState>
        get() = _uiState

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The collection only starts once onCreate runs, so until then uiState stays Loading.
        runSafely {
            yardsRepository.observeYards(true).collect { items ->
                _uiState.emit(viewStateMapper.map(items))
            }
        }
    }
}
