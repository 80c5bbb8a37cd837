/*
 * Supplies the Hilt-injected repositories and helpers to the shared base entries view model. The
 * giveaway id comes from the saved-state navigation argument rather than from the base class.
 */
package com.evsara.golfapp.presentation.ui.giveaways.entries

import androidx.lifecycle.SavedStateHandle
import com.evsara.shared.common.facility.FacilityRepository
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.ui.common.viewmodel.requireArgument
import com.evsara.shared.presentation.ui.giveaway.common.utils.AnalyticsDataHolder
import com.evsara.shared.presentation.ui.giveaway.entries.BaseGiveawayEntriesViewModel
import com.evsara.shared.presentation.usecase.yards.FormatYardsPriceUseCase
import com.evsara.shared.repository.giveaway.GiveawayRepository
import com.evsara.shared.repository.yards.YardsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GiveawayEntriesViewModel @Inject constructor(
  giveawayRepository: GiveawayRepository,
  yardsRepository: YardsRepository,
  formatYardsPriceUseCase: FormatYardsPriceUseCase,
  hostEntityContextProvider: FacilityRepository,
  dateUtils: DateTimeUtils,
  analyticsDataHolder: AnalyticsDataHolder,
  savedStateHandle: SavedStateHandle,
): BaseGiveawayEntriesViewModel(
  giveawayRepository,
  yardsRepository,
  formatYardsPriceUseCase,
  hostEntityContextProvider,
  dateUtils,
  analyticsDataHolder
) {

  /**
   * The "id" argument is read as a String and parsed once at construction, so "42" gives 42; toInt
   * throws NumberFormatException for a non-numeric value.
   */
  private val entryId: Int = savedStateHandle.requireArgument<String>("id").toInt()

  /**
   * Overrides the base class's giveawayId, always returning the id parsed from the route.
   */
  override val giveawayId: Int
    get() = entryId
}
