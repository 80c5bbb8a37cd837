package com.evsara.shared.presentation.ui.giveaway.address;

import addressform.State;

import androidx.compose.runtime.internal.StabilityInferred;

import annotations.NonNull;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import giveaway.model.InputFieldViewData;

import preview.PreviewParameterProvider;

@StabilityInferred(parameters = 1)
public final class AddressPreviewProvider implements PreviewParameterProvider<State> {
    public static final int $stable = 0;

    @Override
    @NonNull
    public Sequence<State> getValues() {
        // Two previews: the form with all eight input fields empty and its final flag false, then
        // the loading state.
        return SequencesKt.sequenceOf(new State[]{new State.FormData("Add New Address", new InputFieldViewData("", null, false, 6, null),
                new InputFieldViewData("", null, false, 6, null), new InputFieldViewData("", null, false, 6, null),
                new InputFieldViewData("", null, false, 6, null), new InputFieldViewData("", null, false, 6, null),
                new InputFieldViewData("", null, false, 6, null), new InputFieldViewData("", null, false, 6, null),
                new InputFieldViewData("", null, false, 6, null), false), State.Loading.INSTANCE});
    }
}
