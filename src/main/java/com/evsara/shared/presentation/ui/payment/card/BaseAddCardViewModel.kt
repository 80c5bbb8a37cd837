/*
 * Drives an add-card form: a StateFlow of CardFormState starts idle, becomes prefilled
 * CardFormFields once the customer's names load, and then each field handler rewrites one field,
 * recomputes its error text and the form-wide isValid flag, and emits a copy. The card number and
 * expiry handlers reject or reformat keystrokes, while the name and postal code handlers delegate
 * to ValidateInputFieldUseCase. Every handler and save read the current value and return early
 * while it is still CardFormIdle, so input before initData finishes is ignored. save sends the
 * parsed card to PaymentRepository, calls the onSaved hook, then reports the result through the
 * inherited mutableState alerts.
 */
package com.evsara.shared.presentation.ui.payment.card

import androidx.lifecycle.viewModelScope
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import com.evsara.shared.repository.account.AccountRepository
import com.evsara.shared.repository.payment.PaymentRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import cardform.CardFormState
import usecase.ValidateInputFieldUseCase
import validation.FieldType
import validation.ValidationResult
import payment.model.CardDetails
import payment.model.CardType
import giveaway.model.InputFieldViewData
import alert.AlertState

open class BaseAddCardViewModel @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val accountRepository: AccountRepository,
    private val validateInputFieldUseCase: ValidateInputFieldUseCase,
    private val dateUtils: DateTimeUtils,
) : BaseSharedViewModel() {

    /**
     * Only CardFormFields states are edited; the idle value keeps the handlers inert until
     * initData emits.
     */
    private val cardViewState = MutableStateFlow<CardFormState>(CardFormState.CardFormIdle)

    init {
        initData()
    }

    fun getCardViewState(): StateFlow<CardFormState> = cardViewState

    /**
     * Runs from init inside launchRequest; first and last name come from the customer record,
     * while card number, expiry and postal code start empty, which isFieldValid treats as invalid.
     */
    fun initData() {
        launchRequest {
            val customerInfoModel = accountRepository.getCustomerInfo(false)
            cardViewState.emit(
                CardFormState.CardFormFields(
                    firstName = InputFieldViewData(customerInfoModel.firstName),
                    lastName = InputFieldViewData(customerInfoModel.lastName),
                    cardNumber = InputFieldViewData(""),
                    expiryDate = InputFieldViewData(""),
                    postalCode = InputFieldViewData(""),
                    cardNumberHint = "MM/YY"
                )
            )
        }
    }

    fun onCardNumberChange(cardNumber: String) {
        // Captured before the coroutine starts, so each edit is compared with and copied from the
        // state seen at call time.
        val currentViewState = cardViewState.value as? CardFormState.CardFormFields ?: return
        launchRequest {
            val numberStripped = stripSpaces(cardNumber)
            // Edits are dropped once the digits exceed the longest length allowed by any card type.
            if (numberStripped.length > maxCardNumberLength) return@launchRequest
            // Input at least as long as the shown text counts as typing and must be all digits
            // once spaces are removed; shorter input is a deletion and skips this check.
            if (cardNumber.length >= currentViewState.cardNumber.text.length
                && !cardNumberRegex.matches(numberStripped)
            ) return@launchRequest
            // When the number already exceeds every valid length of its card type, the shown text
            // is kept and the edit is lost; otherwise it is regrouped, e.g. "12345678" becomes
            // "1234 5678".
            val validation = validateCardNumber(cardNumber)
            val updatedCardNumber = InputFieldViewData(
                text = if (validation.hasMaxLength)
                    currentViewState.cardNumber.text else formatCardNumber(cardNumber),
                errorText = validation.message
            )
            val updatedState = currentViewState.copy(cardNumber = updatedCardNumber)
            cardViewState.emit(updatedState.copy(isValid = isFormValid(updatedState)))
        }
    }

    fun onExpiryDateChange(expiryDate: String) {
        val currentViewState = cardViewState.value as? CardFormState.CardFormFields ?: return
        launchRequest {
            // MM/YY is five characters, so any input of six or more is dropped.
            if (expiryDate.length >= 6) return@launchRequest
            val isDeleting = expiryDate.length < currentViewState.expiryDate.text.length
            val expiryDateStripped = expiryDate.replace("/", "")
            if (!isDeleting && !cardNumberRegex.matches(expiryDateStripped)) return@launchRequest
            // Slashes are removed and reinserted every two digits, e.g. "1225" becomes "12/25" and
            // "123" becomes "12/3"; input of up to two digits stays as typed.
            val updatedExpiryDate = if (expiryDateStripped.length > 2)
                expiryDateStripped.chunked(2).joinToString("/") else expiryDate
            val updatedInputField = if (updatedExpiryDate.length > 2) {
                val newExpiryDate = parseExpiryDate(updatedExpiryDate)
                // The expiry is an error when the first day of its month is before the first day of
                // the current month.
                val today = dateUtils.toCalendarDay(dateUtils.currentEpochMillis(), dateUtils.getTimeZoneId())
                val expiryDateError = if (dateUtils.getFirstDayOfMonth(
                        toFullYear(newExpiryDate.second), newExpiryDate.first
                    ) < dateUtils.getFirstDayOfMonth(today.year, today.month)
                ) {
                    resourceProvider.getString(R.string.AddCard_InvalidExpiryDate)
                } else {
                    null
                }
                // While deleting, the raw input is kept so the slash can be removed; otherwise the
                // text is rebuilt from the parsed month, so typing "1325" shows "12/25" because
                // the month is clamped.
                InputFieldViewData(
                    text = if (isDeleting) expiryDate
                    else "${newExpiryDate.first.toString().padStart(2, '0')}/${newExpiryDate.second}",
                    errorText = expiryDateError
                )
            } else {
                // Two characters or fewer cannot hold both a month and a year, so the field is
                // always marked invalid here.
                InputFieldViewData(
                    expiryDate,
                    errorText = resourceProvider.getString(R.string.AddCard_InvalidExpiryDate)
                )
            }
            val updatedState = currentViewState.copy(expiryDate = updatedInputField)
            cardViewState.emit(updatedState.copy(isValid = isFormValid(updatedState)))
        }
    }

    /**
     * Name and postal code are validated synchronously through validateField and only the emit
     * runs in viewModelScope.launch, unlike the card handlers, which run entirely in
     * launchRequest.
     */
    fun onFirstNameChange(firstName: String) {
        val currentState = cardViewState.value as? CardFormState.CardFormFields ?: return
        val validationResult = validateField(firstName, FieldType.FIRST_NAME)
        val updatedFirstName = InputFieldViewData(
            text = firstName,
            errorText = validationResult
        )
        val formViewState = currentState.copy(
            firstName = updatedFirstName
        )
        viewModelScope.launch {
            cardViewState.emit(formViewState.copy(isValid = isFormValid(formViewState)))
        }
    }

    fun onLastNameChange(lastName: String) {
        val currentState = cardViewState.value as? CardFormState.CardFormFields ?: return
        val validationResult = validateField(lastName, FieldType.LAST_NAME)
        val updatedLastName = InputFieldViewData(
            text = lastName,
            errorText = validationResult
        )
        val formViewState = currentState.copy(
            lastName = updatedLastName
        )
        viewModelScope.launch {
            cardViewState.emit(formViewState.copy(isValid = isFormValid(formViewState)))
        }
    }

    fun onPostalCodeChange(postalCode: String) {
        val currentState = cardViewState.value as? CardFormState.CardFormFields ?: return
        val validationResult = validateField(postalCode, FieldType.POSTAL_CODE)
        val updatedPostalCode = InputFieldViewData(
            text = postalCode,
            errorText = validationResult
        )
        val formViewState = currentState.copy(
            postalCode = updatedPostalCode
        )
        viewModelScope.launch {
            cardViewState.emit(formViewState.copy(isValid = isFormValid(formViewState)))
        }
    }

    fun save() {
        val currentState = cardViewState.value as? CardFormState.CardFormFields ?: return
        launchRequest {
            // Loading goes to the inherited alert state, which is separate from cardViewState.
            mutableState.emit(AlertState.Loading)
            // Reads the displayed texts; the card number is sent without spaces and the two-digit
            // year is widened by toFullYear.
            val expiry = parseExpiryDate(currentState.expiryDate.text)
            val cardDetails = CardDetails(
                number = stripSpaces(currentState.cardNumber.text),
                expiryMonth = expiry.first,
                expiryYear = toFullYear(expiry.second),
                firstName = currentState.firstName.text,
                lastName = currentState.lastName.text,
                postalCode = currentState.postalCode.text
            )
            paymentRepository.addPaymentSource(cardDetails)
            // Runs only after addPaymentSource returns, and before the success alert is emitted.
            onSaved()
            mutableState.emit(
                AlertState.AlertEffect(
                    alert = AlertDefaults(
                        title = resourceProvider.getString(R.string.General_Success_Title),
                        message = resourceProvider.getString(
                            R.string.AddCard_Success
                        ),
                        type = AlertDefaults.Type.Success
                    )
                )
            )
        }
    }

    /**
     * Empty by default; subclasses override it to react to a saved card.
     */
    protected open fun onSaved() {
    }

    /**
     * Missing or non-numeric parts become 0, and the month is clamped to 1..12 while the year is
     * not, so "7/26" gives (7, 26) and "ab" gives (1, 0).
     */
    private fun parseExpiryDate(expiryDate: String): Pair<Int, Int> {
        val month = expiryDate.split("/")
            .getOrNull(0)?.toIntOrNull() ?: 0
        val year = expiryDate.split("/")
            .getOrNull(1)?.toIntOrNull() ?: 0
        val validMonth = month.coerceAtLeast(1).coerceAtMost(12)
        return Pair(validMonth, year)
    }

    /**
     * Maps a two-digit year into the 2000s, e.g. 26 becomes 2026.
     */
    private fun toFullYear(shortYear: Int): Int = 2000 + shortYear

    private fun isFieldValid(field: InputFieldViewData): Boolean {
        // A blank field is invalid even with no error text, which is how the initial empty fields
        // count as invalid.
        return field.text.isNotBlank() && field.errorText == null
    }

    /**
     * All five fields must pass; isValid is recomputed from the whole state on every edit.
     */
    private fun isFormValid(viewState: CardFormState.CardFormFields): Boolean {
        val isValidCardNumber = isFieldValid(viewState.cardNumber)
        val isValidExpiryDate = isFieldValid(viewState.expiryDate)
        val isValidPostalCode = isFieldValid(viewState.postalCode)
        val isValidFirstName = isFieldValid(viewState.firstName)
        val isValidLastName = isFieldValid(viewState.lastName)

        return isValidCardNumber && isValidExpiryDate && isValidPostalCode &&
            isValidFirstName && isValidLastName
    }

    private fun formatCardNumber(cardNumber: String): String {
        // Up to four characters are returned untouched; longer input has its spaces stripped and
        // is regrouped in fours, e.g. "1234567" becomes "1234 567".
        return if (cardNumber.length > 4) {
            stripSpaces(cardNumber)
                .trim()
                .chunked(4)
                .joinToString(" ")
                .trim()
        } else {
            cardNumber
        }
    }

    private fun validateCardNumber(cardNumber: String): CardNumberValidationResult {
        val cardNumberStripped = stripSpaces(cardNumber)
        // An unrecognized number yields a null card type, which makes both flags false, so the
        // number is reported invalid without locking the text.
        val cardType = CardType.fromNumber(cardNumberStripped)
        val isValidCardLength = cardType
            ?.validLengths
            ?.contains(cardNumberStripped.length)
            ?: false
        // True once the entered number already exceeds every valid length of the card type
        val isMaxLengthReached = cardType
            ?.validLengths
            ?.all { it <= (cardNumberStripped.length - 1) }
            ?: false
        // A number past its type's maximum carries no error because onCardNumberChange keeps the
        // previous text instead; a partial or unknown number gets the invalid-number message.
        return CardNumberValidationResult(isMaxLengthReached, if (isValidCardLength || isMaxLengthReached) null
        else resourceProvider.getString(R.string.AddCard_InvalidNumber))
    }

    private data class CardNumberValidationResult(
        val hasMaxLength: Boolean,
        val message: String?
    )

    /**
     * Matches digits only, including the empty string; it is also reused for expiry digits.
     */
    private val cardNumberRegex by lazy {
        Regex("[0-9]*")
    }

    /**
     * Largest length among all card types, computed once on first use.
     */
    private val maxCardNumberLength by lazy {
        CardType.values().map { it.validLengths }.flatten().max()
    }

    private fun validateField(value: String, fieldType: FieldType): String? {
        val validationResult = validateInputFieldUseCase.execute(value, fieldType)
        // Any result other than ValidationError counts as valid and clears the field's error.
        return (validationResult as? ValidationResult.ValidationError)?.message
    }

    /**
     * Only plain spaces are removed.
     */
    private fun stripSpaces(input: String) = input.replace(" ", "")
}
