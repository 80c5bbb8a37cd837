/*
 * Drives a screen for redeeming an item with yards: it loads the facility, yard status and
 * balance, builds a content state of delivery methods, payment methods and costs, and then pays
 * with the chosen method. Callers must call loadInput first, since every later load reads the
 * input set there. Each load compares the new payment source and balance with the ones kept from
 * the last load, which decides which payment entry stays selected. UI state and one-shot events go
 * out through two separate StateFlows, and subclasses supply the facility and may react to the
 * brasa-vio choice.
 */
package com.evsara.shared.presentation.ui.yards.redeem

import androidx.lifecycle.viewModelScope
import b9.CardDetails
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.usecase.yards.FormatYardsPriceUseCase
import com.evsara.shared.presentation.usecase.yards.GetPaymentMethodsUseCase
import com.evsara.shared.presentation.usecase.yards.GetYardsRedemptionCostEntriesUseCase
import com.evsara.shared.presentation.usecase.yards.GetYardsRedemptionDeliveryMethodsUseCase
import com.evsara.shared.repository.brasavio.BrasaVioRepository
import com.evsara.shared.repository.yards.YardsRepository
import dc.UiEvent
import dc.UiState
import fd.Facility
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import td.PaymentSource
import redeem.RedeemItemInput
import alert.AlertState

abstract class BaseRedeemItemViewModel(
    private val yardsRepository: YardsRepository,
    private val brasaVioRepository: BrasaVioRepository,
    private val formatYardsPriceUseCase: FormatYardsPriceUseCase,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val getYardsRedemptionDeliveryMethodsUseCase: GetYardsRedemptionDeliveryMethodsUseCase,
    private val getYardsRedemptionCostEntriesUseCase: GetYardsRedemptionCostEntriesUseCase
) : BaseSharedViewModel() {

    /**
     * Set only by loadInput; reading it before that throws.
     */
    protected lateinit var input: RedeemItemInput
    /**
     * Payment source from the previous load, kept so the next load can tell whether the saved card
     * changed; null until the first load finishes.
     */
    private var facilityInfo: PaymentSource? = null
    /**
     * Balance used in the previous load, or null when yards pricing was off.
     */
    private var selectedAmount: Double? = null

    private val _uiState = MutableStateFlow<UiState>(UiState.Initial)
    /**
     * A StateFlow drops a value equal to its current one, so an event must be reset to None
     * through acknowledgeEvent before the same event can be seen again.
     */
    private val _events = MutableStateFlow<UiEvent>(UiEvent.None)

    val uiStateFlow: StateFlow<UiState>
        get() = _uiState
    val eventsFlow: StateFlow<UiEvent>
        get() = _events

    fun loadInput(input: RedeemItemInput) {
        this.input = input
        initData(forceRefresh = false)
    }

    /**
     * Reads yard status again, bypassing the cache, and clears any pending event.
     */
    fun reload() {
        initData(forceRefresh = true)
        acknowledgeEvent()
    }

    /**
     * Runs with errorHandler, so a failing load leaves the current UI state as it was.
     */
    private fun initData(forceRefresh: Boolean) {
        launchInScope {
            val facility = loadFacility()
            val yardStatus = yardsRepository.getYardStatus(input.itemIdentifier, forceRefresh)
            val brasaVio = brasaVioRepository.getBalance()

            // With yards pricing off, the amount is null; the balance is then neither offered nor
            // used for change detection.
            val brasaVioAmount = if (facility.isYardsPriceEnabled) {
                brasaVio.balance
            } else {
                null
            }

            // Read before the new state is emitted, so it holds the user's previous choices.
            val contentState = _uiState.value as? UiState.Content
            val hasFacilityChanged = facilityInfo != yardStatus.paymentSourceValue
            val hasAmountChanged = selectedAmount != brasaVioAmount

            val paymentMethods = getPaymentMethodsUseCase(
                brasaVioAmount,
                yardStatus.paymentSourceValue,
                facility.redemptionSettings,
            )

            // Prefer a newly chosen saved card, then golf cash, then the previous selection.
            val selectedCardIndex = when {
                // Skipped on the first load, while facilityInfo is still null. If no saved card
                // matches, indexOfFirst gives -1, which becomes 0.
                facilityInfo != null && hasFacilityChanged -> {
                    paymentMethods.indexOfFirst {
                        it is CardDetails.SavedCard &&
                            yardStatus.paymentSourceValue?.cardId == it.cardId
                    }.coerceAtLeast(0)
                }

                // The balance changed since the last load, so the brasa-vio entry is selected, or
                // entry 0 if it is absent.
                selectedAmount != null && hasAmountChanged -> {
                    paymentMethods.indexOfFirst { it is CardDetails.BrasaVio }.coerceAtLeast(0)
                }

                // Keeps the old index while it still fits: an index of 3 with three methods now
                // falls back to 0.
                contentState != null -> {
                    contentState.selectedPaymentIndex.let {
                        if (it >= paymentMethods.size) 0 else it
                    }
                }

                else -> 0
            }

            // Updated only after the index is chosen, because the branches above need the old
            // values.
            facilityInfo = yardStatus.paymentSourceValue
            selectedAmount = brasaVioAmount

            // Delivery methods and their selection carry over from the previous content, so a
            // reload keeps the user's delivery choice.
            _uiState.emit(
                UiState.Content(
                    deliveryMethods = contentState?.deliveryMethods
                        ?: getYardsRedemptionDeliveryMethodsUseCase(facility.deliveryOptions),
                    selectedDeliveryIndex = contentState?.selectedDeliveryIndex ?: 0,
                    paymentMethods = paymentMethods,
                    selectedPaymentIndex = selectedCardIndex,
                    costEntries = getYardsRedemptionCostEntriesUseCase(yardStatus, input),
                    yardsPriceLabel = formatYardsPriceUseCase(input.yardsPriceAmount, yardStatus.totalAmountValue),
                    isFacilityRequired = input.isDisabledFlag,
                ),
            )
        }
    }

    fun onChangeCardClick() {
        viewModelScope.launch {
            _events.emit(UiEvent.ChangeCardClick)
        }
    }

    fun onPayClick() {
        // Does nothing unless content is shown, because payment needs a selected method.
        val currentContent = _uiState.value as? UiState.Content ?: return
        launchInScope(errorHandler) {
            val selectedPayment = currentContent.paymentMethods[currentContent.selectedPaymentIndex]

            // Choosing "add card" opens the card flow instead of paying.
            if (selectedPayment is CardDetails.AddCard) {
                _events.emit(UiEvent.ChangeCardClick)
                return@launchInScope
            }

            _state.emit(AlertState.Loading)

            val useBrasaVio = selectedPayment is CardDetails.BrasaVio

            // If this call fails, errorHandler takes over and the success state is never emitted.
            yardsRepository.updateYardState(
                input.itemIdentifier,
                useBrasaVio,
            )

            // Called only after the repository update succeeds.
            onUseBrasaVioChanged(useBrasaVio)

            _state.emit(AlertState.AlertEffect())

            _uiState.emit(
                UiState.Success(
                    subtitle = resourceProvider.formatString(
                        R.string.YardsStore_RedeemSuccess_ItemSubtitle,
                        input.itemNameText,
                    ),
                    text = input.descriptionText,
                    buttonText = resourceProvider.getString(R.string.YardsStore_RedeemSuccess_OrdersBtn),
                ),
            )
        }
    }

    /**
     * No-op by default; subclasses may override it.
     */
    protected open fun onUseBrasaVioChanged(useBrasaVio: Boolean) {}

    fun onPaymentMethodCheckChange(data: CardDetails) {
        val currentContent = _uiState.value as? UiState.Content ?: return
        viewModelScope.launch {
            _uiState.emit(
                currentContent.copy(
                    selectedPaymentIndex = currentContent.paymentMethods.indexOf(data).coerceAtLeast(0),
                ),
            )
        }
    }

    fun resetViewState() {
        viewModelScope.launch {
            _uiState.emit(UiState.Initial)
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            _events.emit(UiEvent.None)
        }
    }

    /**
     * Called at the start of every load, before the yard status and balance are fetched.
     */
    protected abstract suspend fun loadFacility(): Facility

    /** After adding or changing the card: the payment methods load again. */
    fun onCardChanged() = reload()

    /** The general state (loading, alerts) this view model emits. */
    private val _state: MutableStateFlow<AlertState>
        get() = mutableState

    /** A failure ends the loading and shows its alert. */
    private val errorHandler = CoroutineExceptionHandler { _, throwable -> processError(throwable) }

    /**
     * Uses errorHandler unless the caller passes another handler.
     */
    private fun launchInScope(handler: CoroutineExceptionHandler = errorHandler, block: suspend CoroutineScope.() -> Unit) =
        viewModelScope.launch(handler, block = block)
}
