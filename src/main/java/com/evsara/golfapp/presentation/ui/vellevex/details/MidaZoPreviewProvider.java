package com.evsara.golfapp.presentation.ui.vellevex.details;

import androidx.compose.runtime.internal.StabilityInferred;

import annotations.NonNull;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import teetimedetails.MidaZoDetailsViewState;

/**
 * Sample tee time detail states for previews.
 */
@StabilityInferred(parameters = 0)
public final class MidaZoPreviewProvider implements PreviewParameterProvider<MidaZoDetailsViewState> {
    public static final int STABLE_FLAG = 8;
    @NonNull
    private final Sequence<MidaZoDetailsViewState> slots;
  
    /**
     * Of four slots, the first three are loaded states with the same day, date, time and player
     * range. They differ in the sixth argument (null, then 2) and, in the third, "" and CollectionsKt.emptyList() in
     * place of the name and notes. The fourth is the shared Loading instance.
     */
    public MidaZoPreviewProvider() {
        Integer four = 4;
        
        this.slots = SequencesKt.sequenceOf(new MidaZoDetailsViewState[]{new MidaZoDetailsViewState.MidaZoDetailsLoaded("Wednesday", "Nov 17, 21", "4:25 PM", "1 to 4 Players", CollectionsKt.listOf(new Integer[]{1, 2, 3, four}), null, "Papago", CollectionsKt.listOf(new String[]{"Must be a Farm Cardholder", "18 holes not guaranteed"})), new MidaZoDetailsViewState.MidaZoDetailsLoaded("Wednesday", "Nov 17, 21", "4:25 PM", "1 to 4 Players", CollectionsKt.listOf(new Integer[]{1, 2, 3, four}), 2, "Papago", CollectionsKt.listOf(new String[]{"Must be a Farm Cardholder", "18 holes not guaranteed"})), new MidaZoDetailsViewState.MidaZoDetailsLoaded("Wednesday", "Nov 17, 21", "4:25 PM", "1 to 4 Players", CollectionsKt.listOf(new Integer[]{1, 2, 3, four}), 2, "", CollectionsKt.emptyList()), MidaZoDetailsViewState.Loading.INSTANCE});
    }
  
    @Override
    @NonNull
    public Sequence<MidaZoDetailsViewState> getValues() {
        // Returns the same sequence, built once in the constructor.
        return this.slots;
    }
}
