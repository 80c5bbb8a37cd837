/*
 * Runs the checkout screen for one giveaway entry: initData loads the giveaway, the matching entry
 * option and the checkout data, then publishes a Content view state with delivery options, cost
 * summary rows and a payment option. Screen callbacks either copy the current Content with a new
 * selected index or send one-shot navigation events through eventFlow, which acknowledgeEvent
 * resets to Acknowledge. onPayClick requires a card and, for mail delivery, a known address before
 * it submits the entry and emits the payment details event. The lateinit fields checkoutData,
 * entry and giveaway are set only by initData, so handlers that read them rely on a finished load.
 */
package com.evsara.shared.presentation.ui.giveaway.checkout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import payment.CardDetails
import model.DeliveryMethod
import com.evsara.shared.common.facility.FacilityRepository
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import com.evsara.shared.presentation.ui.giveaway.address.utils.AddressHolder
import com.evsara.shared.presentation.ui.giveaway.common.utils.AnalyticsDataHolder
import com.evsara.shared.presentation.ui.giveaway.common.utils.GiveawayAnalytics
import com.evsara.shared.presentation.usecase.yards.FormatYardsPriceUseCase
import com.evsara.shared.repository.giveaway.GiveawayRepository
import com.evsara.shared.repository.giveaway.models.PurchaseLimitException
import app.analytics.events.AnalyticsEvent
import giveaways.CheckoutGiveawayInput
import giveaways.FulfillmentType
import giveaways.Giveaway
import giveaways.GiveawayCheckoutData
import giveaways.GiveawayEntry
import giveaways.GetGiveawayCheckoutDataInput
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.FormatCostAmountUseCase
import payment.card.CardType
import payment.entity.PaymentSource
import giveaway.GiveawayCheckoutEvent as ViewEvent
import giveaway.GiveawayCheckoutViewState as ViewState
import models.AccountDetails
import model.GiveawayEntryData
import giveaway.model.TitleValueEntry
import alert.AlertState

/**
 * Shared checkout screen logic for a giveaway entry. Subclasses supply the giveaway, plan and
 * entry option ids. All data is loaded by initData, which runs from onStart(owner).
 */
abstract class BaseGiveawayCheckoutViewModel(
    private val giveawayRepository: GiveawayRepository,
    private val formatCostAmountUseCase: FormatCostAmountUseCase,
    private val formatYardsPriceUseCase: FormatYardsPriceUseCase,
    private val hostEntityContextProvider: FacilityRepository,
    private val deliveryAddressDataHolder: AddressHolder,
    private val dateUtils: DateTimeUtils,
    private val analyticsDataHolder: AnalyticsDataHolder,
) : BaseSharedViewModel() {

    /**
     * Latest eligibility result from the repository. Both initData and onCardChanged replace it,
     * and the payment option, the terms and the total are read from it.
     */
    private lateinit var checkoutData: GiveawayCheckoutData
    private lateinit var entry: GiveawayEntry
    private lateinit var giveaway: Giveaway
    /**
     * Card last applied to the payment options. initPaymentMethods compares it with
     * checkoutData.selectedCard to tell whether the user picked a new card.
     */
    private var selectedCard: PaymentSource? = null

    /**
     * Stays Empty until initData emits Content; every handler that needs Content returns early
     * before then.
     */
    private val viewStateFlow = MutableStateFlow<ViewState>(ViewState.Empty)

    protected abstract val giveawayId: Int
    protected abstract val planId: Int
    protected abstract val entryOptionId: Int

    /**
     * A StateFlow holds only its latest value and skips a value equal to the current one. The same
     * event emitted twice in a row therefore reaches collectors once, unless Acknowledge is
     * emitted in between.
     */
    private val eventFlow = MutableStateFlow<ViewEvent>(ViewEvent.Acknowledge)
    val events: StateFlow<ViewEvent>
        get() = eventFlow

    val viewState: StateFlow<ViewState>
        get() = viewStateFlow

    /**
     * The type is used only for the id. Details join the non-blank address parts with ", ", so "1
     * Main St", "", "Springfield", "IL", "62701" gives "1 Main St, Springfield, IL, 62701". A null
     * address gives null details and the new-address button text; otherwise the edit text is used.
     */
    private fun createDeliveryOption(type: FulfillmentType, address: AccountDetails?) = DeliveryMethod(
        id = type.id,
        title = resourceProvider.getString(R.string.DeliveryMethod_AddressTitle),
        price = resourceProvider.getString(R.string.DeliveryMethod_PriceFreeLabel),
        details = address?.address?.let { listOf(it.address1, it.address2, it.city, it.state, it.postalCode).filter(String::isNotBlank).joinToString(", ") },
        buttonText = resourceProvider.getString(
            if (address == null) R.string.DeliveryMethod_NewAddressBtn else R.string.DeliveryMethod_EditAddressBtn
        )
    )

    /**
     * Falls back to NONE when no option exists at the selected index, for example the -1 that
     * onDeliveryAddressUpdated stores when no mail option is present.
     */
    private fun getSelectedDeliveryType(content: ViewState.Content): FulfillmentType {
        val selectedDeliveryOption = content.deliveryOptions.getOrNull(content.selectedDeliveryIndex)
        return selectedDeliveryOption?.let { FulfillmentType.fromId(it.id) } ?: FulfillmentType.NONE
    }

    /**
     * Order matters: giveaway and entry must be set before the summary rows and total are built.
     * Any thrown error, including a missing entry option, emits LoadFailed.
     */
    private fun initData() {
        runSafely(
            onError = {
                eventFlow.emit(ViewEvent.LoadFailed)
                false
            }
        ) {
            giveaway = giveawayRepository.getWinner(giveawayId)
            // Looking the option up into a local lets the throw happen before the field is
            // touched; the field is assigned only when a match exists.
            @Suppress("NAME_SHADOWING")
            val entry = giveawayRepository.getGiveawayEntryOptions(giveawayId)
                .firstOrNull { it.redemptionId == entryOptionId }
                ?: throw IllegalStateException("Unable to find giveaway entry option")
            this@BaseGiveawayCheckoutViewModel.entry = entry

            hostEntityContextProvider.setFacilityId(giveaway.facility.id)
            hostEntityContextProvider.setFacilityInfo(giveaway.facility.info)

            checkoutData = giveawayRepository.checkEligibility(
                GetGiveawayCheckoutDataInput(
                    giveawayId = giveawayId,
                    planId = planId,
                    entryOptionId = entryOptionId,
                )
            )

            // Seeds the holder with the server's address; from then on onPayClick and
            // onDeliveryAddressUpdated read the address from the holder, not from checkoutData.
            deliveryAddressDataHolder.setAddress(checkoutData.deliveryAddress)

            // Only PICKUP and MAIL become options, in the order of deliveryTypes, so the initial
            // selection at index 0 is the first supported type.
            val deliveryOptions = checkoutData.deliveryTypes.mapNotNull { type ->
                when (type) {
                    FulfillmentType.PICKUP -> DeliveryMethod(
                        id = type.id,
                        title = resourceProvider.formatString(R.string.DeliveryMethod_PickupTitle, giveaway.facility.name),
                        price = resourceProvider.getString(R.string.DeliveryMethod_PriceFreeLabel),
                        details = null,
                        buttonText = null
                    )
                    FulfillmentType.MAIL -> createDeliveryOption(FulfillmentType.MAIL, checkoutData.deliveryAddress)
                    else -> null
                }
            }

            val termsVisible = checkoutData.terms.isNotBlank()

            val entryRow = TitleValueEntry(
                title = entry.title,
                value = formatYardsPriceUseCase(entry.yardsCost, entry.cashCost)
            )

            // The entry row always comes first, followed by one row per adjustment in server
            // order.
            val rows = listOf(entryRow) + checkoutData.adjustments.map { adjustment ->
                TitleValueEntry(
                    title = adjustment.name,
                    value = formatCostAmountUseCase.format(adjustment.price)
                )
            }

            // The total pairs the entry's yards cost with checkoutData.total as the cash part.
            val total = formatYardsPriceUseCase(entry.yardsCost, checkoutData.total)

            // paymentOptions starts empty; initPaymentMethods fills it next by reading this
            // Content back from viewStateFlow.value.
            viewStateFlow.emit(
                ViewState.Content(
                    title = giveaway.title,
                    subTitle = giveaway.subtitle,
                    deliveryOptions = deliveryOptions,
                    selectedDeliveryIndex = 0,
                    paymentOptions = emptyList(),
                    selectedPaymentIndex = 0,
                    termsVisible = termsVisible,
                    summaryItems = rows,
                    totalLabel = total,
                )
            )

            initPaymentMethods()
        }
    }

    /**
     * Builds a single payment option: the card from checkoutData, or CardDetails.None when there
     * is no card.
     */
    private fun initPaymentMethods() {
        runSafely {
            // Computed before selectedCard is overwritten below. On the first load selectedCard is
            // null, so the else branch keeps index 0.
            val hasCardChanged = selectedCard != checkoutData.selectedCard

            // When the state is not Content, selectedCard is left unchanged as well.
            val content = viewStateFlow.value as? ViewState.Content ?: return@runSafely
            val options = listOf(
                checkoutData.selectedCard?.let { cardData ->
                    CardDetails.Card(
                        name = cardData.name,
                        description = cardData.card,
                        icon = cardIcon(cardData.cardType),
                        id = cardData.paymentId
                    )
                } ?: CardDetails.None
            )
            // A newly chosen card gets selected; otherwise the current index is kept while it is still valid.
            val selectedIndex = if (selectedCard != null && hasCardChanged) {
                // With None as the only option no Card matches, and -1 is coerced to 0.
                options.indexOfFirst {
                    it is CardDetails.Card && it.id == checkoutData.selectedCard?.paymentId
                }.coerceAtLeast(0)
            } else {
                if (content.selectedPaymentIndex < options.size) {
                    content.selectedPaymentIndex
                } else {
                    0
                }
            }
            selectedCard = checkoutData.selectedCard
            viewStateFlow.update {
                content.copy(
                    paymentOptions = options,
                    selectedPaymentIndex = selectedIndex,
                )
            }
        }
    }

    /**
     * Reloads checkout data after a card change so the payment option shows the new card. It also
     * resets the event flow so OpenChangeCard can fire again.
     */
    fun onCardChanged() {
        runSafely {
            checkoutData = giveawayRepository.checkEligibility(
                GetGiveawayCheckoutDataInput(
                    giveawayId = giveawayId,
                    planId = planId,
                    entryOptionId = entryOptionId,
                )
            )
            initPaymentMethods()
        }
        acknowledgeEvent()
        trackEvent(AnalyticsEvent.Giveaways.CardAdded(analyticsDataHolder.getProperties()))
    }

    /**
     * Re-emitting OpenChangeCard has effect only if Acknowledge was emitted after the previous
     * one.
     */
    fun onChangeCardClick() {
        viewModelScope.launch {
            eventFlow.emit(ViewEvent.OpenChangeCard)
        }
    }

    /**
     * Rebuilds only the mail option from the holder's address and selects it. Without a mail
     * option the index becomes -1, and getSelectedDeliveryType then yields NONE.
     */
    fun onDeliveryAddressUpdated() {
        acknowledgeEvent()
        val content = viewStateFlow.value as? ViewState.Content ?: return
        trackEvent(AnalyticsEvent.Giveaways.DeliveryAddressAdded(analyticsDataHolder.getProperties()))
        viewModelScope.launch {
            val deliveryOptions = content.deliveryOptions.map { option ->
                if (option.id == FulfillmentType.MAIL.id) {
                    createDeliveryOption(FulfillmentType.MAIL, deliveryAddressDataHolder.address)
                } else {
                    option
                }
            }
            viewStateFlow.update {
                content.copy(
                    deliveryOptions = deliveryOptions,
                    selectedDeliveryIndex = deliveryOptions.indexOfFirst { it.id == FulfillmentType.MAIL.id }
                )
            }
        }
    }

    /**
     * Every delivery option button opens address editing, whatever option was passed.
     */
    fun onDeliveryMethodButtonClick(data: DeliveryMethod) {
        viewModelScope.launch {
            eventFlow.emit(ViewEvent.EditDeliveryAddress)
        }
    }

    fun onDeliveryMethodCheckChange(data: DeliveryMethod) {
        val content = viewStateFlow.value as? ViewState.Content ?: return
        viewModelScope.launch {
            // indexOf matches by equals; an option that is not found selects index 0.
            val selectedDeliveryIndex = content.deliveryOptions.indexOf(data).takeIf { it >= 0 } ?: 0
            viewStateFlow.emit(content.copy(selectedDeliveryIndex = selectedDeliveryIndex))
        }
    }

    /**
     * Checks run in order: a missing card opens card selection, then mail without an address opens
     * address editing. Only when both checks pass does it show loading and submit.
     */
    fun onPayClick() {
        val content = viewStateFlow.value as? ViewState.Content ?: return
        runSafely(
            onError = { ex ->
                if (ex is PurchaseLimitException) {
                    reportError(ex)
                    mutableState.emit(
                        AlertState.AlertDialogState(
                            AlertDefaults(message = ex.message.orEmpty(), title = "")
                        )
                    )
                    true
                } else {
                    false
                }
            },
            block = {
                val selectedPaymentOption = content.paymentOptions.getOrNull(content.selectedPaymentIndex)
                val selectedDeliveryType = getSelectedDeliveryType(content)

                when {
                    // Returns before Loading is emitted, so no loading state is shown for this
                    // redirect.
                    selectedPaymentOption is CardDetails.None -> {
                        eventFlow.emit(ViewEvent.OpenChangeCard)
                        return@runSafely
                    }
                    selectedDeliveryType == FulfillmentType.MAIL && deliveryAddressDataHolder.address == null -> {
                        eventFlow.emit(ViewEvent.EditDeliveryAddress)
                        return@runSafely
                    }
                    else -> {
                        // After submitEntry succeeds, the success event carries the entry title,
                        // the giveaway title, its image and its end time formatted as a short
                        // date, with isEligibleForSubscription always true. An analytics event
                        // then records the chosen fulfillment type.
                        mutableState.emit(AlertState.Loading)
                    }
                }

                giveawayRepository.submitEntry(
                    CheckoutGiveawayInput(
                        giveawayId = giveawayId,
                        planId = planId,
                        entryOptionId = entryOptionId,
                        fulfillmentType = selectedDeliveryType,
                        deliveryAddress = if (deliveryAddressDataHolder.address != null && selectedDeliveryType == FulfillmentType.MAIL) {
                            // An address id is sent only for mail delivery with a known address;
                            // pickup and NONE send null.
                            deliveryAddressDataHolder.address!!.addressId
                        } else {
                            null
                        },
                    )
                )

                acknowledgeGeneralEvent()

                eventFlow.emit(
                    ViewEvent.ShowPaymentDetails(
                        paymentDetails = GiveawayEntryData(
                            title = entry.title,
                            description = giveaway.title,
                            heroIcon = giveaway.productImage,
                            endInfo = dateUtils.formatShortDate(giveaway.endTime),
                            isEligibleForSubscription = true
                        )
                    )
                )

                trackEvent(
                    AnalyticsEvent.Giveaways.EntryCheckoutSuccessfully(
                        properties = GiveawayAnalytics.buildProperties(
                            currentProperties = analyticsDataHolder.getProperties(),
                            giveawayEntry = entry,
                            giveawayId = giveaway.id,
                            fulfillmentType = selectedDeliveryType
                        )
                    )
                )
            }
        )
    }

    /**
     * Same matching as delivery selection: the option is found by equals, and a missing option
     * falls back to index 0.
     */
    fun onPaymentMethodCheckChange(data: CardDetails) {
        val content = viewStateFlow.value as? ViewState.Content ?: return
        viewModelScope.launch {
            val selectedPaymentIndex = content.paymentOptions.indexOf(data).takeIf { it >= 0 } ?: 0
            viewStateFlow.emit(content.copy(selectedPaymentIndex = selectedPaymentIndex))
        }
    }

    /**
     * Tracks the button tap with the currently selected fulfillment type before emitting
     * OpenRedemptions.
     */
    fun onRedemptionsClick() {
        val content = viewStateFlow.value as? ViewState.Content ?: return
        viewModelScope.launch {
            trackEvent(
                AnalyticsEvent.Giveaways.ViewRedemptionsBtn(
                    properties = GiveawayAnalytics.buildProperties(
                        currentProperties = analyticsDataHolder.getProperties(),
                        giveawayEntry = entry,
                        giveawayId = giveaway.id,
                        fulfillmentType = getSelectedDeliveryType(content)
                    )
                )
            )
            eventFlow.emit(ViewEvent.OpenRedemptions)
        }
    }

    fun onTermsClick() {
        viewModelScope.launch {
            // Terms come from the latest checkoutData, which may have been refreshed by
            // onCardChanged.
            eventFlow.emit(ViewEvent.OpenTerms(terms = checkoutData.terms))
        }
    }

    /**
     * Resetting to Acknowledge lets the next event be emitted even when it equals the previous
     * one.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            eventFlow.emit(ViewEvent.Acknowledge)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Every call to onStart reloads the giveaway and the checkout data and rebuilds the whole view
        // state.
        initData()
    }

    /**
     * Codes that CardType.fromCode does not recognise map to the generic card icon.
     */
    private fun cardIcon(cardType: Int): Int = when (CardType.fromCode(cardType)) {
        CardType.VISA -> R.drawable.ic_visa
        CardType.MASTERCARD -> R.drawable.ic_mastercard
        CardType.AMEX -> R.drawable.ic_amex
        CardType.DISCOVER -> R.drawable.ic_discover
        null -> R.drawable.ic_card
    }
}
