/*
 * Drives a booking checkout screen: it follows the current booking from the reservation repository
 * and turns each booking into a CheckoutUiState.Data with formatted date, fees, policy, rewards
 * and promo codes. It then fills in payment methods from the card source and the BrasaVio balance.
 * Public actions either rewrite the Data state or emit a one-off CheckoutEvent, which the screen
 * clears with acknowledgeEvent by resetting it to Reload. Confirming runs the payment, balance and
 * policy checks before performCheckout books and emits BookingCompleted. Subclasses supply
 * loadFacility and may override the empty hooks at the end to react to each step.
 */
package com.evsara.shared.presentation.ui.vellevex.checkout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import midazo.Booking
import midazo.PromoCode
import midazo.PromoDiscount
import payment.CardDetails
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
import checkout.MidaZoCheckoutReservationViewData
import model.AppliedCode
import promo.PromoCodes
import booking.BookingDetails
import payment.entity.PaymentSource
import facility.Facility
import greenfees.GetGreenFeesUseCase
import providers.ShareMessageProvider
import providers.cardIconRes
import usecase.FormatCostAmountUseCase
import giveaway.model.InputFieldViewData
import giveaway.model.TitleValueEntry
import alert.AlertState
import payment.card.CardType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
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
     * Replaced on every booking emission and by applyPromoCode and removePromoCode, and read by
     * almost every method. Accessing this lateinit before observeCurrentBooking first emits
     * throws.
     */
    protected lateinit var reservation: Booking
    /**
     * Stays Idle until the first booking is mapped. Most mutators cast to Data and return early
     * otherwise, so actions taken before loading do nothing.
     */
    private val uiState = MutableStateFlow<CheckoutUiState>(CheckoutUiState.Idle)
    /**
     * Holds one pending screen event at a time, with Reload as the resting value.
     * onPromoCodeValueChange, onPolicyAccepted and onShareClick cast it and act only while their
     * matching event is current. A StateFlow ignores an emission equal to its current value, so
     * emitting an identical event twice notifies collectors once.
     */
    private val eventState = MutableStateFlow<CheckoutEvent>(CheckoutEvent.Reload)

    /**
     * Assigned only by a successful performCheckout. onShareClick reads it, and it can only run
     * after BookingCompleted, which is emitted after that assignment.
     */
    protected lateinit var bookingDetails: BookingDetails
    /**
     * Reloaded through loadFacility for each booking emission. It supplies the time zone, BrasaVio
     * enablement and the BrasaVio display name.
     */
    protected lateinit var facility: Facility
    /**
     * Recomputed by updateBrasaVioFlag inside requestPaymentMethods. observePaymentMethods reads
     * it on each emission to decide whether the balance becomes a payment option.
     */
    protected var brasaVioApplicable = false
    protected var paymentSource: PaymentSource? = null
    /**
     * Last known balance, written by requestPaymentMethods when applicable and by every combined
     * emission in observePaymentMethods. Example: 20.0 here against 35.0 due online makes
     * onConfirmClick emit LowBrasaVioBalance for a BrasaVio selection.
     */
    protected var brasaVioAmount: Double = 0.0
    /**
     * Reset to false only on the checkout error path, so after a successful booking onDestroy will
     * not release the reservation.
     */
    protected var checkoutInProgress = false
    /**
     * Kept so each observePaymentMethods call can cancel the previous collector, leaving at most
     * one live writer of paymentMethods.
     */
    private var paymentMethodsJob: Job? = null

    val uiStateFlow: StateFlow<CheckoutUiState>
        get() = uiState

    val eventFlow: StateFlow<CheckoutEvent>
        get() = eventState

    /**
     * The same flow as uiState, exposed mutable to subclasses, while uiStateFlow gives the screen
     * a read-only view; eventChannel does the same for eventState.
     */
    protected val checkoutState: MutableStateFlow<CheckoutUiState>
        get() = uiState

    protected val eventChannel: MutableStateFlow<CheckoutEvent>
        get() = eventState

    /**
     * Starts the booking observation as soon as the base constructor runs. Every later state
     * depends on that collector having set reservation and facility.
     */
    init {
        loadReservation()
    }

    /**
     * Invoked from the booking collector before each checkout state is built. Its result backs the
     * time zone, BrasaVio flag and BrasaVio name.
     */
    protected abstract suspend fun loadFacility(): Facility

    /**
     * Releases the held reservation unless it is already cancelled or a checkout has started;
     * failures go through launchWithErrorHandling.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Runs outside the view model scope so the cleanup survives the screen being closed
        launchWithErrorHandling(createViewModelScope()) {
            if (reservation.isCancelled() || checkoutInProgress) return@launchWithErrorHandling
            reservationRepository.releaseReservation()
        }
    }

    /**
     * Only the first matching check acts, in a fixed order: a missing card when payment is
     * required, then too small a BrasaVio balance, then an unaccepted policy. Only when none of
     * these applies does it book.
     */
    fun onConfirmClick() {
        viewModelScope.launch {
            // Does nothing until the screen holds Data.
            val currentState = uiState.value as? CheckoutUiState.Data ?: return@launch
            // getOrNull gives null for a position outside the list. Null matches neither
            // CardDetails check, so confirmation falls through to the policy check.
            val selectedPaymentMethod = currentState.paymentMethods
                .getOrNull(currentState.selectedPaymentMethodPosition)

            onConfirmStarted()
            // Example: creditCardRequired false, 10.0 due online and only CardDetails.None listed
            // emits ChangeCard instead of booking.
            if (isPaymentRequired() && selectedPaymentMethod is CardDetails.None) {
                onPaymentRequiredStart()
                eventChannel.emit(CheckoutEvent.ChangeCard)
            } else if (selectedPaymentMethod is CardDetails.BrasaVio && reservation.amountDueOnline > brasaVioAmount) {
                onInsufficientBrasaVio()
                eventChannel.emit(
                    CheckoutEvent.LowBrasaVioBalance(
                        brasaVioName = facility.getBrasaVioName(),
                        balance = formatCostAmountUseCase.format(brasaVioAmount),
                        amountToPay = formatCostAmountUseCase.format(reservation.amountDueOnline)
                    )
                )
            } else if (currentState.policy.requiresApproval && !currentState.policy.isApproved) {
                // isFromCheckout true makes onPolicyAccepted continue straight into
                // performCheckout.
                eventChannel.emit(
                    CheckoutEvent.ConfirmPolicy(
                        description = reservation.midaZoDescription,
                        isRequired = reservation.midaZoPolicyRequiresConfirmation,
                        isFromCheckout = true
                    )
                )
            } else {
                performCheckout()
            }
        }
    }

    /**
     * Opens the promo dialog with empty input and an idle button. onPromoCodeValueChange,
     * setEventLoading and setEventErrorMessage later require this event to be current.
     */
    fun onAddPromoCodeClick() {
        viewModelScope.launch {
            eventChannel.emit(
                CheckoutEvent.AddPromoCode(input = InputFieldViewData(text = ""), isButtonLoading = false)
            )
        }
    }

    /**
     * Ignored unless the promo dialog event is current. Each change clears any earlier error text.
     */
    fun onPromoCodeValueChange(value: String) {
        val event = eventChannel.value as? CheckoutEvent.AddPromoCode ?: return

        viewModelScope.launch {
            eventChannel.emit(event.copy(input = InputFieldViewData(text = value, errorText = null)))
        }
    }

    /**
     * Resetting to Reload also stops the promo, policy and share handlers from acting, because
     * each of them needs its own event to be current.
     */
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

    /**
     * Open so a subclass can replace the card-change flow.
     */
    open fun onChangeCardClick() {
        viewModelScope.launch {
            eventChannel.emit(CheckoutEvent.ChangeCard)
        }
    }

    /**
     * Only flips isApproved. createCheckoutState copies this flag into each rebuilt state, so
     * approval survives booking updates.
     */
    fun onPolicyCheckChange(isChecked: Boolean) {
        viewModelScope.launch {
            val currentState = uiState.value as? CheckoutUiState.Data ?: return@launch
            uiState.emit(currentState.copy(policy = currentState.policy.copy(isApproved = isChecked)))
        }
    }

    /**
     * isFromCheckout false means accepting from this dialog only ticks the checkbox and does not
     * book.
     */
    fun onPolicyClick() {
        viewModelScope.launch {
            eventChannel.emit(
                CheckoutEvent.ConfirmPolicy(
                    description = reservation.midaZoDescription,
                    isRequired = reservation.midaZoPolicyRequiresConfirmation,
                    isFromCheckout = false
                )
            )
        }
    }

    /**
     * Acts only while a ConfirmPolicy event is current; the event is read before launching.
     */
    fun onPolicyAccepted() {
        val event = eventChannel.value as? CheckoutEvent.ConfirmPolicy ?: return

        viewModelScope.launch {
            onPolicyCheckChange(true)
            // Only a dialog opened by onConfirmClick proceeds to booking.
            if (event.isFromCheckout) performCheckout()
            // Clears the event so the dialog closes after acceptance.
            acknowledgeEvent()
        }
    }

    /**
     * Runs after every new checkout state. It refreshes the payment source and BrasaVio flag,
     * fetches a one-off balance when applicable, writes the built methods into Data, and then
     * restarts the live observer.
     */
    private fun requestPaymentMethods() {
        runSafely {
            paymentSource = reservation.getPaymentSource()
            updateBrasaVioFlag()

            // A non-null balance also updates brasaVioAmount. When golf cash is not applicable the
            // balance stays null, so no golf cash option is built.
            val balance =
                if (brasaVioApplicable) brasaVioRepository.balance().balance.also { brasaVioAmount = it }
                else null
            val currentState = uiState.value as? CheckoutUiState.Data

            if (currentState != null) {
                // Takes the payment source from the reservation again rather than from the field
                // set above.
                val paymentMethods = buildPaymentMethods(balance, reservation.getPaymentSource())
                // Preselect golf cash when the balance is positive
                val brasaVioIndex = balance?.let {
                    // A zero or negative balance, or no BrasaVio entry in the list, keeps the
                    // previous selection.
                    if (it > 0) paymentMethods.indexOfFirst { method -> method is CardDetails.BrasaVio }
                        .takeIf { item -> item > -1 }
                    else null
                } ?: currentState.selectedPaymentMethodPosition

                // Example: a balance of 12.5 with a card gives [Card, BrasaVio] and selects
                // position 1. A balance of 0.0 keeps the earlier position.
                uiState.emit(
                    currentState.copy(
                        isPaymentRequired = isPaymentRequired(),
                        paymentMethods = paymentMethods,
                        selectedPaymentMethodPosition = brasaVioIndex
                    )
                )
            }

            // Reached even when the state is not Data, so the live observer starts in either case.
            observePaymentMethods()
        }
    }

    /**
     * Works only while BookingCompleted is current, and re-emits that event with shareData filled
     * in.
     */
    fun onShareClick() {
        val confirmedState = eventChannel.value as? CheckoutEvent.BookingCompleted ?: return

        viewModelScope.launch {
            // Blank address parts are dropped before joining, so an address with no state gives
            // just address1 and city separated by a comma.
            val message = shareMessageProvider.build(
                confirmationNumber = bookingDetails.getConfirmationNumber(),
                courseName = bookingDetails.courseName,
                midaZo = bookingDetails.dateTime,
                timeZone = facility.facilityTimezone,
                playerCount = reservation.numberOfPlayers,
                facilityName = facility.name,
                facilityAddress = with(facility.address) { listOf(address1, city, state).filter { it.isNotBlank() }.joinToString(", ") }
            )

            eventChannel.emit(
                confirmedState.copy(
                    shareData = ShareBookingViewData(
                        description = message,
                        button = resourceProvider.getString(R.string.MidaZoCheckout_BookingCompleted_ShareBtn)
                    )
                )
            )

            onShareCompleted()
        }
    }

    /**
     * Stores the index found by equality in the current list. A method not in that list stores -1,
     * for which onConfirmClick's getOrNull finds nothing.
     */
    fun onPaymentMethodSelected(paymentMethod: CardDetails) {
        val currentState = uiState.value as? CheckoutUiState.Data ?: return

        viewModelScope.launch {
            uiState.emit(
                currentState.copy(
                    selectedPaymentMethodPosition = currentState.paymentMethods.indexOf(paymentMethod)
                )
            )
        }
    }

    /**
     * Checks the code case-insensitively against the reservation's offered promo codes before any
     * repository call. An unknown code shows an alert and sets the dialog's error text. On
     * failure, the error handler stops the spinner and shows the error message in the field.
     */
    fun applyPromoCode(code: String) {
        runSafely(
            onError = { error ->
                setEventLoading(false)
                setEventErrorMessage(error.message)
                false
            }
        ) {
            // Example: entering SUMMER matches an offered summer, because equals ignores case
            // here.
            val isKnownPromoCode = reservation.promoCodes.any {
                it.code.equals(code, true)
            }

            if (isKnownPromoCode) {
                setEventLoading(true)
                // The repository returns the updated booking, which replaces reservation.
                reservation = reservationRepository.applyPromoCode(code)

                //Check if promo code is a promo discount
                val amount = reservation.adjustments.find { discount ->
                    discount.name.equals(code, true)
                }?.let {
                    // Only a percent discount passes an amount to the hook. An add-on, or a code
                    // with no matching adjustment, gives 0.0.
                    when (it) {
                        is PromoDiscount.PercentDiscount -> it.amount
                        is PromoDiscount.AddOn -> 0.0
                    }
                } ?: 0.0

                // The offered promo's description becomes the hook's name, or an empty string when
                // none matches.
                val description = reservation.promoCodes.find { promo ->
                    promo.code.equals(code, true)
                }?.description ?: ""

                onPromoCodeApplied(code = code, amount = amount, name = description)
                setEventLoading(false)
                // Emitting Reload closes the promo dialog after success.
                eventChannel.emit(CheckoutEvent.Reload)
            } else {
                val errorMessage = resourceProvider.getString(R.string.MidaZoCheckout_InvalidPromoCodeError)
                mutableState.emit(
                    AlertState.AlertDialogState(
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

    /**
     * Books with the approval flag and whether BrasaVio was chosen. It then emits BookingCompleted
     * built from the returned booking details and the date text already on screen.
     */
    private fun performCheckout() {
        val currentState = uiState.value as? CheckoutUiState.Data ?: return

        // Runs in its own scope so the booking call finishes even if the screen closes.
        // currentState is the snapshot taken before launch, and the payment method is read from
        // it.
        runSafely(
            scope = createViewModelScope(),
            onError = { error ->
                checkoutInProgress = false
                mutableState.emit(AlertState.None)
                if (error is ResourceNotAvailableException) {
                    // ResourceNotAvailableException is reported and turned into an Error event.
                    // Any other failure resets the event and re-enables the button so the user can
                    // try again.
                    reportError(error)
                    eventChannel.emit(CheckoutEvent.Error(handleGenericError(error)))
                    true
                } else {
                    eventChannel.emit(CheckoutEvent.Reload)
                    (uiState.value as? CheckoutUiState.Data)?.let { uiState.emit(it.copy(isButtonEnabled = true)) }
                    false
                }
            }
        ) {
            // Shows a loading alert and disables the button so repeat taps cannot start a second
            // booking while this one runs.
            mutableState.emit(AlertState.Loading)
            (uiState.value as? CheckoutUiState.Data)
                ?.let { uiState.emit(it.copy(isButtonEnabled = false)) }

            // Indexed from the snapshot, so a selection change made after confirming does not
            // affect this booking.
            val paymentMethod = currentState.paymentMethods[currentState.selectedPaymentMethodPosition]
            val useBrasaVio = paymentMethod is CardDetails.BrasaVio
            // Set before the booking call, so onDestroy leaves a booking being checked out in
            // place instead of clearing it.
            checkoutInProgress = true
            val bookingDetails = reservationRepository.checkout(
                reservation.reservationId,
                currentState.policy.isApproved,
                useBrasaVio
            )
            // Qualified so the local val, which shadows the property, is stored where onShareClick
            // reads it.
            this@BaseMidaZoCheckoutViewModel.bookingDetails = bookingDetails

            onBookingCompleted(useBrasaVio)
            // Day, date and time come from the screen state, so the completed view repeats the
            // text the user confirmed. shareData starts null until onShareClick fills it.
            eventChannel.emit(
                CheckoutEvent.BookingCompleted(
                    BookingCompletedViewData(
                        bookingDetails.id,
                        currentState.reservationInfo.dayOfWeek,
                        currentState.reservationInfo.date,
                        bookingDetails.numberOfPlayers,
                        currentState.reservationInfo.time,
                        bookingDetails.dateTime
                    ),
                    null
                )
            )
            // Hides the loading alert, while checkoutInProgress stays true.
            mutableState.emit(AlertState.None)
        }
    }

    /**
     * combine waits for both the balance and a non-null payment source, then rebuilds the list on
     * any later change. Unlike requestPaymentMethods, it leaves the selected position untouched.
     */
    private fun observePaymentMethods() {
        paymentMethodsJob?.cancel()
        paymentMethodsJob = viewModelScope.launch {
            combine(
                brasaVioRepository.observeBalance().map { it.balance },
                paymentRepository.observePaymentSources().filterNotNull()
            ) { balance, source ->
                paymentSource = source
                // The stored amount updates even when BrasaVio is not applicable, though the
                // option itself is then left out.
                brasaVioAmount = balance
                // Golf cash is included only if brasaVioApplicable held when this emission
                // arrived.
                buildPaymentMethods(balance.takeIf { brasaVioApplicable }, source)
            }
                .catch { reportError(it) }
                .collect { paymentMethods ->
                    val state = uiState.value as? CheckoutUiState.Data ?: return@collect
                    uiState.emit(state.copy(paymentMethods = paymentMethods))
                }
        }
    }

    // The order matters: card first, then golf cash
    private fun buildPaymentMethods(brasaVioBalance: Double?, paymentSource: PaymentSource?): List<CardDetails> {
        // Without a payment source the first entry is CardDetails.None, which onConfirmClick
        // treats as no card.
        val default = paymentSource?.let {
            CardDetails.Card(
                name = it.name,
                description = it.card,
                icon = cardIconRes(CardType.fromCode(it.cardType)),
                id = it.paymentId,
            )
        } ?: CardDetails.None

        // listOfNotNull drops the BrasaVio entry when no balance is passed, so the result has one
        // or two entries.
        return listOfNotNull(
            default,
            brasaVioBalance?.let {
                // A zero balance still produces an option, with its formatted amount in the
                // subtitle.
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

    /**
     * index points into appliedPromoCodes. The returned booking replaces reservation, and the
     * applied promo code's spinner is shown during the call.
     */
    fun removePromoCode(index: Int) {
        runSafely(
            onError = {
                setPaymentSourceLoading(false)
                false
            }
        ) {
            setPaymentSourceLoading(true)
            reservation = reservationRepository.removePromoCode(reservation.appliedPromoCodes[index].promoCodeId)
            setPaymentSourceLoading(false)
        }
    }

    /**
     * Makes the same repository removal as removePromoCode, but toggles the applied reward's
     * spinner instead.
     */
    fun removeRewardCode(index: Int) {
        runSafely(
            onError = {
                setCheckoutLoading(false)
                false
            }
        ) {
            setCheckoutLoading(true)
            reservationRepository.removePromoCode(reservation.appliedPromoCodes[index].promoCodeId)
            setCheckoutLoading(false)
        }
    }

    /**
     * Each booking emission sets reservation and facility, fires onScreenViewed, becomes a fresh
     * Data state, and then triggers requestPaymentMethods. catch sits before collect, so an
     * upstream error is reported and ends the observation.
     */
    private fun loadReservation() {
        // Dispatched to the main thread, so loadFacility runs after the subclass has set its own properties.
        viewModelScope.launch(Dispatchers.Main) {
            reservationRepository.observeCurrentBooking()
                .onEach {
                    reservation = it
                    facility = loadFacility()
                    onScreenViewed()
                }
                .map { createCheckoutState() }
                .catch { reportError(it) }
                .collect {
                    uiState.emit(it)
                    requestPaymentMethods()
                }
        }
    }

    /**
     * Example: creditCardRequired false with 0.0 due gives false, so CardDetails.None does not
     * block confirmation.
     */
    private fun isPaymentRequired(): Boolean {
        // Uses the reservation's own golf cash flag, which is separate from brasaVioApplicable, or
        // any positive amount due online.
        return reservation.creditCardRequired || reservation.amountDueOnline > 0.0
    }

    /**
     * Sets isLoading on the applied reward entry. A missing rewards section or applied reward
     * leaves those parts unchanged, though the state is still re-emitted.
     */
    private suspend fun setCheckoutLoading(loading: Boolean) {
        val state = uiState.value
        if (state !is CheckoutUiState.Data) return

        val rewards = state.rewards?.let { item ->
            item.copy(applied = item.applied?.copy(isLoading = loading))
        }

        uiState.emit(state.copy(rewards = rewards))
    }

    /**
     * Sets isLoading on the applied promo code entry, with the same handling when the section or
     * code is absent.
     */
    private suspend fun setPaymentSourceLoading(loading: Boolean) {
        val state = uiState.value
        if (state !is CheckoutUiState.Data) return

        val promoCode = state.promoCodes?.let { item ->
            item.copy(appliedCode = item.appliedCode?.copy(isLoading = loading))
        }
        uiState.emit(state.copy(promoCodes = promoCode))
    }

    /**
     * Writes the error under the promo dialog input, and does nothing unless that dialog event is
     * current.
     */
    private suspend fun setEventErrorMessage(message: String?) {
        val promoCode = eventState.value as? CheckoutEvent.AddPromoCode ?: return

        eventState.emit(promoCode.copy(input = promoCode.input.copy(errorText = message)))
    }

    /**
     * Also clears any earlier error, so each attempt starts with a clean field.
     */
    private suspend fun setEventLoading(loading: Boolean) {
        val event = eventState.value as? CheckoutEvent.AddPromoCode ?: return

        eventState.emit(event.copy(input = event.input.copy(errorText = null), isButtonLoading = loading))
    }

    /**
     * Example: an enabled facility with 0.0 due online gives false, so a free booking offers no
     * BrasaVio option.
     */
    private fun updateBrasaVioFlag() {
        brasaVioApplicable = facility.isBrasaVioEnabled && reservation.amountDueOnline > 0.0
    }

    /**
     * Rebuilds Data from the current reservation and facility. Policy approval, the
     * payment-required flag, the payment methods and the selection carry over from the previous
     * Data, with defaults when there is none, and the button is re-enabled.
     */
    private fun createCheckoutState(): CheckoutUiState {
        val timeZone = facility.facilityTimezone
        val date = dateUtils.toCalendarDay(reservation.midaZoEpoch, timeZone)
        val state = uiState.value as? CheckoutUiState.Data
        // All patterns format in the facility's time zone: an uppercased month, day and two-digit
        // year, hour and minute with AM/PM, and the full weekday name below.
        val day = dateUtils.formatZonedDateTime(reservation.midaZoEpoch, timeZone, "MMM dd, yy").uppercase()
        val time = dateUtils.formatZonedDateTime(reservation.midaZoEpoch, timeZone, "h:mm a")

        return CheckoutUiState.Data(
            reservationInfo = MidaZoCheckoutReservationViewData(
                dayOfWeek = dateUtils.formatZonedDateTime(reservation.midaZoEpoch, timeZone, "EEEE"),
                date = day,
                numberOfPlayers = reservation.numberOfPlayers,
                time = time,
                courseName = reservation.courseName,
                amenities = reservation.amenities
            ),
            cost = MidaZoCheckoutCostViewData(
                feeEntries = mutableListOf<TitleValueEntry>(
                    TitleValueEntry(
                        title = getGreenFeesUseCase.format(
                            playerCount = reservation.numberOfPlayers,
                            amount = reservation.greensFeeAmount
                        ),
                        value = formatCostAmountUseCase.format(reservation.greensFeeAmount)
                    )
                ).also {
                    // Each adjustment adds one row after the green fee row, in the reservation's
                    // order.
                    it += reservation.adjustments.map { discount ->
                        when (discount) {
                            is PromoDiscount.PercentDiscount -> TitleValueEntry(
                                title = discount.name,
                                value = formatCostAmountUseCase.format(discount.amount)
                            )
                            is PromoDiscount.AddOn -> {
                                // Example: an add-on of 30.0 with quantity 3 shows a unit price of
                                // 10.0 in a title made of 3, the add-on name and that price.
                                // Quantity 0 uses the whole amount instead of dividing by zero.
                                val unitPrice = if (discount.quantity > 0) discount.amount / discount.quantity else discount.amount
                                val name = "${discount.quantity} ${discount.name} x ${formatCostAmountUseCase.format(unitPrice)}"
                                TitleValueEntry(
                                    title = name,
                                    value = formatCostAmountUseCase.format(discount.amount)
                                )
                            }
                        }
                    }
                },
                totalEntries = listOf(
                    TitleValueEntry(
                        title = resourceProvider.getString(R.string.MidaZoCheckout_DepositTitle),
                        value = formatCostAmountUseCase.format(reservation.amountDueOnline)
                    ),
                    TitleValueEntry(
                        title = resourceProvider.getString(R.string.MidaZoCheckout_DueAtCourseTitle),
                        value = formatCostAmountUseCase.format(reservation.amountDueAtCourse)
                    )
                ),
                total = formatCostAmountUseCase.format(reservation.totalAmount)
            ),
            policy = MidaZoCheckoutPolicyViewData(
                title = if (reservation.midaZoPolicyRequiresConfirmation) {
                    // When confirmation is required, the plain policy title is highlighted inside
                    // the longer required-title text.
                    HighlightedText(
                        fullText = resourceProvider.getString(R.string.MidaZoCheckout_CancellationPolicyRequiredTitle),
                        highlightedText = resourceProvider.getString(R.string.MidaZoCheckout_CancellationPolicyTitle)
                    )
                } else HighlightedText(fullText = resourceProvider.getString(R.string.MidaZoCheckout_CancellationPolicyTitle)),
                requiresApproval = reservation.midaZoPolicyRequiresConfirmation,
                isApproved = state?.policy?.isApproved ?: false
            ),
            rewards = if (reservation.rewardPrograms.isNotEmpty())
                ReservationRewardsViewData(applied = findMatchingReward())
            else null,
            promoCodes = if (reservation.promoCodes.isNotEmpty()) {
                // The promo section appears only when the reservation offers codes.
                // findMatchingCard supplies the applied one.
                PromoCodes(appliedCode = findMatchingCard(), showAddOption = true)
            } else null,
            isPaymentRequired = state?.isPaymentRequired ?: false,
            paymentMethods = state?.paymentMethods ?: emptyList(),
            selectedPaymentMethodPosition = state?.selectedPaymentMethodPosition ?: 0,
            buttonTitle = if (reservation.amountDueOnline > 0.0) {
                // The pay label shows the amount due online when it is positive; otherwise a plain
                // confirm label is used.
                resourceProvider.formatString(R.string.MidaZoCheckout_PayBtn, formatCostAmountUseCase.format(reservation.amountDueOnline))
            } else {
                resourceProvider.getString(R.string.MidaZoCheckout_ConfirmBtn)
            },
            isButtonEnabled = true
        )
    }

    /**
     * Fills both code and description with the promo's code.
     */
    private fun toCardDetails(promoOption: PromoCode): AppliedCode {
        return AppliedCode(
            id = promoOption.promoCodeId,
            code = promoOption.code,
            description = promoOption.code
        )
    }

    // Matches the codes of the first reward against the reservation's codes
    private fun findMatchingReward(): AppliedCode? {
        // No reward program, or one without promotions, returns null; the codes are lowercased for
        // case-insensitive matching.
        val memberRewards = reservation.rewardPrograms.firstOrNull()?.promotions
            ?.map { it.code.lowercase() } ?: return null

        // The first applied code found among the program's promotions wins.
        val reward = reservation.appliedPromoCodes.find { code ->
            memberRewards.contains(code.code.lowercase())
        }
        return reward?.let(::toCardDetails)
    }

    /**
     * Picks the first applied code that is also among the offered promo codes, comparing
     * case-insensitively.
     */
    private fun findMatchingCard(): AppliedCode? {
        val availableCodes = reservation.promoCodes.map { it.code.lowercase() }

        val matchingCode = reservation.appliedPromoCodes.find { card ->
            availableCodes.contains(card.code.lowercase())
        }

        return matchingCode?.let { toCardDetails(it) }
    }

    /**
     * Empty by default and called in line from the step that triggers each one, so subclasses can
     * add side effects without changing checkout flow.
     */
    protected open fun onPaymentRequiredStart() {}
    protected open fun onBookingCompleted(usedBrasaVio: Boolean) {}
    protected open fun onConfirmStarted() {}
    protected open fun onInsufficientBrasaVio() {}
    protected open fun onPromoCodeApplied(code: String, amount: Double, name: String) {}
    protected open fun onScreenViewed() {}
    protected open fun onShareCompleted() {}

}
