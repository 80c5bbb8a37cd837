/*
 * Builds a Compose preview sequence of three send items in a fixed order: a contact with a handle,
 * the same contact with a null handle, and then the BrasaVioSendEmpty singleton.
 */
package com.evsara.shared.presentation.ui.brasavio.send;

import androidx.compose.runtime.internal.StabilityInferred;

import dm.l_2;

import golfcashsend.BrasaVioSendItem;

import giveaway.model.InputFieldViewData;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import t0.h_2;

/**
 * Fixed sample BrasaVioSendItem values. Nothing here reads outside state, so every call to G
 * yields items with the same content.
 */
@StabilityInferred(parameters = 1)
public final class SendBrasaVioPreviewProvider implements h_2<BrasaVioSendItem> {
    @l_2
    @Override
    public Sequence<BrasaVioSendItem> G() {
        // The two contacts match in every argument except the second (a handle, then null) and the
        // last boolean (false, then true), so comparing their previews isolates just those two
        // inputs.
        return SequencesKt.sequenceOf(
                new BrasaVioSendItem.BrasaVioSendContact(
                        "John Doe",
                        "@johndoe",
                        "",
                        "$500",
                        // 6 and null are the Kotlin default-argument mask and marker
                        new InputFieldViewData("$30", null, false, 6, null),
                        "",
                        "$30",
                        true,
                        false
                ),
                new BrasaVioSendItem.BrasaVioSendContact(
                        "John Doe",
                        null,
                        "",
                        "$500",
                        new InputFieldViewData("$30", null, false, 6, null),
                        "",
                        "$30",
                        true,
                        true
                ),
                BrasaVioSendItem.BrasaVioSendEmpty.INSTANCE
        );
    }
}
