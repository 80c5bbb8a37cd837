/*
 * Runs a reload screen. On creation it fetches reload info, publishes the selectable amounts as
 * AddCashState.Data, asks the repository to create an order for the first amount, and starts
 * collecting the repository's order flow. Each order from that flow is stored in order, its extra
 * amounts are summed into surcharge, and it is turned into summary rows, promo code data and
 * payment method data. A second flow, paymentState, tracks the promo code dialog, and pay,
 * applyPromoCode and removePromoCode call the repository and update both flows. Subclasses hook in
 * through onAddCardRequested, onReceiveAmountUpdated and onPaymentCompleted.
 */
package com.evsara.shared.presentation.ui.brasavio.reload

import androidx.lifecycle.viewModelScope
import app.cash.state.AddCashState
import app.cash.state.AddPromoCodeState
import app.cash.state.BrasaVioAmountViewData
import payment.CardDetails
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.repository.brasavio.BrasaVioRepository
import com.evsara.shared.systemservice.location.LocationProvider
import model.AppliedCode
import promo.PromoCodes
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import brasavio.GeoPoint
import brasavio.ReloadAmount
import brasavio.ReloadInfo
import brasavio.ReloadOrder
import providers.cardIconRes
import usecase.FormatCostAmountUseCase
import giveaway.model.InputFieldViewData
import giveaway.model.TitleValueEntry
import alert.AlertState

open class BaseReloadBrasaVioViewModel @Inject constructor(
    private val brasaVioRepository: BrasaVioRepository,
    private val formatCostAmountUseCase: FormatCostAmountUseCase,
    private val locationUpdatesService: LocationProvider,
): BaseSharedViewModel() {

    /**
     * Stays Idle until initData emits Data. Every later update copies the current Data value, and
     * updaters return early while the state is still Idle.
     */
    private val orderState: MutableStateFlow<AddCashState> = MutableStateFlow(AddCashState.Idle)
    /**
     * Set by initData. onAmountSelected uses it to map a tapped view item back to its ReloadAmount
     * by id.
     */
    private lateinit var reloadInfo: ReloadInfo
    /**
     * Null until the first order arrives, then true when that order has a payment source and false
     * otherwise.
     */
    private val loadingState = MutableStateFlow<Boolean?>(null)
    /**
     * Kept so observeOrder can cancel the previous collector before starting a new one, which
     * stops repeated reloadData calls from stacking collectors that each update the state.
     */
    private var orderObserverJob: Job? = null


    protected var surcharge: Double = 0.0
    /**
     * Last order emitted by the repository flow. It is lateinit, so pay or applyPromoCode called
     * before the first emission throws.
     */
    protected lateinit var order: ReloadOrder

    /**
     * Submitted while idle, AddPromoCode while the dialog is open, and Dismissed after the user
     * asks to add a card.
     */
    private val paymentState: MutableStateFlow<AddPromoCodeState> = MutableStateFlow(AddPromoCodeState.Submitted)

    init {
        initData()
    }

    /**
     * Builds rows in a fixed order: three fixed rows, then one row per bonus line, then one row
     * per fee line. Two bonus lines and one fee line give six rows.
     */
    private fun formatSummary(order: ReloadOrder): List<TitleValueEntry> {
        val summary = mutableListOf<TitleValueEntry>()

        summary.add(
            TitleValueEntry(
                resourceProvider.getString(R.string.BrasaVioReload_ReloadAmountLabel),
                formatCostAmountUseCase.format(order.reloadAmount)
        ))
        summary.add(
            TitleValueEntry(
                resourceProvider.getString(R.string.BrasaVioReload_ReloadBonusLabel),
                formatCostAmountUseCase.format(order.reloadBonus)
        ))
        summary.add(
            TitleValueEntry(
                resourceProvider.getString(R.string.BrasaVioReload_InitialBonusLabel),
                formatCostAmountUseCase.format(order.initialBonus)
        ))

        summary.addAll(
            order.bonusLines.map {
                TitleValueEntry(
                    it.label,
                    formatCostAmountUseCase.format(it.amount)
            ) }
        )

        summary.addAll(
            order.feeLines.map {
                TitleValueEntry(
                    it.label,
                    formatCostAmountUseCase.format(it.amount)
            )
        })

        return summary
    }

    /**
     * Returns nothing. The created order reaches this view model only through the flow collected
     * in observeOrder, and paymentState is set back to Submitted on both success and error.
     */
    private fun buildReloadOrder(selectedAmount: ReloadAmount) {
        launchSafely(onError = {
            paymentState.emit(AddPromoCodeState.Submitted)
            false
        }
        ) {
            paymentState.emit(AddPromoCodeState.Failed)
            brasaVioRepository.createOrder(selectedAmount)
            paymentState.emit(AddPromoCodeState.Submitted)
        }
    }

    private fun initData() {
        runSafely(scheduleLoading = true) {
            // Must complete before the emit, because both the amount list and the initial
            // selection come from it.
            reloadInfo = brasaVioRepository.fetchReloadInfo()
            // selectedAmountPosition is 0 when there is at least one amount and null when the list
            // is empty. amountToPay stays empty and the button stays disabled until an order
            // arrives.
            orderState.emit(
                AddCashState.Data(
                    amounts = reloadInfo.amounts.map {
                        BrasaVioAmountViewData(
                            it.id,
                            formatCostAmountUseCase.format(it.reloadAmount),
                            formatCostAmountUseCase.format(it.extraAmount)
                        )
                    },
                    selectedAmountPosition = reloadInfo.amounts.firstOrNull()?.let { 0 },
                    description = reloadInfo.description,
                    order = null,
                    amountToPay = "",
                    isBtnEnabled = false
                )
            )

            // With no amounts, no order is created and the flow is never observed, so order stays
            // uninitialised.
            reloadInfo.amounts.firstOrNull()?.let {
                buildReloadOrder(it)
                observeOrder()
            }

        }
    }

    /**
     * Errors from the flow go to processError and end the collection. Each emission is stored in
     * order before the screen is rebuilt.
     */
    private fun observeOrder() {
        orderObserverJob?.cancel()
        orderObserverJob = viewModelScope.launch {
            brasaVioRepository.observeOrder()
                .catch { processError(it) }
                .collect {
                    order = it
                    onNewReloadOrder(it)
                }
        }
    }

    private fun onNewReloadOrder(newOrder: ReloadOrder) {
        // An order that arrives while the state is not Data updates the order field but is not
        // shown.
        val orderState = this.orderState.value as? AddCashState.Data ?: return

        runSafely(scheduleLoading = true) {
            // Amounts credited on top of the reload amount
            surcharge = newOrder.reloadBonus +
                newOrder.initialBonus +
                newOrder.bonusLines.sumOf { it.amount } +
                newOrder.feeLines.sumOf { it.amount }

            // Shown as amountToReceive, while amountToPay shows only reloadAmount.
            val total = newOrder.reloadAmount + surcharge

            this@BaseReloadBrasaVioViewModel.loadingState.emit(newOrder.paymentSource != null)

            // The payment method list always holds exactly one entry, the order's card or
            // CardDetails.None, so the selected position is 0. CardType.valueOf throws inside
            // runSafely if the card type name has no match in payment.card.CardType.
            val orderData = AddCashState.Data.OrderViewData(
                promoCodeInput = PromoCodes(
                    appliedCode = newOrder.promoCode?.let { appliedCode ->
                        AppliedCode(
                            code = appliedCode.code,
                            description = appliedCode.description
                    )},
                    showAddOption = false
                ),
                adjustments = formatSummary(newOrder),
                amountToReceive = formatCostAmountUseCase.format(total),
                paymentMethods = listOf(
                    newOrder.paymentSource?.let { paymentSource ->
                        CardDetails.Card(
                            name = paymentSource.cardType.name,
                            description = paymentSource.name,
                            icon = cardIconRes(payment.card.CardType.valueOf(paymentSource.cardType.name)),
                            id = paymentSource.id
                        )
                    } ?: CardDetails.None
                ),
                selectedPaymentMethodPosition = 0
            )

            this@BaseReloadBrasaVioViewModel.orderState.emit(
                orderState.copy(
                    order = orderData,
                    amountToPay = formatCostAmountUseCase.format(newOrder.reloadAmount),
                    isBtnEnabled = true
                )
            )
        }
    }

    /**
     * Does nothing unless the dialog is open. Clears any error text while switching the button's
     * loading flag.
     */
    private suspend fun setPaymentLoading(isLoading: Boolean) {
        val paymentState = this@BaseReloadBrasaVioViewModel.paymentState.value
        val paymentStateData =
            paymentState as? AddPromoCodeState.AddPromoCode ?: return
        this@BaseReloadBrasaVioViewModel.paymentState.emit(
            paymentStateData.copy(
                input = paymentStateData.input.copy(errorText = null),
                isButtonLoading = isLoading
            )
        )
    }

    /**
     * Not suspending, so it launches its own emit, which may run after the caller returns. It
     * copies the dialog state as it was at call time.
     */
    private fun setPromoCodeInputError(error: String?) {
        val paymentState = this@BaseReloadBrasaVioViewModel.paymentState.value
        val paymentStateData =
            paymentState as? AddPromoCodeState.AddPromoCode ?: return
        viewModelScope.launch {
            this@BaseReloadBrasaVioViewModel.paymentState.emit(
                paymentStateData.copy(
                    input = paymentStateData.input.copy(errorText = error),
                )
            )
        }
    }

    /**
     * Returns early when there is no Data, no order or no promo input. With no applied code it
     * still emits, but appliedCode stays null.
     */
    private suspend fun setOrderLoading(isLoading: Boolean) {
        val paymentState = this@BaseReloadBrasaVioViewModel.orderState.value
        val paymentStateData = paymentState as? AddCashState.Data ?: return
        val orderData = paymentStateData.order ?: return
        val promoCodes = orderData.promoCodeInput ?: return
        this@BaseReloadBrasaVioViewModel.orderState.emit(
            paymentStateData.copy(
                order = orderData.copy(
                    promoCodeInput = promoCodes.copy(
                        appliedCode = promoCodes.appliedCode?.copy(isLoading = isLoading)
                    )
                )
            )
        )
    }

    fun getPaymentState(): StateFlow<AddPromoCodeState> = paymentState

    /**
     * Exposed as mutable so subclasses can emit into it.
     */
    protected fun getLoadingState(): MutableStateFlow<Boolean?> = loadingState

    fun getOrderState(): StateFlow<AddCashState> = orderState

    protected open fun onAddCardRequested() {}

    /**
     * The subclass hook runs before the dialog is dismissed.
     */
    fun onAddCardClick() {
        viewModelScope.launch {
            onAddCardRequested()
            paymentState.emit(AddPromoCodeState.Dismissed)
        }
    }

    fun onAddPromoCodeClick() {
        viewModelScope.launch {
            paymentState.emit(
                AddPromoCodeState.AddPromoCode(
                    input = InputFieldViewData(""),
                    isButtonLoading = false
                )
            )
        }
    }

    /**
     * The position comes from equality-based indexOf, which gives -1 if the item is not in the
     * list. The new order then arrives through the collector that is already running.
     */
    fun onAmountSelected(data: BrasaVioAmountViewData) {
        val orderState = this.orderState.value as? AddCashState.Data ?: return

        viewModelScope.launch {
            this@BaseReloadBrasaVioViewModel.orderState.emit(
                orderState.copy(
                    selectedAmountPosition = orderState.amounts.indexOf(data),
                )
            )
            reloadInfo.amounts.firstOrNull { it.id == data.id }?.let {
                buildReloadOrder(it)
            }
        }

    }


    /**
     * Reruns initData, which also restarts order observation after cancelling the old collector.
     */
    fun reloadData() {
        initData()
    }

    /**
     * The position is -1 when data is not in the list. If there is no order yet, order stays null.
     */
    fun onPaymentMethodCheckChange(data: CardDetails) {
        val orderState = this.orderState.value as? AddCashState.Data ?: return
        viewModelScope.launch {
            val orderData = orderState.order
            this@BaseReloadBrasaVioViewModel.orderState.emit(
                orderState.copy(
                    order = orderData?.copy(
                        selectedPaymentMethodPosition = orderData.paymentMethods.indexOf(data)
                    )
                )
            )
        }
    }

    /**
     * Replaces the whole input, so any error text shown on it is dropped.
     */
    fun onPromoCodeInputChange(code: String) {
        val paymentState = this.paymentState.value as? AddPromoCodeState.AddPromoCode ?: return
        viewModelScope.launch {
            this@BaseReloadBrasaVioViewModel.paymentState.emit(
                paymentState.copy(
                    input = InputFieldViewData(code)
                )
            )
        }
    }

    protected open fun onReceiveAmountUpdated(total: Double) {}

    protected open fun onPaymentCompleted(balanceBefore: Double, balanceAfter: Double, receiveAmount: Double) {}

    /**
     * Without a card, this behaves like onAddCardClick. With a card, it reports the total, shows a
     * loading alert, pays with the latest location, reads the balance before and after payment,
     * passes both balances and the total to the subclass, then emits AlertEffect.
     */
    fun pay() {
        runSafely(scheduleLoading = true) {
            val paymentSource = order.paymentSource
            if (paymentSource == null) {
                onAddCardRequested()
                paymentState.emit(AddPromoCodeState.Dismissed)
                return@runSafely
            }

            val total = order.reloadAmount + surcharge

            onReceiveAmountUpdated(total)

            mutableState.emit(AlertState.Loading)

            // If there is no location update, the GeoPoint is built with null coordinates.
            val location = locationUpdatesService.latestUpdate().let {
                GeoPoint(it?.latitude, it?.longitude)
            }

            // Reading the balance on both sides of payOrder lets subclasses compare the balance
            // before and after payment.
            val balanceBefore = brasaVioRepository.getBalance()
            brasaVioRepository.payOrder(location)
            val balanceAfter = brasaVioRepository.getBalance()

            onPaymentCompleted(balanceBefore.balance, balanceAfter.balance, total)

            mutableState.emit(AlertState.AlertEffect())
        }
    }

    /**
     * The index is passed to the repository unchanged. The updated order arrives through the flow,
     * and the loading flag is reset on error.
     */
    fun removePromoCode(selectedPromoCode: Int) {
        // The applied code shows its own loading indicator
        launchSafely(
            onError = {
                setOrderLoading(false)
                false
            }
        ) {
            setOrderLoading(true)
            brasaVioRepository.removePromoCode(selectedPromoCode)
            setOrderLoading(false)
        }
    }

    /**
     * Returns the dialog to Submitted after the UI has handled the current state.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            paymentState.emit(AddPromoCodeState.Submitted)
        }
    }

    fun applyPromoCode(code: String) {
        // Only a code matching one of the current order's offers, ignoring case, reaches the
        // repository, and the text as typed is sent. The first match launches the request and
        // returns.
        order.promoCodeOffers.forEach {
            if (it.code.equals(code, ignoreCase = true)) {
                // The promo code dialog shows its own loading indicator
                launchSafely(
                    onError = {
                        setPaymentLoading(false)
                        setPromoCodeInputError(it.message)
                        false
                    }
                ) {
                    setPaymentLoading(true)
                    // On failure the error message is shown under the input, and the dialog stays
                    // open.
                    brasaVioRepository.applyPromoCode(code)
                    setPaymentLoading(false)
                    paymentState.emit(AddPromoCodeState.Submitted)
                }
                return
            }
        }
        // With no matching offer, the same message is used for the alert and for the inline error.
        // The inline error appears only while the dialog is open.
        val error = resourceProvider.getString(R.string.MidaZoCheckout_InvalidPromoCodeError)

        viewModelScope.launch {
            mutableState.emit(
               AlertState.AlertDialogState(
                   AlertDefaults(
                       title = resourceProvider.getString(R.string.General_Error_Title),
                       message = error
                   )
               )
           )
        }

        setPromoCodeInputError(error)
    }
}
