/*
 * Drives an add-on products screen for the current booking: it observes the booking from the
 * reservation repository, turns each reservation item into a ProductItem with quantity, stepper
 * flags and cost, and exposes the result through sectionState. The flow is Loading until the first
 * booking arrives, then Loaded. Later quantity edits rebuild only the Loaded copy, while the
 * stored reservation stays the reference for comparison. On continue, the edited products are sent
 * back only when they differ from the reservation. When the screen is destroyed, the reservation
 * is released.
 */
package com.evsara.shared.presentation.ui.vellevex.addons.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.repository.reservation.ReservationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import addons.AddOnOption
import addons.AddOnSection
import addons.ProductItem
import midazo.Booking
import midazo.ReservationItem
import kotlin.math.roundToInt
import usecase.FormatCostAmountUseCase
import booking.BookingRequest
import alert.AlertState

open class BaseMidaZoAddOnProductsViewModel
@Inject
constructor(
    private val reservationRepository: ReservationRepository,
    private val formatCostAmountUseCase: FormatCostAmountUseCase,
) : BaseSharedViewModel() {

    // Set by each booking the repository emits, before the UI state is built from it. Members that
    // read it run only once the state is Loaded, so it is assigned by then.
    protected lateinit var reservation: Booking
    // Starts as Loading. onContinueClick and onQuantityChange return early until the first Loaded
    // state is emitted.
    private val uiState = MutableStateFlow<AddOnSection>(AddOnSection.Loading)

    val sectionState: StateFlow<AddOnSection>
        get() = uiState

    init {
        initReservation()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Runs in applicationScope rather than viewModelScope, so the clear is not tied to this
        // view model's own scope. A failed release (no network) is reported, not thrown.
        launchSafely(createViewModelScope()) {
            reservationRepository.releaseReservation()
        }
    }

    fun onContinueClick() {
        // The mutableState alerts are separate from uiState, which holds the product list.
        val loaded = uiState.value as? AddOnSection.Loaded ?: return

        launchSafely {
            // Without a mismatch there is nothing to send, so the same AlertEffect is emitted
            // without a repository call.
            if (!hasQuantityMismatch(loaded.products)) {
                mutableState.emit(AlertState.AlertEffect())
                return@launchSafely
            }

            mutableState.emit(AlertState.Loading)

            // Sends every product, changed or not, with its current quantity and selection flag.
            reservationRepository.updateAddOnProducts(
                loaded.products.map { product ->
                    BookingRequest(
                        bookingId = product.id,
                        quantity = product.quantity,
                        isSelected = product.isSelected,
                    )
                },
            )
            mutableState.emit(AlertState.AlertEffect())
        }
    }

    /**
     * Handles quantity changes coming from the UI and updates state and summary in one place
     */
    fun onQuantityChange(
        product: ProductItem,
        quantity: Int,
    ) {
        val loaded = uiState.value as? AddOnSection.Loaded ?: return
        // Products missing from the stored reservation are ignored, because their minimum and
        // limit are unknown.
        val item = reservation.products.find { it.id == product.id } ?: return

        viewModelScope.launch {
            val updatedProducts =
                loaded.products.map { existingProduct ->
                    if (product.id != existingProduct.id) {
                        return@map existingProduct
                    }

                    // With a minimum of 1, a request of 0 deselects and any positive request
                    // selects. For example, 0 gives quantity 0, and 3 gives quantity 3. The
                    // quantity is only raised to the minimum; it is not lowered to the limit.
                    val isSelected = quantity >= item.minSelectableQuantity
                    val clampedQuantity =
                        when {
                            // Also for a product that was not selected before this change, the
                            // requested quantity is used, raised to the item's minimum.
                            isSelected -> quantity.coerceAtLeast(item.minSelectableQuantity)
                            else -> 0
                        }

                    // For quantity 3 and a limit of 5, both flags are true. At 5, canIncrement
                    // turns false. At 0, canDecrement is false and canIncrement is true.
                    existingProduct.copy(
                        quantity = clampedQuantity,
                        canDecrement = isDecrementAllowed(clampedQuantity, item.minSelectableQuantity, isSelected),
                        canIncrement = isIncrementAllowed(clampedQuantity, item.maxSelectableQuantity, isSelected),
                        isSelected = isSelected,
                    )
                }

            val summaryLines = buildSummaryLines(updatedProducts)
            // Summed in integer cents before the single division by 100.0. For example, 2 × 1250
            // plus 1 × 499 gives 2999, which is formatted from 29.99.
            val reservationTotal =
                updatedProducts.sumOf { di ->
                    di.costAmountCents * di.quantity
                }

            uiState.emit(
                loaded.copy(
                    products = updatedProducts,
                    summaryLines = summaryLines,
                    reservationTotal = formatCostAmountUseCase.format(reservationTotal / 100.0),
                ),
            )
        }
    }

    // Treats an unselected item as quantity 0, both when the UI list is built and when it is
    // compared for mismatches.
    private fun selectedQuantity(reservationItem: ReservationItem) =
        if (reservationItem.isSelected) {
            reservationItem.quantity
        } else {
            0
        }

    // Only selected products get a line. The price is quantity × cents in integers, divided as a
    // double; for example, 3 × 499 gives 1497, shown as 14.97.
    private fun buildSummaryLines(products: List<ProductItem>) =
        products
            .filter { it.isSelected }
            .map {
                AddOnOption(
                    title = "${it.quantity} ${it.description} x ${it.costAmountText}",
                    priceText = formatCostAmountUseCase.format(it.quantity * it.costAmountCents / 100.0),
                )
            }

    // Always true for a selected product, so a quantity of 1 can still be stepped down to 0, which
    // deselects it.
    private fun isDecrementAllowed(
        quantity: Int,
        minQuantity: Int,
        selected: Boolean,
    ) = quantity > minQuantity || selected

    // Always true for an unselected product, which lets a 0 quantity be stepped up to select it.
    private fun isIncrementAllowed(
        quantity: Int,
        maxQuantity: Int,
        selected: Boolean,
    ) = quantity < maxQuantity || !selected

    /**
     * Returns true if any product's quantity differs from the selected quantity in the reservation
     */
    private fun hasQuantityMismatch(products: List<ProductItem>): Boolean {
        val reservationQuantitiesById = reservation.products.associate { it.id to selectedQuantity(it) }

        // A product whose id is not in the reservation looks up null, which never equals its
        // quantity, so it counts as a mismatch.
        return products.any { it.quantity != reservationQuantitiesById[it.id] }
    }

    private fun initReservation() {
        // Dispatched to the main thread, so onReservationLoaded runs after the subclass has set its own properties.
        viewModelScope.launch(Dispatchers.Main) {
            reservationRepository
                .observeCurrentBooking()
                .onEach {
                    // Stored before the hook and before collect, so onReservationLoaded and the
                    // list built below both see the same booking.
                    reservation = it
                    onReservationLoaded()
                }.catch {
                    // Catch ends the flow, so after an error no later bookings are collected and
                    // the last state stays.
                    processError(it)
                }.collect { reservation ->
                    val products = reservation.products.map { it ->
                        val quantity = selectedQuantity(it)

                        ProductItem(
                            id = it.id,
                            description = it.name,
                            costAmountText = formatCostAmountUseCase.format(it.price),
                            quantity = quantity,
                            canDecrement = isDecrementAllowed(quantity, it.minSelectableQuantity, it.isSelected),
                            canIncrement = isIncrementAllowed(quantity, it.maxSelectableQuantity, it.isSelected),
                            isSelected = it.isSelected,
                            costAmountCents = it.costAmountCents,
                        )
                    }
                    val summaryLines = buildSummaryLines(products)
                    // Computed from the reservation items rather than from products, using the
                    // same selectedQuantity, so the two agree.
                    val reservationTotal =
                        reservation.products.sumOf {
                            it.costAmountCents * selectedQuantity(it)
                        }

                    uiState.emit(
                        AddOnSection.Loaded(
                            products = products,
                            summaryLines = summaryLines,
                            reservationTotal = formatCostAmountUseCase.format(reservationTotal / 100.0),
                        ),
                    )
                }
        }
    }

    // Called each time a new reservation has been stored; subclasses may override.
    protected open fun onReservationLoaded(){

    }
}

// The reservation's add-on products as this screen reads them: a product with a quantity is
// chosen, at least one must be taken, its limit is the most that can be, and prices are in cents.
private val ReservationItem.id get() = productId
private val ReservationItem.isSelected get() = quantity > 0
private val ReservationItem.minSelectableQuantity get() = 1
private val ReservationItem.maxSelectableQuantity get() = limit
/**
 * Rounding, rather than truncating, keeps prices such as 4.99 at 499 cents when the floating-point
 * product falls just below the whole number.
 */
private val ReservationItem.costAmountCents get() = (price * 100).roundToInt()
