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
import events.AnalyticsEvent
import app.analytics.events.EventProperty.YardsStore.ItemKindParam.StoreItemKind
import app.analytics.events.EventProperty.YardsStore.PaymentMethodParam.PaymentMethodType
import javax.inject.Inject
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

    private val _giveawayState: MutableStateFlow<WalletState> = MutableStateFlow(WalletState.Initial)
    val giveawayState: StateFlow<WalletState>
        get() = _giveawayState

    private val _storeEvents = MutableStateFlow<StoreEvent>(StoreEvent.Idle)
    val storeEvents: StateFlow<StoreEvent>
        get() = _storeEvents

    private var balance: Int = 0
    private var items: List<YardStoreItem> = emptyList()
    private var giveawayCount: Int? = null

    private fun initGiveaways() {
        // Giveaway counts are only merged into a loaded wallet summary. In any other state this
        // returns without fetching anything.
        val currentState = _giveawayState.value as? WalletState.WalletSummary ?: return
        launchSafely {
            val isYardsEnabled = facilityRepository.getFacility(isRefresh = false).isYardsEnabled()

            // When yards are disabled, giveawayCount keeps its last value and the state is left
            // untouched.
            if (!isYardsEnabled) return@launchSafely

            // This is cached so the next store mapping can include it. On the first load it is
            // still null.
            giveawayCount = giveawayRepository.getStats().count
            _giveawayState.emit(currentState.copy(giveawayCount = giveawayCount))
        }
    }

    private fun initStore(isRefresh: Boolean) {
        viewModelScope.launch {
            yardsRepository.observeYardHistory(isForceRefresh = isRefresh)
                .map { history ->
                    items = history.items
                    balance = history.balance
                    viewDataMapper.map(history, formatUtils, giveawayCount)
                }
                .catch { _giveawayState.emit(WalletState.Initial) }
                .collect { state ->
                    _giveawayState.emit(state)
                    // This runs after every emission, so each history update refetches the
                    // giveaway stats when yards are enabled.
                    initGiveaways()
                }
        }
    }

    fun onRedeemItemClick(id: Int) {
        // An id that is not in the cached list is ignored without emitting any event.
        items.find { it.id == id }?.let { item ->
            viewModelScope.launch {
                // The cost check runs before analytics, so an unaffordable click is never tracked
                // as a redeem tap.
                if (balance < item.yardCost) {
                    _storeEvents.emit(StoreEvent.InsufficientYards)
                    return@launch
                }

                val payment = item.cashCost

                // A missing cash cost is reported as 0.0.
                trackEvent(AnalyticsEvent.Yards.ItemRedeemBtn(item.name, item.yardCost, item.cashCost ?: 0.0))

                val storeEvent = when (item.type) {
                    ItemType.ITEM -> {
                        // Only ITEM entries with a cash cost open the confirmation prompt. Every
                        // other case shows redeem info instead.
                        if (payment != null) {
                            StoreEvent.RedeemItemPrompt(
                                input = RedeemItemInput(
                                    id = item.id,
                                    name = item.name,
                                    description = item.description,
                                    cost = item.yardCost,
                                    cashCost = payment,
                                    balance = balance,
                                    isRecentlyPurchased = item.isUnavailable()
                                )
                            )
                        } else {
                            StoreEvent.ItemRedeemInfo(
                                id = item.id,
                                name = item.name,
                                price = formatYardsPriceUseCase.format(item.yardCost, cashCost = null)
                            )
                        }
                    }

                    else -> {
                        StoreEvent.ItemRedeemInfo(
                            id = item.id,
                            name = item.name,
                            price = formatYardsPriceUseCase.format(item.yardCost, payment)
                        )
                    }
                }

                _storeEvents.emit(storeEvent)
            }
        }
    }

    fun redeemItem(id: Int) {
        items.find { it.id == id }?.let { item ->
            launchSafely(
                // On failure, clear the pending store event
                onError = {
                    acknowledgeEvent()
                    false
                }
            ) {
                _state.emit(AlertState.Loading)

                when (item.type) {
                    ItemType.ITEM -> yardsRepository.updateYardState(id, used = false)
                    else -> yardsRepository.updateYardDetails(id, yardType = item.type)
                }

                // This uses the cached pre-refresh balance. For example, a balance of 500 and a
                // cost of 200 report 300.
                analyticsTracker.track(EventParam.UserParams.YardsBalance(balance - item.yardCost))
                trackEvent(
                    AnalyticsEvent.Yards.ItemRedeemed(
                        item.name,
                        item.yardCost,
                        item.cashCost ?: 0.0,
                        StoreItemKind.CODE,
                        PaymentMethodType.fromFlag(isUseCredits = false)
                    )
                )

                // Refreshing replaces the cached items and balance so they reflect the redemption.
                initStore(isRefresh = true)

                finishEvent()

                val response = when (item.type) {
                    ItemType.ITEM -> {
                        StoreEvent.CodeRedeemed(
                            title = resourceProvider.formatString(
                                R.string.YardsStore_RedeemSuccess_ItemSubtitle,
                                item.name
                            ),
                            message = item.description
                        )
                    }

                    ItemType.PROMO_CODE -> {
                        StoreEvent.CodeRedeemed(
                            title = resourceProvider.formatString(
                                R.string.YardsStore_RedeemSuccess_PromoSubtitle,
                                item.name
                            ),
                            message = item.description
                        )
                    }

                    else -> {
                        StoreEvent.ItemRedeemed(
                            title = resourceProvider.formatString(
                                R.string.YardsStore_RedeemSuccess_ItemSubtitle,
                                item.name
                            ),
                            message = item.description
                        )
                    }
                }

                // PROMO_CODE and ITEM both give CodeRedeemed. Other types give ItemRedeemed.
                _storeEvents.emit(response)
            }
        }
    }

    /**
     * A StateFlow skips a value equal to the current one, so resetting to Idle lets the same event
     * be emitted again later.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch { _storeEvents.emit(StoreEvent.Idle) }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The first load may be served from cache. Only a redemption forces a refresh.
        initStore(isRefresh = false)
    }
}
