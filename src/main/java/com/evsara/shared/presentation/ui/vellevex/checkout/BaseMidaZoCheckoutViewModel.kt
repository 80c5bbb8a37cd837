package com.evsara.shared.presentation.ui.vellevex.checkout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import reservations.Booking
import reservations.PromoCode
import reservations.PromoDiscount
import paymentmethods.CardDetails
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import com.evsara.shared.presentation.ui.common.views.texts.HighlightedText
import com.evsara.shared.repository.common.utils.ResourceNotAvailableException
import com.evsara.shared.repository.brasavio.BrasaVioRepository
import com.evsara.shared.repository.payment.PaymentRepository
import com.evsara.shared.repository.reservation.ReservationRepository
import checkout.BookingCompletedViewData
import checkout.CheckoutEvent
import checkout.CheckoutUiState
import checkout.ReservationRewardsViewData
import checkout.ShareBookingViewData
import checkout.MidaZoCheckoutCostViewData
import checkout.MidaZoCheckoutPolicyViewData
import checkout.MidaZoReservationInfo
import promocodes.AppliedCode
import promocodes.PromoCodes
import booking.BookingDetails
import wallet.PaymentSource
import facilities.Facility
import greenfees.GetGreenFeesUseCase
import providers.ShareMessageProvider
import providers.cardIconRes
import formatting.FormatCostAmountUseCase
import giveaway.model.InputFieldViewData
import giveaway.model.TitleValueEntry
import alerts.AlertState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Checkout view model defines business logic for providing checkout UI State.
 */
abstract class BaseMidaZoCheckoutViewModel(
    private val reservationRepository: ReservationRepository,
    private val brasaVioRepository: BrasaVioRepository,
    private val paymentRepository: PaymentRepository,
    private val formatCostAmountUseCase: FormatCostAmountUseCase,
    private val getGreenFeesUseCase: GetGreenFeesUseCase,
    private val shareMessageProvider: ShareMessageProvider,
    private val dateUtils: DateTimeUtils,
) : BaseSharedViewModel() {

    /**
     * Assigned from each booking emitted by observeCurrentBooking. Code that reads it assumes at
     * least one emission has arrived.
     */
    protected lateinit var reservation: Booking
    private val uiState = MutableStateFlow<CheckoutUiState>(CheckoutUiState.Idle)
    /**
     * As a StateFlow, an event equal to the current value is not delivered again. acknowledgeEvent
     * puts Reload back so the next event is seen, and Reload doubles as "no pending event".
     */
    private val eventState = MutableStateFlow<CheckoutEvent>(CheckoutEvent.Reload)

    protected lateinit var bookingDetails: BookingDetails
    protected lateinit var facility: Facility
    protected var brasaVioApplicable = false
    protected var paymentSource: PaymentSource? = null
    protected var brasaVioAmount: Double = 0.0
    protected var checkoutInProgress = false

    val uiStateFlow: StateFlow<CheckoutUiState>
        get() = uiState

    val eventFlow: StateFlow<CheckoutEvent>
        get() = eventState

    protected val mutableState: MutableStateFlow<CheckoutUiState>
        get() = uiState

    protected val eventChannel: MutableStateFlow<CheckoutEvent>
        get() = eventState

    init {
        // Starts observing the current booking as soon as the view model is built. Each emission
        // reloads the facility, rebuilds the state and requests payment methods.
        loadReservation()
    }

    /**
     * Called on every booking emission, before the checkout state is built from the facility.
     */
    protected abstract suspend fun loadFacility(): Facility

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Runs outside the view model scope so the cleanup survives the screen being closed
        launchWithErrorHandling(externalScope) {
            // Only a booking that was neither cancelled nor checked out is cleared.
            if (reservation.isCancelled() || checkoutInProgress) return@launchWithErrorHandling
            reservationRepository.clearBookings()
        }
    }

    fun onConfirmClick() {
        viewModelScope.launch {
            val currentState = uiState.value as? CheckoutUiState.Content ?: return@launch
            val selectedPaymentMethod = currentState.paymentMethods
                .getOrNull(currentState.selectedPaymentMethodPosition)

            onConfirmStarted()
            // Checks run in this order and only the first failing one emits an event: missing
            // card, then short golf cash, then unapproved policy. onConfirmStarted fires even when
            // checkout is blocked.
            if (isPaymentRequired() && selectedPaymentMethod is CardDetails.None) {
                onPaymentRequiredStart()
                eventChannel.emit(CheckoutEvent.ChangeCard)
            } else if (selectedPaymentMethod is CardDetails.BrasaVio && reservation.getAmountDueOnline() > brasaVioAmount) {
                onInsufficientBrasaVio()
                eventChannel.emit(
                    CheckoutEvent.LowBrasaVioBalance(
                        title = facility.getBrasaVioName(),
                        balance = formatCostAmountUseCase.format(brasaVioAmount),
                        amountDue = formatCostAmountUseCase.format(reservation.getAmountDueOnline())
                    )
                )
            } else if (currentState.policy.requiresApproval && !currentState.policy.isApproved) {
                eventChannel.emit(
                    CheckoutEvent.ConfirmPolicy(
                        description = reservation.getPolicyText(),
                        showRequiredWarning = reservation.requiresApproval(),
                        isFromCheckout = true
                    )
                )
            } else {
                performCheckout()
            }
        }
    }

    fun onAddPromoCodeClick() {
        viewModelScope.launch {
            eventChannel.emit(
                CheckoutEvent.AddPromoCode(input = InputFieldViewData(value = ""), isButtonLoading = false)
            )
        }
    }

    fun onPromoCodeValueChange(value: String) {
        // Applies only while the promo code dialog is the current event. Each keystroke clears any
        // earlier error.
        val event = eventChannel.value as? CheckoutEvent.AddPromoCode ?: return

        viewModelScope.launch {
            eventChannel.emit(event.copy(input = InputFieldViewData(value = value, error = null)))
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            eventChannel.emit(CheckoutEvent.Reload)
        }
    }

    fun onChooseRewardClick() {
        viewModelScope.launch {
            eventChannel.emit(CheckoutEvent.ChooseReward)
        }
    }

    fun onBrowsePromoCodesClick() {
        viewModelScope.launch {
            eventChannel.emit(CheckoutEvent.BrowsePromoCodes)
        }
    }

    open fun onChangeCardClick() {
        viewModelScope.launch {
            eventChannel.emit(CheckoutEvent.ChangeCard)
        }
    }

    fun onPolicyCheckChange(isChecked: Boolean) {
        viewModelScope.launch {
            val currentState = uiState.value as? CheckoutUiState.Content ?: return@launch
            uiState.emit(currentState.copy(policy = currentState.policy.copy(isApproved = isChecked)))
        }
    }

    fun onPolicyClick() {
        viewModelScope.launch {
            eventChannel.emit(
                CheckoutEvent.ConfirmPolicy(
                    description = reservation.getPolicyText(),
                    showRequiredWarning = reservation.requiresApproval(),
                    isFromCheckout = false
                )
            )
        }
    }

    fun onPolicyAccepted() {
        val event = eventChannel.value as? CheckoutEvent.ConfirmPolicy ?: return

        viewModelScope.launch {
            onPolicyCheckChange(true)
            // Only a policy dialog opened from confirm continues into checkout. One opened from
            // onPolicyClick just marks the policy approved.
            if (event.isFromCheckout) performCheckout()
            acknowledgeEvent()
        }
    }

    private fun requestPaymentMethods() {
        launchWithErrorHandling {
            paymentSource = reservation.getPaymentSource()
            updateBrasaVioFlag()

            // A non-null balance also updates brasaVioAmount. When golf cash is not applicable the
            // balance stays null, so no golf cash option is built.
            val balance =
                if (brasaVioApplicable) brasaVioRepository.balance().balance.also { brasaVioAmount = it }
                else null
            val currentState = uiState.value as? CheckoutUiState.Content

            if (currentState != null) {
                val paymentMethods = buildPaymentMethods(balance, reservation.getPaymentSource())
                // Preselect golf cash when the balance is positive
                val brasaVioIndex = balance?.let {
                    // A zero or negative balance, or no BrasaVio entry in the list, keeps the
                    // previous selection.
                    if (it > 0) paymentMethods.indexOfFirst { method -> method is CardDetails.BrasaVio }
                        .takeIf { item -> item > -1 }
                    else null
                } ?: currentState.selectedPaymentMethodPosition

                uiState.emit(
                    currentState.copy(
                        isPaymentRequired = isPaymentRequired(),
                        paymentMethods = paymentMethods,
                        selectedPaymentMethodPosition = brasaVioIndex
                    )
                )
            }

            observePaymentMethods()
        }
    }

    fun onShareClick() {
        // Sharing works only while BookingCompleted is the current event. That event is emitted
        // after bookingDetails is assigned, so bookingDetails is set by then.
        val confirmedState = eventChannel.value as? CheckoutEvent.BookingCompleted ?: return

        viewModelScope.launch {
            val message = shareMessageProvider.build(
                confirmationNumber = bookingDetails.getConfirmationNumber(),
                midaZo = bookingDetails.getMidaZoEpoch(),
                timeZone = facility.getTimeZone(),
                playerCount = reservation.getNumberOfPlayers(),
                facilityAddress = facility.address().fullAddress()
            )

            // Re-emits the completed event with share data attached. The copy differs from the
            // current value, so it is delivered.
            eventChannel.emit(
                confirmedState.copy(
                    shareData = ShareBookingViewData(
                        shareMessage = message,
                        buttonTitle = resourceProvider.getString(R.string.MidaZoCheckout_BookingCompleted_ShareBtn)
                    )
                )
            )

            onShareCompleted()
        }
    }

    fun onPaymentMethodSelected(paymentMethod: CardDetails) {
        // The position is found by equality against the current payment method list.
        val currentState = uiState.value as? CheckoutUiState.Content ?: return

        viewModelScope.launch {
            uiState.emit(
                currentState.copy(
                    selectedPaymentMethodPosition = currentState.paymentMethods.indexOf(paymentMethod)
                )
            )
        }
    }

    fun applyPromoCode(code: String) {
        launchWithErrorHandling(
            onError = { error ->
                setEventLoading(false)
                setEventErrorMessage(error.message)
                false
            }
        ) {
            // Only codes already listed on the reservation are sent to the repository, matched
            // ignoring case. Unknown codes show an alert and an inline error without a repository
            // call.
            val isKnownPromoCode = reservation.getPromoCodes().any {
                it.name().equals(code, true)
            }

            if (isKnownPromoCode) {
                setEventLoading(true)
                reservation = reservationRepository.addPromoCode(code)

                //Check if promo code is a promo discount
                val amount = reservation.getAddOns().find { discount ->
                    discount.name().equals(code, true)
                }?.let {
                    when (it) {
                        is PromoDiscount.PercentDiscount -> it.amount()
                        is PromoDiscount.Flat -> 0.0
                    }
                } ?: 0.0

                // The description comes from the payment codes and is empty when none matches.
                val description = reservation.getPaymentCodes().find { promo ->
                    promo.name().equals(code, true)
                }?.description() ?: ""

                onPromoCodeApplied(code = code, amount = amount, name = description)
                setEventLoading(false)
                eventChannel.emit(CheckoutEvent.Reload)
            } else {
                val errorMessage = resourceProvider.getString(R.string.MidaZoCheckout_InvalidPromoCodeError)
                alertState.emit(
                    AlertState.Show(
                        AlertDefaults(
                            resourceProvider.getString(R.string.General_Error_Title),
                            errorMessage
                        )
                    )
                )
                setEventErrorMessage(errorMessage)
            }
        }
    }

    private fun performCheckout() {
        val currentState = uiState.value as? CheckoutUiState.Content ?: return

        // Runs in externalScope so the booking call finishes even if the screen closes.
        // currentState is the snapshot taken before launch, and the payment method is read from
        // it.
        launchWithErrorHandling(
            externalScope,
            onError = { error ->
                alertState.emit(AlertState.Hidden)
                if (error is ResourceNotAvailableException) {
                    logError(error)
                    eventChannel.emit(CheckoutEvent.Error(getErrorMessage(error)))
                    true
                } else {
                    eventChannel.emit(CheckoutEvent.Reload)
                    (uiState.value as? CheckoutUiState.Content)?.let { uiState.emit(it.copy(isButtonEnabled = true)) }
                    false
                }
            }
        ) {
            alertState.emit(AlertState.Loading)
            (uiState.value as? CheckoutUiState.Content)
                ?.let { uiState.emit(it.copy(isButtonEnabled = false)) }

            val paymentMethod = currentState.paymentMethods[currentState.selectedPaymentMethodPosition]
            val useBrasaVio = paymentMethod is CardDetails.BrasaVio
            val bookingDetails = reservationRepository.booking(
                id = reservation.getId(),
                useBrasaVio = useBrasaVio
            )
            this@BaseMidaZoCheckoutViewModel.bookingDetails = bookingDetails
            // Set only after the booking call succeeds, so onDestroy leaves a checked-out booking
            // in place instead of clearing it.
            checkoutInProgress = true

            onBookingCompleted(useBrasaVio)
            eventChannel.emit(
                CheckoutEvent.BookingCompleted(
                    BookingCompletedViewData(
                        bookingDetails.getReservationId(),
                        currentState.reservation.dayOfWeek,
                        currentState.reservation.date,
                        bookingDetails.getNumberOfPlayers(),
                        currentState.reservation.time,
                        bookingDetails.getMidaZoEpoch()
                    ),
                    null
                )
            )
            alertState.emit(AlertState.Hidden)
        }
    }

    private fun observePaymentMethods() {
        viewModelScope.launch {
            // combine emits only after both flows have produced a value. Null payment sources are
            // skipped, so the last list stays in place. Any error is logged and ends the
            // observation.
            combine(
                brasaVioRepository.observeBalance().map { it.balance },
                paymentRepository.observePaymentSource().filterNotNull()
            ) { balance, source ->
                paymentSource = source
                brasaVioAmount = balance
                // Golf cash is included only if brasaVioApplicable held when this emission
                // arrived.
                buildPaymentMethods(balance.takeIf { brasaVioApplicable }, source)
            }
                .catch { logError(it) }
                .collect { paymentMethods ->
                    val state = uiState.value as? CheckoutUiState.Content ?: return@collect
                    // Only the list is replaced. selectedPaymentMethodPosition is left as is.
                    uiState.emit(state.copy(paymentMethods = paymentMethods))
                }
        }
    }

    // The order matters: card first, then golf cash
    private fun buildPaymentMethods(brasaVioBalance: Double?, paymentSource: PaymentSource?): List<CardDetails> {
        val default = paymentSource?.let {
            CardDetails.Card(
                name = it.cardType().displayName(),
                description = it.description(),
                icon = cardIconRes(it.cardType()),
                id = it.id(),
            )
        } ?: CardDetails.None

        return listOfNotNull(
            default,
            brasaVioBalance?.let {
                CardDetails.BrasaVio(
                    resourceProvider.formatString(
                        R.string.SelectPaymentMethod_BrasaVioSubtitle,
                        formatCostAmountUseCase.format(it)
                    ),
                    facility.getBrasaVioName()
                )
            }
        )
    }

    fun removePromoCode(index: Int) {
        launchWithErrorHandling(
            onError = {
                setPaymentSourceLoading(false)
                false
            }
        ) {
            setPaymentSourceLoading(true)
            // The reservation is replaced with the booking the repository returns.
            reservation = reservationRepository.removeCode(index)
            setPaymentSourceLoading(false)
        }
    }

    fun removeRewardCode(index: Int) {
        launchWithErrorHandling(
            onError = {
                setCheckoutLoading(false)
                false
            }
        ) {
            setCheckoutLoading(true)
            reservationRepository.removeCode(index)
            setCheckoutLoading(false)
        }
    }

    private fun loadReservation() {
        viewModelScope.launch {
            reservationRepository.observeCurrentBooking()
                .catch { logError(it) }
                .onEach {
                    reservation = it
                    facility = loadFacility()
                }
                .map { createCheckoutState() }
                .collect {
                    uiState.emit(it)
                    requestPaymentMethods()
                }
        }
    }

    private fun isPaymentRequired(): Boolean {
        // Uses the reservation's own golf cash flag, which is separate from brasaVioApplicable, or
        // any positive amount due online.
        return reservation.isBrasaVioApplicable() || reservation.getAmountDueOnline() > 0.0
    }

    private suspend fun setCheckoutLoading(loading: Boolean) {
        val state = uiState.value
        // A no-op unless the state is Content with an applied reward. Only that entry's loading
        // flag changes.
        if (state !is CheckoutUiState.Content) return

        val rewards = state.rewards?.let { item ->
            item.copy(applied = item.applied?.copy(isLoading = loading))
        }

        uiState.emit(state.copy(rewards = rewards))
    }

    private suspend fun setPaymentSourceLoading(loading: Boolean) {
        val state = uiState.value
        // A no-op unless the state is Content with an applied promo code. Only that entry's
        // loading flag changes.
        if (state !is CheckoutUiState.Content) return

        val promoCode = state.promoCode?.let { item ->
            item.copy(applied = item.applied?.copy(isLoading = loading))
        }
        uiState.emit(state.copy(promoCode = promoCode))
    }

    private suspend fun setEventErrorMessage(message: String?) {
        val promoCode = eventState.value as? CheckoutEvent.AddPromoCode ?: return

        eventState.emit(promoCode.copy(input = promoCode.input.copy(error = message)))
    }

    private suspend fun setEventLoading(loading: Boolean) {
        val event = eventState.value as? CheckoutEvent.AddPromoCode ?: return

        // Changing the loading state also clears any earlier error on the input.
        eventState.emit(event.copy(input = event.input.copy(error = null), isButtonLoading = loading))
    }

    private fun updateBrasaVioFlag() {
        // Needs both the facility flag and a positive amount due online. With nothing due online,
        // golf cash is never offered.
        brasaVioApplicable = facility.isBrasaVioEnabled() && reservation.getAmountDueOnline() > 0.0
    }

    /**
     * Rebuilt on every booking emission. It carries policy approval, payment methods, selection
     * and isPaymentRequired over from the previous Content state, so they survive until
     * requestPaymentMethods refreshes them. isButtonEnabled always starts as true.
     */
    private fun createCheckoutState(): CheckoutUiState {
        val timeZone = facility.getTimeZone()
        val date = dateUtils.toCalendarDay(reservation.getEpoch(), timeZone)
        val state = uiState.value as? CheckoutUiState.Content
        // Upper-cased so the month abbreviation is shown in capitals.
        val day = dateUtils.formatZonedDateTime(reservation.getEpoch(), timeZone, "MMM dd, yy").uppercase()
        // 12-hour clock with an AM/PM marker, such as 7:05 AM.
        val time = dateUtils.formatZonedDateTime(reservation.getEpoch(), timeZone, "h:mm a")

        return CheckoutUiState.Content(
            reservation = MidaZoReservationInfo(
                dayOfWeek = date.dayOfWeek(),
                date = day,
                players = reservation.getNumberOfPlayers(),
                time = time,
                courseName = reservation.getCourseName(),
                amenities = reservation.getAmenities()
            ),
            cost = MidaZoCheckoutCostViewData(
                fees = mutableListOf<TitleValueEntry>(
                    TitleValueEntry(
                        title = getGreenFeesUseCase.format(
                            playerCount = reservation.getNumberOfPlayers(),
                            amount = reservation.getGreensFeeAmount()
                        ),
                        value = formatCostAmountUseCase.format(reservation.getGreensFeeAmount())
                    )
                ).also {
                    // Add-on rows follow the green fee row, which is always first.
                    it += reservation.getAddOns().map { discount ->
                        when (discount) {
                            is PromoDiscount.PercentDiscount -> TitleValueEntry(
                                title = discount.name(),
                                value = formatCostAmountUseCase.format(discount.amount())
                            )
                            is PromoDiscount.Flat -> {
                                // A quantity of 2 named Cart gives "2 Cart x " followed by the
                                // formatted unit price. The row value is the formatted total.
                                val name = "${discount.quantity()} ${discount.name()} x ${formatCostAmountUseCase.format(discount.unitPrice())}"
                                TitleValueEntry(
                                    title = name,
                                    value = formatCostAmountUseCase.format(discount.total())
                                )
                            }
                        }
                    }
                },
                totals = listOf(
                    TitleValueEntry(
                        title = resourceProvider.getString(R.string.MidaZoCheckout_DepositTitle),
                        value = formatCostAmountUseCase.format(reservation.getAmountDueOnline())
                    ),
                    TitleValueEntry(
                        title = resourceProvider.getString(R.string.MidaZoCheckout_DueAtCourseTitle),
                        value = formatCostAmountUseCase.format(reservation.getAmountDueAtCourse())
                    )
                ),
                grandTotal = formatCostAmountUseCase.format(reservation.getTotalAmount())
            ),
            policy = MidaZoCheckoutPolicyViewData(
                policy = if (reservation.requiresApproval()) {
                    HighlightedText(
                        text = resourceProvider.getString(R.string.MidaZoCheckout_CancellationPolicyRequiredTitle),
                        highlight = resourceProvider.getString(R.string.MidaZoCheckout_CancellationPolicyTitle)
                    )
                } else HighlightedText(text = resourceProvider.getString(R.string.MidaZoCheckout_CancellationPolicyTitle)),
                requiresApproval = reservation.requiresApproval(),
                isApproved = state?.policy?.isApproved ?: false
            ),
            rewards = if (reservation.getRewards().isNotEmpty())
                ReservationRewardsViewData(applied = findMatchingReward())
            else null,
            promoCode = if (reservation.getPromoCodes().isNotEmpty()) {
                PromoCodes(applied = findMatchingCard())
            } else null,
            isPaymentRequired = state?.isPaymentRequired ?: false,
            paymentMethods = state?.paymentMethods ?: emptyList(),
            selectedPaymentMethodPosition = state?.selectedPaymentMethodPosition ?: 0,
            callToAction = if (reservation.getAmountDueOnline() > 0.0) {
                resourceProvider.formatString(R.string.MidaZoCheckout_PayBtn, formatCostAmountUseCase.format(reservation.getAmountDueOnline()))
            } else {
                resourceProvider.getString(R.string.MidaZoCheckout_ConfirmBtn)
            },
            isButtonEnabled = true
        )
    }

    private fun toCardDetails(promoOption: PromoCode): AppliedCode {
        return AppliedCode(
            id = promoOption.id(),
            name = promoOption.name(),
            description = promoOption.description()
        )
    }

    // Matches the codes of the first reward against the reservation's codes
    private fun findMatchingReward(): AppliedCode? {
        // Only the first reward's codes are considered, ignoring case. No rewards gives null.
        val memberRewards = reservation.getRewards().firstOrNull()?.codes()
            ?.map { it.name().lowercase() } ?: return null

        val reward = reservation.getPaymentCodes().find { code ->
            memberRewards.contains(code.name().lowercase())
        }
        return reward?.let(::toCardDetails)
    }

    private fun findMatchingCard(): AppliedCode? {
        // Returns the first payment code whose name matches any promo code, ignoring case, or
        // null.
        val availableCodes = reservation.getPromoCodes().map { it.name().lowercase() }

        val matchingCode = reservation.getPaymentCodes().find { card ->
            availableCodes.contains(card.name().lowercase())
        }

        return matchingCode?.let { toCardDetails(it) }
    }

    /**
     * Hooks that do nothing by default. Subclasses override the ones they need.
     */
    protected open fun onPaymentRequiredStart() {}
    protected open fun onBookingCompleted(usedBrasaVio: Boolean) {}
    protected open fun onConfirmStarted() {}
    protected open fun onInsufficientBrasaVio() {}
    protected open fun onPromoCodeApplied(code: String, amount: Double, name: String) {}
    protected open fun onScreenViewed() {}
    protected open fun onShareCompleted() {}

}
