/*
 * Runs a delivery-address form. On creation it loads the customer's info and any address already
 * in the shared AddressHolder, prefills a BillingFormState.Data and publishes it through a
 * StateFlow that starts as Loading. Each field handler copies the current Data snapshot with the
 * new text and an error, then recomputes whether the save button is enabled. onSaveClick builds
 * AccountDetails from the form, saves it through the repository, writes the result back into the
 * holder and emits alert states. The handlers and save do nothing until Data has been emitted.
 */
package com.evsara.shared.presentation.ui.giveaway.address

import androidx.lifecycle.viewModelScope
import com.evsara.shared.common.utils.DefaultValues
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.giveaway.address.utils.AddressHolder
import com.evsara.shared.repository.account.AccountRepository
import app.checkoutform.BillingFormState
import giveaway.model.InputFieldViewData
import alert.AlertState
import customer.CustomerInfo
import facility.Address
import models.AccountDetails
import usecase.ValidateInputFieldUseCase
import validation.FieldType
import validation.ValidationResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

open class BaseDeliveryAddressViewModel(
    private val accountRepository: AccountRepository,
    private val deliveryAddressDataHolder: AddressHolder,
    private val validateInputFieldUseCase: ValidateInputFieldUseCase,
    private val internalResourceProvider: ResourceProvider,
) : BaseSharedViewModel() {

    /**
     * Stays Loading until initData emits Data, so edits and save made before then are dropped by
     * the type checks in each handler.
     */
    private val viewState = MutableStateFlow<BillingFormState>(BillingFormState.Loading)

    /**
     * Assigned in initData before Data is emitted, so onSaveClick, which requires Data, can read
     * it without hitting an uninitialized lateinit.
     */
    private lateinit var customerInfo: CustomerInfo

    init {
        initData()
    }

    /**
     * The button is enabled only if the field just edited has no validation error and every
     * required field passes isFormValid; a non-null error, even an empty one, disables it.
     */
    private suspend fun emitViewState(newViewState: BillingFormState.Data, validationError: String?) {
        viewState.emit(
            newViewState.copy(
                isButtonEnabled = validationError == null && isFormValid(newViewState),
            )
        )
    }

    /**
     * Only a ValidationError yields a message; any other result maps to null, meaning valid.
     */
    private fun validateFieldValue(name: String, type: FieldType): String? =
        (validateInputFieldUseCase.execute(name, type) as? ValidationResult.ValidationError)?.message


    /**
     * addressLine2 is not checked, so it is optional. For phoneNumber only the absence of
     * errorText is required, so an empty phone with errorText null passes here.
     */
    private fun isFormValid(formData: BillingFormState.Data): Boolean =
        isFieldValid(formData.firstName)
                && isFieldValid(formData.lastName)
                && isFieldValid(formData.addressLine1)
                && isFieldValid(formData.city)
                && formData.phoneNumber.errorText == null
                && isFieldValid(formData.state)
                && isFieldValid(formData.postalCode)


    private fun initData() {
        launchSafely {
            // Must come before the emission below, since onSaveClick reads the email from
            // customerInfo.
            customerInfo = accountRepository.getCustomerInfo(false)
            val deliveryAddress = deliveryAddressDataHolder.address

            // No held address means a new address, so the title is New; otherwise it is Edit.
            val title = internalResourceProvider.getString(
                if (deliveryAddress == null) R.string.DeliveryAddress_NewTitle else R.string.DeliveryAddress_EditTitle
            )

            val firstName = deliveryAddress?.firstName ?: ""
            val lastName = deliveryAddress?.lastName ?: ""
            val addressLine1 = deliveryAddress?.address?.address1 ?: ""
            val addressLine2 = deliveryAddress?.address?.address2 ?: ""
            val city = deliveryAddress?.address?.city ?: ""
            val state = deliveryAddress?.address?.state ?: ""
            val postal = deliveryAddress?.address?.postalCode ?: ""
            val phone = deliveryAddress?.telephone ?: ""

            BillingFormState.Data(
                title,
                InputFieldViewData(text = firstName),
                InputFieldViewData(text = lastName),
                InputFieldViewData(text = addressLine1),
                InputFieldViewData(text = addressLine2),
                InputFieldViewData(text = city),
                InputFieldViewData(text = state),
                InputFieldViewData(text = postal),
                InputFieldViewData(text = phone),
                false,
            ).also {
                // Prefilled fields carry no errorText, so a complete held address enables the
                // button at once, while a blank new form leaves it disabled.
                viewState.emit(it.copy(isButtonEnabled = isFormValid(it)))
            }
        }
    }

    /**
     * Blank text fails even when no error is recorded.
     */
    private fun isFieldValid(data: InputFieldViewData) = data.text.isNotBlank() && data.errorText == null

    fun getViewState(): StateFlow<BillingFormState> = viewState

    fun onSaveClick() {
        // The snapshot is taken before launching, so the save uses the form exactly as it was when
        // clicked.
        val currentViewState = viewState.value
        if (currentViewState !is BillingFormState.Data) return

        launchSafely {

            mutableState.emit(AlertState.Loading)
            val deliveryAddress = deliveryAddressDataHolder.address
            // Editing keeps the held address's id; a new address uses the default id.
            val accountId = if (deliveryAddress != null) deliveryAddress.addressId else DefaultValues.defaultAccountId()
            val newDeliveryAddress = AccountDetails(
                addressId = accountId,
                firstName = currentViewState.firstName.text,
                lastName = currentViewState.lastName.text,
                email = customerInfo.email,
                telephone = currentViewState.phoneNumber.text,
                address = Address(
                    address1 = currentViewState.addressLine1.text,
                    address2 = currentViewState.addressLine2.text,
                    city = currentViewState.city.text,
                    state = currentViewState.state.text,
                    postalCode = currentViewState.postalCode.text,
                    country = "",
                )
            )
            // The holder stores the repository's returned address, so a later save reuses its
            // addressId instead of creating another.
            val updatedDeliveryAddress = accountRepository.saveAddress(newDeliveryAddress)
            deliveryAddressDataHolder.address = updatedDeliveryAddress
            mutableState.emit(AlertState.AlertEffect())
        }
    }

    fun onFirstNameChange(value: String) {
        val currentViewState = viewState.value as? BillingFormState.Data ?: return

        viewModelScope.launch {
            val error = validateFieldValue(value, FieldType.FIRST_NAME)
            // A blank value shows no error text, but the validator's error is still passed on, and
            // isFieldValid rejects blank text, so the button stays disabled.
            currentViewState.copy(firstName = InputFieldViewData(text = value, errorText = if (value.isBlank()) null else error)).also {
                emitViewState(it, error)
            }
        }
    }

    fun onLastNameChange(value: String) {
        val currentViewState = viewState.value as? BillingFormState.Data ?: return

        viewModelScope.launch {
            val error = validateFieldValue(value, FieldType.LAST_NAME)
            currentViewState.copy(lastName = InputFieldViewData(text = value, errorText = if (value.isBlank()) null else error)).also {
                emitViewState(it, error)
            }
        }
    }

    fun onPhoneNumberChange(value: String) {
        val currentViewState = viewState.value as? BillingFormState.Data ?: return

        viewModelScope.launch {
            val error = validateFieldValue(value, FieldType.PHONE)
            // Because isFormValid accepts an empty phone, the button state for a blank phone
            // depends only on whether the validator returns an error for it.
            currentViewState.copy(phoneNumber = InputFieldViewData(text = value, errorText = if (value.isBlank()) null else error)).also {
                emitViewState(it, error)
            }
        }
    }

    fun onAddress1Change(value: String) {
        val currentViewState = viewState.value as? BillingFormState.Data ?: return

        viewModelScope.launch {
            // Blank text gets a non-null error, here an empty string, which marks the field
            // invalid and disables the button without giving a message.
            val error = if (value.isBlank()) "" else null
            currentViewState.copy(addressLine1 = InputFieldViewData(text = value, errorText = error)).also {
                emitViewState(it, error)
            }
        }
    }

    fun onAddress2Change(value: String) {
        val currentViewState = viewState.value as? BillingFormState.Data ?: return

        viewModelScope.launch {
            currentViewState.copy(addressLine2 = InputFieldViewData(text = value, errorText = null)).also {
                emitViewState(it, null)
            }
        }
    }

    fun onCityChange(value: String) {
        val currentViewState = viewState.value as? BillingFormState.Data ?: return

        viewModelScope.launch {
            val error = if (value.isBlank()) "" else null
            currentViewState.copy(city = InputFieldViewData(text = value, errorText = error)).also {
                emitViewState(it, error)
            }
        }
    }

    fun onStateChange(value: String) {
        val currentViewState = viewState.value as? BillingFormState.Data ?: return

        viewModelScope.launch {
            val error = if (value.isBlank()) "" else null
            currentViewState.copy(state = InputFieldViewData(text = value, errorText = error)).also {
                emitViewState(it, error)
            }
        }
    }

    fun onPostalCodeChange(value: String) {
        val currentViewState = viewState.value as? BillingFormState.Data ?: return

        viewModelScope.launch {
            // The postal code goes through the validator; as with the name fields, its message is
            // hidden while the field is blank.
            val error = validateFieldValue(value, FieldType.POSTAL_CODE)
            currentViewState.copy(postalCode = InputFieldViewData(text = value, errorText = if (value.isBlank()) null else error)).also {
                emitViewState(it, error)
            }
        }
    }
}
