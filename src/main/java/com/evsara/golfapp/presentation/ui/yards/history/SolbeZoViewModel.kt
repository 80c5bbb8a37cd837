/*
 * Lets Hilt build the view model SolbeZoScreen uses: the injected yards repository and history
 * view-state mapper go unchanged to BaseSolbeZoViewModel, which supplies all behavior.
 */
package com.evsara.golfapp.presentation.ui.yards.history

import com.evsara.shared.presentation.ui.yards.history.BaseSolbeZoViewModel
import com.evsara.shared.repository.yards.YardsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import historymapper.YardsHistoryViewStateMapper
import javax.inject.Inject

@HiltViewModel
class SolbeZoViewModel @Inject constructor(
    yardsRepository: YardsRepository,
    viewStateMapper: YardsHistoryViewStateMapper
) : BaseSolbeZoViewModel(
    yardsRepository = yardsRepository,
    viewStateMapper = viewStateMapper
)
