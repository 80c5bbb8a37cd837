/*
 * Feeds two billing form states to Compose previews in order. The first is a data state with a
 * title, eight input fields each built from empty text, null and false, and a final false flag.
 * The loading singleton follows it, so the form's loading look can be previewed as well.
 */
package com.evsara.shared.presentation.ui.giveaway.address;

import app.checkoutform.BillingFormState;

import androidx.compose.runtime.internal.StabilityInferred;

import annotations.NonNull;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import giveaway.model.InputFieldViewData;

import preview.PreviewParameterProvider;

@StabilityInferred(parameters = 1)
public final class AddressPreviewProvider implements PreviewParameterProvider<BillingFormState> {
    public static final int $stable = 0;

    @Override
    @NonNull
    public Sequence<BillingFormState> getValues() {
        return SequencesKt.sequenceOf(new BillingFormState[]{new BillingFormState.Data("Add New Address", new InputFieldViewData("", null, false),
                new InputFieldViewData("", null, false), new InputFieldViewData("", null, false),
                new InputFieldViewData("", null, false), new InputFieldViewData("", null, false),
                new InputFieldViewData("", null, false), new InputFieldViewData("", null, false),
                new InputFieldViewData("", null, false), false), BillingFormState.Loading.INSTANCE});
    }
}
