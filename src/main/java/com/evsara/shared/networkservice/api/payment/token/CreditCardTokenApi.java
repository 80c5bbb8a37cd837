/*
 * Declares the network call that saves a credit card and returns a token for it. Its one method
 * uses the Kotlin suspending-call shape: the result arrives through the continuation, or is
 * returned directly as the Object.
 */
package com.evsara.shared.networkservice.api.payment.token;

import com.evsara.shared.networkservice.api.payment.dto.CreditCardTokenDto;
import com.evsara.shared.networkservice.api.payment.dto.PaymentMetadataDto;
import com.evsara.shared.networkservice.api.payment.dto.SaveCreditCardRequestDto;

import annotations.NonNull;
import annotations.Nullable;

import kotlin.coroutines.Continuation;

public interface CreditCardTokenApi {

    /**
     * The return is either the CreditCardTokenDto itself or the Kotlin coroutine suspension
     * marker, so callers must resume through the continuation rather than cast the return value.
     */
    @Nullable
    Object createNewCreditCardToken(@NonNull final PaymentMetadataDto metadata,
                          @NonNull final SaveCreditCardRequestDto saveCreditCardRequestDto,
                          @NonNull final Continuation<? super CreditCardTokenDto> continuation);

}
