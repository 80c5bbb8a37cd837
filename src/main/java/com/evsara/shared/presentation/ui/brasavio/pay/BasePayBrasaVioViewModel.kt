/*
 * Keeps the pay screen's state in one StateFlow. init loads the balance and any pending request,
 * then publishes a validated LoadedState. Every edit goes through updateLoaded, which reruns
 * validate and mirrors the parsed amount into uiStateFlow. payBrasaVio sends a snapshot of the
 * fields and then refreshes the balance. Subclasses add facility details and a hook that records
 * each payment.
 */
package com.evsara.shared.presentation.ui.brasavio.pay

import alert.AlertState
import brasavio.BrasaVioBalance
import brasavio.usecase.ParseBrasaVioAmountUseCase
import brasavio.usecase.ProcessInputAmountUseCase
import com.evsara.shared.common.utils.NumberFormatter
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.brasavio.common.utils.BrasaVioHolder
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.repository.brasavio.BrasaVioRepository
import facility.Facility
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import usecase.FormatCostAmountUseCase
import viewstate.ViewState

/**
 * Paying the facility with BrasaVio: the amount (fixed when it comes from a payment request held
 * in the BrasaVioHolder), an optional tip and a message. The total must be above zero and within
 * the balance.
 */
abstract class BasePayBrasaVioViewModel(
    private val brasaVioRepository: BrasaVioRepository,
    private val parseBrasaVioAmountUseCase: ParseBrasaVioAmountUseCase,
    private val formatCostAmountUseCase: FormatCostAmountUseCase,
    private val processInputAmountUseCase: ProcessInputAmountUseCase,
    private val formatUtils: NumberFormatter,
    private val paymentDataHolder: BrasaVioHolder,
) : BaseSharedViewModel() {

    /**
     * Starts as Loading and becomes ErrorState or LoadedState once init finishes. Edits only act
     * on LoadedState.
     */
    private val viewState = MutableStateFlow<ViewState>(ViewState.LoadingState)

    /**
     * The amount being paid (without tip), updated as it is typed.
     */
    protected val uiStateFlow = MutableStateFlow(0.0)

    /**
     * validate compares totals against this value. It is set before the first validation and
     * replaced after each payment.
     */
    private var balance = BrasaVioBalance(0.0)

    init {
        // Any failure while loading leaves the screen in ErrorState instead of LoadedState.
        runSafely(onError = {
            viewState.emit(ViewState.ErrorState)
            false
        }) {
            // The balance is fetched first because validate, called below, reads it.
            balance = brasaVioRepository.getBalance()
            val payment = paymentDataHolder.cash
            // A request's amount is formatted plain and passed through the same input processing
            // as typed text, so the field looks as if the user had typed it. Without a request the
            // field is empty.
            val amountText = payment?.let { processInputAmountUseCase.process(formatUtils.formatPlain(it.amount)) }.orEmpty()
            // Validating the initial state fills in buttonAmount and isConfirmEnabled, replacing
            // the literal values. For example, with a prefilled 30 and a balance of 120, the
            // button is enabled.
            viewState.emit(
                validate(
                    ViewState.LoadedState(
                        title = payment?.recipient.orEmpty(),
                        imageUrl = "",
                        balance = formatCostAmountUseCase.format(balance.balance),
                        amountField = ViewState.AmountInput(amountText),
                        tipField = ViewState.AmountInput(""),
                        message = "",
                        isSendLocked = payment?.code != null,
                        isConfirmEnabled = false,
                        buttonAmount = "",
                    )
                )
            )
        }
    }

    fun getViewState(): StateFlow<ViewState> = viewState

    fun currentBalance(): BrasaVioBalance = balance

    /**
     * Shows the facility being paid, unless a payment request already named the recipient.
     */
    protected fun applyFacilityInfo(facility: Facility) {
        // On Loading or ErrorState the facility is dropped rather than queued, so a call made
        // before loading finishes has no effect.
        viewState.update { state ->
            (state as? ViewState.LoadedState)?.let {
                // ifBlank keeps a recipient name that came from a request, but the logo is always
                // replaced.
                it.copy(title = it.title.ifBlank { facility.name }, imageUrl = facility.logoUrl)
            } ?: state
        }
    }

    /** Hook: a payment of amount plus tip went through; newBalance is the balance after it. */
    protected open fun recordTransaction(amount: Double, tip: Double, newBalance: BrasaVioBalance) {}

    fun onAmountChange(value: String) {
        // When the amount is locked the state comes back unchanged, although validate still runs
        // on it.
        updateLoaded { if (it.isSendLocked) it else it.copy(amountField = ViewState.AmountInput(processInputAmountUseCase.process(value))) }
    }

    fun onTipAmountChange(value: String) {
        // The tip stays editable even when the amount is locked by a request.
        updateLoaded { it.copy(tipField = ViewState.AmountInput(processInputAmountUseCase.process(value))) }
    }

    fun onMessageChange(value: String) {
        updateLoaded { it.copy(message = value) }
    }

    fun payBrasaVio() {
        // Does nothing unless the state is loaded and confirmation is enabled.
        val state = viewState.value as? ViewState.LoadedState ?: return
        if (!state.isConfirmEnabled) return
        // The amount and tip are read from this snapshot before the coroutine starts, so edits
        // made after the tap do not change what is sent.
        val amount = amountOf(state.amountField.text)
        val tip = amountOf(state.tipField?.text.orEmpty())
        runSafely {
            mutableState.emit(AlertState.Loading)
            // Passes the held request, which may be null, together with the amounts and the
            // message.
            brasaVioRepository.payBrasaVio(paymentDataHolder.cash, amount, tip, state.message)
            val newBalance = brasaVioRepository.getBalance()
            // The hook runs before balance is replaced, so currentBalance() inside it still
            // returns the old value.
            recordTransaction(amount, tip, newBalance)
            balance = newBalance
            // The request is cleared only after the payment and the balance refresh both succeed.
            // A failure earlier stops these steps and keeps the request in the holder.
            paymentDataHolder.setCash(null)
            mutableState.emit(AlertState.AlertEffect())
        }
    }

    private fun updateLoaded(change: (ViewState.LoadedState) -> ViewState.LoadedState) {
        // change and validate are applied together inside update. uiStateFlow then takes the
        // parsed amount without the tip.
        viewState.update { state -> (state as? ViewState.LoadedState)?.let { validate(change(it)) } ?: state }
        (viewState.value as? ViewState.LoadedState)?.let { uiStateFlow.value = amountOf(it.amountField.text) }
    }

    /**
     * Sets the total on the button, and marks the amount when the total is more than the balance.
     */
    private fun validate(state: ViewState.LoadedState): ViewState.LoadedState {
        // A missing tip field counts as 0.
        val total = amountOf(state.amountField.text) + amountOf(state.tipField?.text.orEmpty())
        // A total equal to the balance is allowed. With a balance of 120, an amount of 100 and a
        // tip of 20 the payment is enabled, but a tip of 20.01 is over the balance.
        val overBalance = total > balance.balance
        // The error is always shown on the amount field, even when the tip causes the overflow,
        // and it clears once the total is back in range.
        return state.copy(
            amountField = state.amountField.copy(
                errorText = if (overBalance) resourceProvider.getString(R.string.SendBrasaVio_LowBalanceError) else null
            ),
            isConfirmEnabled = total > 0 && !overBalance,
            buttonAmount = formatCostAmountUseCase.format(total),
        )
    }

    /**
     * Text the parser rejects, or a value parseDouble cannot read, counts as 0.0. Such input never
     * enables confirmation.
     */
    private fun amountOf(text: String): Double =
        parseBrasaVioAmountUseCase.parseAmount(text)?.let { formatUtils.parseDouble(it, 0.0) } ?: 0.0
}
