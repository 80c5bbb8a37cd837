/*
 * Exposes the user's saved payment card as a StateFlow of PaymentMethod and UI actions as a
 * StateFlow of PaymentEvent. On creation it reads the source once through the repository,
 * publishes it, then subscribes to repository updates. Both paths go through onPaymentSourceReady.
 * Events stay set until acknowledgeEvent resets them to Idle.
 */
package com.evsara.shared.presentation.ui.profile.payment

import androidx.lifecycle.viewModelScope
import carddetails.CardDetails
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.repository.payment.PaymentRepository
import jj.a_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged as t0
import kotlinx.coroutines.launch
import paymentformat.formatCardExpiry
import payment.entity.PaymentSource
import paymentstate.PaymentEvent
import paymentstate.PaymentMethod

open class BasePaymentMethodsViewModel @a_2 constructor(
    private val paymentRepository: PaymentRepository,
) : BaseSharedViewModel() {

    /**
     * Starts as Empty until the first read is published, so Empty means not yet read rather than
     * no card.
     */
    private val _paymentSource = MutableStateFlow<PaymentMethod>(PaymentMethod.Empty)
    val paymentSource: StateFlow<PaymentMethod>
        get() = _paymentSource

    private val _events = MutableStateFlow<PaymentEvent>(PaymentEvent.Idle)
    val events: StateFlow<PaymentEvent>
        get() = _events

    private var observeJob: Job? = null

    init {
        requestPaymentSource()
    }

    private fun observePaymentSource() {
        // requestPaymentSource runs at init and again after every deleteCard, so the previous
        // collection is cancelled to keep only one collector pushing updates.
        observeJob?.cancel()
        observeJob = viewModelScope.launch {
            // t0 is distinctUntilChanged, so consecutive equal sources are not re-emitted; an
            // upstream error goes to processError and ends this collection.
            paymentRepository.observePaymentSources()
                .t0()
                .catch { processError(it) }
                .collect { paymentSource ->
                    onPaymentSourceReady(paymentSource)
                }
        }
    }

    private fun onPaymentSourceReady(paymentSource: PaymentSource?) {
        viewModelScope.launch {
            _paymentSource.emit(
                paymentSource?.let {
                    // A null source becomes Loaded with null card details, which stays distinct
                    // from Empty.
                    PaymentMethod.Loaded(
                        cardDetailsInfo = CardDetails.Info(
                            cardNumberSuffix = it.extractCard().extractSuffix(),
                            cardType = it.extractCardType(),
                            cardExpiry = formatCardExpiry(it.extractCard()),
                            isPaymentSetup = it.hasSavedPaymentSource()
                        )
                    )
                } ?: PaymentMethod.Loaded(cardDetailsInfo = null)
            )
        }
    }

    private fun requestPaymentSource() {
        runSafely {
            onPaymentSourceReady(paymentRepository.getPaymentSource(true))
            observePaymentSource()
        }
    }

    /**
     * A StateFlow replays its current value, so an event would reach new collectors again until it
     * is set back to Idle.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            _events.emit(PaymentEvent.Idle)
        }
    }

    fun deleteCard() {
        runSafely {
            // StateFlow keeps only the latest value, so a slow collector may see CardDeleted
            // without ever seeing DeletingCard.
            _events.emit(PaymentEvent.DeletingCard)
            paymentRepository.refresh()
            _events.emit(PaymentEvent.CardDeleted)
            requestPaymentSource()
        }
    }

    fun onAddCardClick() {
        viewModelScope.launch {
            _events.emit(PaymentEvent.AddCardClicked)
        }
    }

    fun onDeleteCardClick() {
        viewModelScope.launch {
            _events.emit(PaymentEvent.DeleteCardClicked)
        }
    }
}
