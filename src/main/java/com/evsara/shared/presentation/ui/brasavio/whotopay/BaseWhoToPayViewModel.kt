/*
 * Loads the pay and gift options and the online buddies once, when the view model is built, and
 * publishes them as a single loaded UI state. After that it keeps the contact list current by
 * collecting a buddy stream from the repository. User actions are turned into one-slot events held
 * in a StateFlow. The UI must call acknowledgeEvent after handling each event, because a StateFlow
 * does not notify collectors again for a value equal to the current one. Subclasses supply the
 * pay-facility flag and may hook in after loading and before paying.
 */
package com.evsara.shared.presentation.ui.brasavio.whotopay

import androidx.lifecycle.viewModelScope
import app.user.fields.SignupField
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.customer.common.toCustomerViewItem
import com.evsara.shared.repository.buddy.BuddyRepository
import com.evsara.shared.repository.brasavio.BrasaVioRepository
import whotopaystate.WhoToPayContent
import whotopaystate.WhoToPayEvent
import whotopaystate.WhoToPayState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import brasavio.BrasaVioItem
import buddy.BuddyStatus
import buddies.PayeeBuddy

abstract class BaseWhoToPayViewModel(
    private val brasaVioRepository: BrasaVioRepository,
    private val buddyRepository: BuddyRepository,
) : BaseSharedViewModel() {

    private val uiState = MutableStateFlow<WhoToPayState>(WhoToPayState.WhoToPayIdle)
    /**
     * AcknowledgeEvent means no event is pending, and it is both the start value and the reset
     * value.
     */
    private val events = MutableStateFlow<WhoToPayEvent>(WhoToPayEvent.AcknowledgeEvent)

    /**
     * Stays false until loadPayFacilityOption returns inside initData.
     */
    private var payFacility = false
    private var payees: List<PayeeBuddy> = emptyList()

    /**
     * Starts from the base constructor, so the load begins before any subclass property
     * initializer has run.
     */
    init {
        initData()
    }

    protected var isPayFacility: Boolean
        get() = payFacility
        set(value) {
            payFacility = value
        }

    /**
     * Called once during initData, and its result picks which pay-facility event a click sends.
     */
    protected abstract suspend fun loadPayFacilityOption(): Boolean

    fun onSearchByNameClick() {
        viewModelScope.launch {
            events.emit(WhoToPayEvent.SearchBy(SignupField.NAME))
        }
    }

    fun onSearchByEmailClick() {
        viewModelScope.launch {
            events.emit(WhoToPayEvent.SearchBy(SignupField.EMAIL))
        }
    }

    fun onPayCustomerClick(item: WhoToPayContent.WhoToPayContact) {
        viewModelScope.launch {
            // Runs before the event is emitted, so any subclass work finishes before the UI
            // reacts.
            beforePayCustomer()
            events.emit(WhoToPayEvent.PayCustomer(item.customer.id))
        }
    }

    fun onPayFacilityClick() {
        viewModelScope.launch {
            // Reads the flag at click time, so a click before loading finishes sends
            // DisablePayFacility.
            events.emit(if (payFacility) WhoToPayEvent.EnablePayFacility else WhoToPayEvent.DisablePayFacility)
        }
    }

    fun getUiState(): StateFlow<WhoToPayState> = uiState

    fun acknowledgeEvent() {
        viewModelScope.launch {
            events.emit(WhoToPayEvent.AcknowledgeEvent)
        }
    }

    fun getEvents(): StateFlow<WhoToPayEvent> = events

    protected fun getPayees(): List<PayeeBuddy> = payees

    protected fun setPayees(list: List<PayeeBuddy>) {
        payees = list
    }

    protected open fun onDataLoaded() {}

    protected open fun beforePayCustomer() {}

    private fun initData() {
        launchSafely {
            val options = brasaVioRepository.getBrasaVioItems()
            // find returns the first item of that type, or null if there is none.
            val payOption = options.find { it.type == BrasaVioItem.Type.PAY }
            val giftOption = options.find { it.type == BrasaVioItem.Type.GIFT }

            payFacility = loadPayFacilityOption()

            var content: WhoToPayContent? = null
            // Without a gift option, no buddies are fetched, no stream is observed and content
            // stays null.
            if (giftOption != null) {
                val buddies = buddyRepository.getOnlineBuddies(true)
                payees = buddies
                // Stream updates that arrive before the loaded state is emitted only replace
                // payees and are not rendered.
                observePayees()
                val contacts = buildPayeeItems(payees)
                content = WhoToPayContent(
                    title = "",
                    giftAmount = giftOption.amount,
                    contacts = contacts,
                )
            }
            onDataLoaded()

            // With only a GIFT option, for example, isPayVisible is false and content holds the
            // contacts.
            uiState.emit(WhoToPayState.WhoToPayLoaded(isPayVisible = payOption != null, content = content))
        }
    }

    private fun observePayees() {
        viewModelScope.launch {
            buddyRepository.observeBuddyRequests().collect { list ->
                payees = list
                val current = uiState.value
                if (current is WhoToPayState.WhoToPayLoaded) {
                    val content = current.content
                    // Only untitled content gets its contact list refreshed
                    if (content != null && content.title.isBlank()) {
                        val contacts = buildPayeeItems(list)
                        // copy keeps isPayVisible and swaps only the contacts.
                        uiState.emit(current.copy(content = content.copy(contacts = contacts)))
                    }
                }
            }
        }
    }

    /**
     * Contacts are sorted by name, and isContact is true only for the BUDDIES status.
     */
    private fun buildPayeeItems(payees: List<PayeeBuddy>): List<WhoToPayContent.WhoToPayContact> =
        payees
            .sortedWith(PayeeNameComparator())
            .map { payee ->
                WhoToPayContent.WhoToPayContact(
                    customer = payee.payee.toCustomerViewItem(),
                    isContact = payee.status == BuddyStatus.BUDDIES,
                )
            }

    private class PayeeNameComparator : Comparator<PayeeBuddy> {
        override fun compare(o1: PayeeBuddy, o2: PayeeBuddy): Int {
            // sortedWith is stable, so payees with equal names keep their incoming order.
            return compareValues(o1.payee.name, o2.payee.name)
        }
    }
}
