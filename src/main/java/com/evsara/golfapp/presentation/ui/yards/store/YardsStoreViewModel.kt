/*
 * Runs a yards store screen: it loads the store items and balance into a wallet view state,
 * decides how an item tap is answered, and carries out a redemption. onCreate calls initStore,
 * which collects the repository's item flow. Each emission caches the items and the open yard
 * balance and maps them to a WalletState; it then calls initGiveaways to add the active giveaway
 * count. onRedeemItemClick and redeemItem both read that cache, so they depend on at least one
 * emission having arrived. StoreEvent.Idle means no event is pending, and acknowledgeEvent
 * restores it.
 */
package com.evsara.golfapp.presentation.ui.yards.store

import alert.AlertState
import analytics.EventParam
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evsara.golfapp.repository.facility.FacilityRepository2
import com.evsara.shared.common.utils.NumberFormatter
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.usecase.yards.FormatYardsPriceUseCase
import com.evsara.shared.repository.giveaway.GiveawayRepository
import com.evsara.shared.repository.yards.YardsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import effect.StoreEvent
import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventProperty.StoreItemProperties.StoreItemType.StoreItemKind
import app.analytics.events.EventProperty.StoreItemProperties.StoreItemPaymentMethod.PaymentMethodType
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import mapper.ViewDataMapper
import redeem.RedeemItemInput
import wallet.summary.WalletState
import de.ItemType
import de.YardStoreItem

@HiltViewModel
internal class YardsStoreViewModel @Inject constructor(
    private val yardsRepository: YardsRepository,
    private val giveawayRepository: GiveawayRepository,
    private val facilityRepository: FacilityRepository2,
    private val formatYardsPriceUseCase: FormatYardsPriceUseCase,
    private val viewDataMapper: ViewDataMapper,
    private val formatUtils: NumberFormatter,
) : BaseSharedViewModel() {

    /**
     * Despite its name, this holds the whole mapped store view state, not only giveaway data; it
     * stays Initial until the first mapped emission or after a collection error.
     */
    private val _giveawayState: MutableStateFlow<WalletState> = MutableStateFlow(WalletState.Initial)
    val giveawayState: StateFlow<WalletState>
        get() = _giveawayState

    /**
     * One pending event at a time; a new event replaces any earlier one that was not acknowledged.
     */
    private val _storeEvents = MutableStateFlow<StoreEvent>(StoreEvent.Idle)
    val storeEvents: StateFlow<StoreEvent>
        get() = _storeEvents

    /**
     * Cached from getOpenYardCount on every emission; redemption checks and the post-redeem
     * balance both read this value rather than the repository.
     */
    private var balance: Int = 0
    /**
     * Before the first emission this list is empty, so taps and redemptions find no item and do
     * nothing.
     */
    private var items: List<YardStoreItem> = emptyList()
    /**
     * Stays null until giveaway stats load; it is passed to the mapper so later emissions keep the
     * count.
     */
    private var giveawayCount: Int? = null
    /**
     * Kept so a reload can cancel the previous collection, leaving only one collector writing
     * state.
     */
    private var storeJob: Job? = null

    private fun initGiveaways() {
        // Only a Data state can be updated with a count; Initial and any other state skip the
        // fetch.
        val currentState = _giveawayState.value as? WalletState.Data ?: return
        launchSafely {
            val isYardsEnabled = facilityRepository.fetchFacility(forceRefresh = false).isYardsEnabled

            // With yards disabled, the count and state stay as they are.
            if (!isYardsEnabled) return@launchSafely

            giveawayCount = giveawayRepository.getStats().activeCount
            _giveawayState.emit(currentState.copy(giveawayCount = giveawayCount))
        }
    }

    private fun initStore(isRefresh: Boolean) {
        // Without this cancel, a refresh would leave the old and new flows both emitting into the
        // same state.
        storeJob?.cancel()
        storeJob = viewModelScope.launch {
            yardsRepository.observeYardHistory(isRefresh)
                .map { history ->
                    items = history
                    // Read again on each emission, so the balance follows redemptions made through
                    // the repository.
                    balance = yardsRepository.getOpenYardCount()
                    viewDataMapper.map(history, balance, formatUtils, giveawayCount)
                }
                .catch { _giveawayState.emit(WalletState.Initial) }
                .collect { state ->
                    _giveawayState.emit(state)
                    // Every emission starts this again, so the facility and giveaway stats are
                    // fetched once per emission.
                    initGiveaways()
                }
        }
    }

    fun onRedeemItemClick(id: Int) {
        items.find { it.idValue == id }?.let { item ->
            viewModelScope.launch {
                // Example: a balance of 50 and a cost of 80 gives InsufficientYards; a balance
                // equal to the cost may proceed.
                if (balance < item.yardCostValue) {
                    _storeEvents.emit(StoreEvent.InsufficientYards)
                    return@launch
                }

                val payment = item.cashCostValue

                // A missing cash cost is tracked as 0.0.
                trackEvent(AnalyticsEvent.Yards.ItemRedeemBtn(item.nameValue, item.yardCostValue, item.cashCostValue ?: 0.0))

                val storeEvent = when (item.typeValue) {
                    ItemType.ITEM -> {
                        // An ITEM with a cash price opens a prompt showing both prices; without
                        // one, it shows info with a yards-only price.
                        if (payment != null) {
                            StoreEvent.RedeemItemPrompt(
                                input = RedeemItemInput(
                                    itemId = item.idValue,
                                    itemName = item.nameValue,
                                    description = item.descriptionValue,
                                    yardsPrice = item.yardCostValue,
                                    cashPrice = payment,
                                    yardsBalance = balance,
                                    isDisabled = item.isUnavailable
                                )
                            )
                        } else {
                            StoreEvent.ItemRedeemInfo(
                                id = item.idValue,
                                name = item.nameValue,
                                price = formatYardsPriceUseCase(item.yardCostValue, null)
                            )
                        }
                    }

                    else -> {
                        // Other types pass the cash cost through, so the formatted price includes
                        // cash only when it is non-null.
                        StoreEvent.ItemRedeemInfo(
                            id = item.idValue,
                            name = item.nameValue,
                            price = formatYardsPriceUseCase(item.yardCostValue, payment)
                        )
                    }
                }

                _storeEvents.emit(storeEvent)
            }
        }
    }

    fun redeemItem(id: Int) {
        items.find { it.idValue == id }?.let { item ->
            launchSafely(
                // On failure, clear the pending store event
                onError = {
                    acknowledgeEvent()
                    false
                }
            ) {
                mutableState.emit(AlertState.Loading)

                when (item.typeValue) {
                    // ITEM redemptions change the yard state; every other type sends its type to
                    // updateYardDetails.
                    ItemType.ITEM -> yardsRepository.updateYardState(id, false)
                    else -> yardsRepository.updateYardDetails(id, item.typeValue)
                }

                // Derived from the cached balance before the reload. Example: 120 − 80 tracks 40.
                analyticsTracker.trackScreen(EventParam.UserParams.YardsBalance(balance - item.yardCostValue))
                trackEvent(
                    AnalyticsEvent.Yards.ItemRedeemed(
                        item.nameValue,
                        item.yardCostValue,
                        item.cashCostValue ?: 0.0,
                        StoreItemKind.CODE,
                        PaymentMethodType.fromBrasaVio(isBrasaVio = false)
                    )
                )

                // Restarts collection with a refresh so the list and balance reflect the
                // redemption.
                initStore(isRefresh = true)

                acknowledgeGeneralEvent()

                // ITEM and PROMO_CODE yield CodeRedeemed with different subtitles; any other type
                // yields ItemRedeemed with the item subtitle.
                val response = when (item.typeValue) {
                    ItemType.ITEM -> {
                        StoreEvent.CodeRedeemed(
                            title = resourceProvider.formatString(
                                R.string.YardsStore_RedeemSuccess_ItemSubtitle,
                                item.nameValue
                            ),
                            message = item.descriptionValue
                        )
                    }

                    ItemType.PROMO_CODE -> {
                        StoreEvent.CodeRedeemed(
                            title = resourceProvider.formatString(
                                R.string.YardsStore_RedeemSuccess_PromoSubtitle,
                                item.nameValue
                            ),
                            message = item.descriptionValue
                        )
                    }

                    else -> {
                        StoreEvent.ItemRedeemed(
                            title = resourceProvider.formatString(
                                R.string.YardsStore_RedeemSuccess_ItemSubtitle,
                                item.nameValue
                            ),
                            message = item.descriptionValue
                        )
                    }
                }

                _storeEvents.emit(response)
            }
        }
    }

    /** The redeem sheet closed: the prompt is handled, and the store loads again (a redemption spent yards). */
    fun onRedeemScreenClosed() {
        acknowledgeEvent()
        initStore(isRefresh = true)
    }

    fun acknowledgeEvent() {
        // The emit runs in a coroutine, so Idle arrives after this call returns.
        viewModelScope.launch { _storeEvents.emit(StoreEvent.Idle) }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The first load does not force a refresh.
        initStore(isRefresh = false)
    }
}
