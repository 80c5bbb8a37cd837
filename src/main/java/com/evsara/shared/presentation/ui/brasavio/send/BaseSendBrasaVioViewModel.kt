/*
 * Holds the shared logic for sending BrasaVio to one customer; subclasses give the id and react
 * through two hooks. loadData resolves the recipient and the balance, then emits the editable
 * contact form. onAmountChange and onMessageChange rewrite that form, and sendBrasaVio sends and
 * reads the new balance. recipient and currentBalance are set only by loadData. Every later step
 * first checks that the form is the contact state, which is emitted only after both were set.
 */
package com.evsara.shared.presentation.ui.brasavio.send

import alert.AlertState
import brasavio.BrasaVioBalance
import brasavio.BrasaVioSendItem
import brasavio.usecase.ParseBrasaVioAmountUseCase
import brasavio.usecase.ProcessInputAmountUseCase
import buddies.PayeeBuddy
import com.evsara.shared.common.utils.NumberFormatter
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.usecase.buddies.search.BuddySearchUseCase
import com.evsara.shared.repository.brasavio.BrasaVioRepository
import com.evsara.shared.repository.buddy.BuddyRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import payees.PayeeFilter
import usecase.FormatCostAmountUseCase

/**
 * Sending BrasaVio to a customer: loads the recipient (getBrasaVioId) and the balance, keeps the
 * typed amount and message, and sends. The amount must be above zero and within the balance.
 */
abstract class BaseSendBrasaVioViewModel(
    private val brasaVioRepository: BrasaVioRepository,
    private val buddyRepository: BuddyRepository,
    private val formatCostAmountUseCase: FormatCostAmountUseCase,
    private val processInputAmountUseCase: ProcessInputAmountUseCase,
    private val parseBrasaVioAmountUseCase: ParseBrasaVioAmountUseCase,
    private val getSearchCustomerUseCase: BuddySearchUseCase,
    private val formatUtils: NumberFormatter,
) : BaseSharedViewModel() {

    /**
     * Registers the search use case to be closed together with this ViewModel.
     */
    init { addCloseable(getSearchCustomerUseCase) }

    private val mutableSendItem = MutableStateFlow<BrasaVioSendItem>(BrasaVioSendItem.Loading)
    val sendItem: StateFlow<BrasaVioSendItem>
        get() = mutableSendItem

    /** Set by loadData before onDataInitialized runs. */
    protected lateinit var recipient: PayeeBuddy

    /** The balance before sending; set by loadData. */
    protected lateinit var currentBalance: BrasaVioBalance

    abstract fun getBrasaVioId(): Int

    /** Hook: the recipient and balance are loaded. */
    protected open fun onDataInitialized() {}

    /** Hook: amount was sent and the balance is now newBalance (currentBalance still holds the old one). */
    protected open fun onBalanceUpdated(amount: Double, newBalance: BrasaVioBalance) {}

    protected fun loadData(customerId: Int) {
        runSafely(scheduleLoading = true) {
            // A recent payee, else the customer found by id; without either there is no one to send to.
            recipient = buddyRepository.getBuddyRecord(customerId)
                ?: buddyRepository.findBuddyRequests(PayeeFilter.PayeeIdFilter(customerId)).firstOrNull()
                    ?.let { PayeeBuddy(it.buddy.id, it.buddy, it.status) } ?: run {
                // Without a recipient the screen gets the empty state and the balance is never
                // read. currentBalance stays unset and onDataInitialized is not called.
                mutableSendItem.emit(BrasaVioSendItem.BrasaVioSendEmpty)
                return@runSafely
            }
            currentBalance = brasaVioRepository.getBalance()
            // The form starts with an empty amount and message and with confirm off. A blank email
            // gives no secondary text.
            mutableSendItem.emit(
                BrasaVioSendItem.BrasaVioSendContact(
                    name = recipient.payee.name,
                    secondaryText = recipient.payee.email.ifBlank { null },
                    avatarUrl = recipient.payee.photoUrl,
                    showExtraContent = false,
                    statusMessage = BrasaVioSendItem.Status(formatCostAmountUseCase.format(currentBalance.balance), false),
                    amountField = BrasaVioSendItem.AmountField("", false),
                    message = "",
                    isConfirmEnabled = false,
                )
            )
            onDataInitialized()
        }
    }

    fun onAmountChange(value: String) {
        mutableSendItem.update { item ->
            val contact = item as? BrasaVioSendItem.BrasaVioSendContact ?: return@update item
            val text = processInputAmountUseCase.process(value)
            val amount = amountOf(text)
            // With a balance of 120.0, input parsed to 20.0 is within the balance, so confirm
            // turns on. With a balance of 10.0, the same 20.0 sets the low-balance flag on both
            // the field and the status line, and confirm stays off. An amount of 0.0 also keeps
            // confirm off.
            val isLowBalance = amount > currentBalance.balance
            contact.copy(
                amountField = BrasaVioSendItem.AmountField(text, isLowBalance),
                statusMessage = contact.statusMessage.copy(isLowBalance = isLowBalance),
                isConfirmEnabled = amount > 0 && !isLowBalance,
            )
        }
    }

    fun onMessageChange(value: String) {
        mutableSendItem.update { item ->
            (item as? BrasaVioSendItem.BrasaVioSendContact)?.copy(message = value) ?: item
        }
    }

    fun sendBrasaVio() {
        val contact = mutableSendItem.value as? BrasaVioSendItem.BrasaVioSendContact ?: return
        val amount = amountOf(contact.amountField.text)
        // Checks again at send time, so a zero amount or a form with confirm off returns before
        // anything is sent.
        if (amount <= 0 || !contact.isConfirmEnabled) return
        runSafely {
            // The loading alert comes first. The success alert is emitted only if sending and
            // reading the new balance both finish without throwing.
            mutableState.emit(AlertState.Loading)
            brasaVioRepository.sendBrasaVio(recipient.id, amount, contact.message)
            val newBalance = brasaVioRepository.getBalance()
            // The hook runs before currentBalance is replaced, so subclasses can compare the old
            // balance with the new one.
            onBalanceUpdated(amount, newBalance)
            currentBalance = newBalance
            mutableState.emit(AlertState.AlertEffect())
        }
    }

    /**
     * Turns the typed text into a number in two steps. A null from parseAmount gives 0.0, and 0.0
     * is also passed to parseDouble as its fallback, so text that fails to parse counts as zero
     * and leaves confirm disabled.
     */
    private fun amountOf(text: String): Double =
        parseBrasaVioAmountUseCase.parseAmount(text)?.let { formatUtils.parseDouble(it, 0.0) } ?: 0.0
}
