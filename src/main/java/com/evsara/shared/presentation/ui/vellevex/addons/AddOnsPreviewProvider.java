/*
 * Supplies a one-element sequence of add-on sections for previews. The single Loaded section holds
 * six products, one add-on option and the total label "$135".
 */
package com.evsara.shared.presentation.ui.vellevex.addons;

import androidx.compose.runtime.internal.StabilityInferred;

import dm.l_2;

import addons.AddOnOption;
import addons.AddOnSection;
import addons.AddOnSection.Loaded;
import addons.ProductItem;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import t0.h_2;

@StabilityInferred(
    parameters = 1
)
public final class AddOnsPreviewProvider implements h_2<AddOnSection> {
    public static final int STABLE = 0;

    @Override
    @l_2
    public Sequence<AddOnSection> G() {
        // In each ProductItem the last int equals its price label times 100, as with "$45" and
        // 4500. The seventh argument is true exactly for the two items whose fourth argument is
        // nonzero: the hat at 2 and the medium bucket at 1.
        return SequencesKt.sequenceOf(new AddOnSection[]{new Loaded(CollectionsKt.listOf(new ProductItem[]{new ProductItem(0, "Large bucket of golf balls", "$30", 0, false, true, false, 3000),
                new ProductItem(0, "Small rage balls", "$45", 0, false, true, false, 4500),
                new ProductItem(0, "Cedar Hollow player hat", "$12", 2, false, true, true, 1200),
                new ProductItem(0, "Cedar Hollow T-Shirt", "$30", 0, false, true, false, 3000),
                new ProductItem(0, "Medium bucket of golf balls", "$20", 1, false, true, true, 2000),
                new ProductItem(0, "Mini golf cart rental 1h", "$100", 0, false, true, false, 10000)}),
                CollectionsKt.listOf(new AddOnOption("2 Pull cart x $5", "$10")),
                "$135")});
    }
}
