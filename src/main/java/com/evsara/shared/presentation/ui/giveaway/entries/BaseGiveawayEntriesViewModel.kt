/*
 * Drives a giveaway entry screen: on each resume it loads the giveaway, the user's open yard
 * balance and the entry options, then publishes them as a ProductState for the UI. Taps on entries
 * rewrite the selection in that state, and the pay tap reads the selected entry back from it.
 * Depending on the entry, the pay tap emits a CheckoutState for a cash checkout, a redemption paid
 * in yards, or a not-enough-yards result. A screen analytics event is kept in a replaying
 * SharedFlow, and each onStart sends one value from it to trackEvent through StateFlowCollector.
 */
package com.evsara.shared.presentation.ui.giveaway.entries

import alert.AlertState
import app.analytics.events.AnalyticsEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.evsara.shared.common.facility.FacilityRepository
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import com.evsara.shared.presentation.ui.giveaway.common.utils.AnalyticsDataHolder
import com.evsara.shared.presentation.ui.giveaway.common.utils.GiveawayAnalytics
import com.evsara.shared.presentation.usecase.yards.FormatYardsPriceUseCase
import com.evsara.shared.repository.giveaway.GiveawayRepository
import com.evsara.shared.repository.giveaway.models.PurchaseLimitException
import com.evsara.shared.repository.yards.YardsRepository
import giveaways.FulfillmentType
import giveaways.Giveaway
import giveaways.GiveawayEntry
import giveaways.GiveawayOrderInput
import giveaway.state.CheckoutState
import giveaway.state.GiveawayEntryViewData
import giveaway.state.ProductState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.GiveawayEntryData

abstract class BaseGiveawayEntriesViewModel(
    private val giveawayRepository: GiveawayRepository,
    private val yardsRepository: YardsRepository,
    private val formatYardsPriceUseCase: FormatYardsPriceUseCase,
    private val hostEntityContextProvider: FacilityRepository,
    private val dateUtils: DateTimeUtils,
    private val analyticsDataHolder: AnalyticsDataHolder,
) : BaseSharedViewModel() {

    /**
     * Set only by initData, so it must have run before onPayClick or onTermsClick reads it.
     */
    private lateinit var giveaway: Giveaway
    /**
     * Balance as of the last resume; onPayClick compares against this cached value, not a fresh
     * one.
     */
    private var openYardCount = 0
    /**
     * Indexed with the same positions as the entries list inside ProductState.Loaded, so selection
     * indexes from the UI are valid here.
     */
    private var entries: List<GiveawayEntry> = emptyList()

    private val _productState = MutableStateFlow<ProductState>(ProductState.EmptyGiveaway)
    val productState: StateFlow<ProductState> get() = _productState
    private val _checkoutState = MutableStateFlow<CheckoutState>(CheckoutState.Idle)
    val checkoutState: StateFlow<CheckoutState> get() = _checkoutState

    /**
     * A replay of 1 keeps the latest screen event even if it is emitted before onStart starts
     * collecting, and a later start gets that same value again at once.
     */
    private val analyticsEvents = MutableSharedFlow<AnalyticsEvent>(replay = 1)

    protected abstract val giveawayId: Int

    /**
     * Runs on every onResume, so coming back from checkout reloads the balance and options and
     * resets the selection to the default.
     */
    private fun initData() {
        runSafely {
            giveaway = giveawayRepository.getWinner(giveawayId)
            openYardCount = yardsRepository.getOpenYardCount()
            entries = giveawayRepository.getGiveawayEntryOptions(giveawayId)
            hostEntityContextProvider.setFacilityId(giveaway.facility.id)
            hostEntityContextProvider.setFacilityInfo(giveaway.facility.info)

            // With no options there is nothing to select or index at position 0 below, so the
            // screen is told to close instead.
            if (entries.isEmpty()) {
                processError(IllegalStateException("Giveaway entry options cannot be empty"))
                _checkoutState.emit(CheckoutState.Close)
                return@runSafely
            }

            // Picks the first enabled option, or null when all are disabled; for options
            // [disabled, enabled, enabled] this gives 1.
            val defaultSelectedEntryPosition = entries.indexOfFirst { !it.isDisabled }.takeIf { it != -1 }
            _productState.emit(
                ProductState.Loaded(
                    productName = giveaway.productName,
                    productImage = giveaway.productImage,
                    entries = entries.map {
                        GiveawayEntryViewData(
                            title = it.title,
                            price = formatYardsPriceUseCase(it.yardsCost, it.cashCost),
                            image = it.imageUrl,
                            warning = if (it.yardsCost > openYardCount) {
                                // Shows the shortfall: a cost of 500 with a balance of 320 gives
                                // the argument "180".
                                resourceProvider.formatString(
                                    R.string.GiveawayEntries_NotEnoughWarning, (it.yardsCost - openYardCount).toString()
                                )
                            } else null,
                            isSoldOut = it.isSoldOut,
                            isDisabled = it.isDisabled,
                        )
                    },
                    selectedEntryPosition = defaultSelectedEntryPosition,
                    displayTerms = entries[defaultSelectedEntryPosition ?: 0].cashCost == null,
                    buttonTitle = getPayButtonText(entries[defaultSelectedEntryPosition ?: 0]),
                    buttonEnabled = defaultSelectedEntryPosition != null
                )
            )

            analyticsEvents.emit(
                AnalyticsEvent.Giveaways.EntriesScreen(
                    properties = analyticsDataHolder.getProperties(),
                    optionCount = entries.size,
                    optionWithCashCostCount = entries.count { it.cashCost != null },
                    optionWithProductCount = entries.count { it.productId != null }
                )
            )
        }
    }

    fun onEntrySelect(index: Int) {
        // Ignores taps until a Loaded state exists; the copy starts from this snapshot, not from
        // the value current when the coroutine runs.
        val state = (_productState.value as? ProductState.Loaded) ?: return
        viewModelScope.launch {
            val entry = entries[index]
            _productState.update {
                state.copy(
                    selectedEntryPosition = index,
                    displayTerms = entry.cashCost == null,
                    buttonTitle = getPayButtonText(entry),
                )
            }
        }
    }

    fun onPayClick() {
        // A null selection means no enabled entry was chosen, so the tap does nothing.
        val selectedIndex = (_productState.value as? ProductState.Loaded)?.selectedEntryPosition ?: return
        val entry = entries[selectedIndex]
        runSafely(
            onError = { exception ->
                if (exception is PurchaseLimitException) {
                    // Only a PurchaseLimitException becomes an alert with its message, or empty
                    // text when the message is null; the handler returns true for it and false for
                    // every other exception.
                    reportError(exception)
                    mutableState.emit(
                        AlertState.AlertDialogState(AlertDefaults(title = "", message = exception.message.orEmpty()))
                    )
                    true
                } else false
            }
        ) {
            mutableState.emit(AlertState.Loading)

            // A cash price goes to checkout, which needs a product id; an entry with cash cost but
            // no product id throws here.
            if (entry.cashCost != null) {
                _checkoutState.emit(
                    CheckoutState.ToCheckout(
                        giveawayId = giveawayId,
                        productId = entry.productId
                            ?: throw IllegalStateException("Unable to checkout a giveaway with no product"),
                        redemptionId = entry.redemptionId
                    )
                )
                acknowledgeGeneralEvent()
                return@runSafely
            }

            // Equal balances are enough: a cost of 200 against a balance of 200 takes this branch.
            if (openYardCount >= entry.yardsCost) {
                // The order is placed before the success event and state, so a failure here skips
                // both.
                giveawayRepository.updateGiveaway(
                    GiveawayOrderInput(
                        redemptionId = entry.redemptionId,
                        giveawayId = giveawayId
                    )
                )
                trackEvent(AnalyticsEvent.Giveaways.EntryCheckoutSuccessfully(
                    GiveawayAnalytics.buildProperties(
                        currentProperties = analyticsDataHolder.getProperties(),
                        giveawayEntry = entry,
                        giveawayId = giveaway.id,
                        fulfillmentType = FulfillmentType.NONE,
                    )
                ))
                _checkoutState.emit(
                    CheckoutState.RedeemedEntries(
                        GiveawayEntryData(
                            title = entry.title,
                            description = giveaway.productName,
                            heroIcon = giveaway.productImage,
                            endInfo = dateUtils.formatShortDate(giveaway.endTime),
                            isEligibleForSubscription = false
                        )
                    )
                )
                acknowledgeGeneralEvent()
                return@runSafely
            }

            // Reached only for a yards-only entry whose cost exceeds the cached balance.
            _checkoutState.emit(CheckoutState.NotEnoughYards)
            trackEvent(
                AnalyticsEvent.Giveaways.NotEnoughYardsWarning(
                    properties = analyticsDataHolder.getProperties(),
                    yardsCost = entry.yardsCost,
                    yardsBalance = openYardCount
                )
            )
            acknowledgeGeneralEvent()
        }
    }

    fun onTermsClick() {
        viewModelScope.launch {
            _checkoutState.emit(CheckoutState.ViewTerms(giveaway.termsUrl))
        }
    }

    /**
     * Yards-only entries show the formatted yards price on the button; entries with a cash cost
     * just show the generic continue text.
     */
    private fun getPayButtonText(entry: GiveawayEntry): String {
        return if (entry.cashCost == null) {
            resourceProvider.formatString(
                R.string.GiveawayEntries_PayBtn,
                formatYardsPriceUseCase(entry.yardsCost, entry.cashCost)
            )
        } else resourceProvider.getString(R.string.General_Continue)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        owner.lifecycleScope.launch {
            // Tracks at most one event per start; the collector forwards it to trackEvent.
            analyticsEvents.take(1).collect(StateFlowCollector(this@BaseGiveawayEntriesViewModel))
        }
    }

    /**
     * StateFlow drops a value equal to the current one, so returning to Idle lets the same
     * CheckoutState be delivered again on the next tap.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            _checkoutState.emit(CheckoutState.Idle)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Calling initData here, not once at creation, refreshes the data on each return to the
        // screen.
        initData()
    }
}
