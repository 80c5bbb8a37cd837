/*
 * Offers two card form states for a Compose preview: a fields state with five empty inputs, the
 * "MM/YY" placeholder and a false flag, followed by the CardFormIdle singleton.
 */
package com.evsara.shared.presentation.ui.payment.card;

import androidx.compose.runtime.internal.StabilityInferred;

import cardform.CardFormState;

import dm.l_2;

import giveaway.model.InputFieldViewData;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import t0.h_2;

@StabilityInferred(parameters = 1)
public final class AddCardPreviewProvider implements h_2<CardFormState> {
    @l_2
    @Override
    public Sequence<CardFormState> G() {
        // This "MM/YY" is a separate literal with the same text as the private expiryPlaceholder
        // in CardFormConstants, so editing one does not change the other.
        return SequencesKt.sequenceOf(
                new CardFormState.CardFormFields(
                        // 6 and null are the Kotlin default-argument mask and marker
                        new InputFieldViewData("", null, false),
                        new InputFieldViewData("", null, false),
                        new InputFieldViewData("", null, false),
                        new InputFieldViewData("", null, false),
                        new InputFieldViewData("", null, false),
                        "MM/YY",
                        false
                ),
                CardFormState.CardFormIdle.INSTANCE
        );
    }
}
