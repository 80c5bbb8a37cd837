package com.evsara.golfapp.presentation.ui.vellevex.details;

import androidx.compose.runtime.internal.StabilityInferred;

import annotations.NonNull;

import kotlin.collections.u_2;
import kotlin.sequences.Sequence;
import kotlin.sequences.o_2;

import preview.ParameterProvider;

import viewstate.TeeTimeDetailsViewState;

/**
 * Sample tee time detail states for previews.
 */
@StabilityInferred(parameters = 0)
public final class MidaZoPreviewProvider implements ParameterProvider<TeeTimeDetailsViewState> {
    public static final int STABLE_FLAG = 8;
    @NonNull
    private final Sequence<TeeTimeDetailsViewState> slots;
  
    /**
     * Of four slots, the first three are loaded states with the same day, date, time and player
     * range. They differ in the sixth argument (null, then 2) and, in the third, "" and u_2.H() in
     * place of the name and notes. The fourth is the shared Loading instance.
     */
    public MidaZoPreviewProvider() {
        Integer four = 4;
        
        this.slots = o_2.q(new TeeTimeDetailsViewState[]{new TeeTimeDetailsViewState.MidaZoDetailsLoaded("Wednesday", "Nov 17, 21", "4:25 PM", "1 to 4 Players", u_2.O(new Integer[]{1, 2, 3, four}), null, "Papago", u_2.O(new String[]{"Must be a Farm Cardholder", "18 holes not guaranteed"})), new TeeTimeDetailsViewState.MidaZoDetailsLoaded("Wednesday", "Nov 17, 21", "4:25 PM", "1 to 4 Players", u_2.O(new Integer[]{1, 2, 3, four}), 2, "Papago", u_2.O(new String[]{"Must be a Farm Cardholder", "18 holes not guaranteed"})), new TeeTimeDetailsViewState.MidaZoDetailsLoaded("Wednesday", "Nov 17, 21", "4:25 PM", "1 to 4 Players", u_2.O(new Integer[]{1, 2, 3, four}), 2, "", u_2.H()), TeeTimeDetailsViewState.Loading.INSTANCE});
    }
  
    @Override
    @NonNull
    public Sequence<TeeTimeDetailsViewState> getValues() {
        // Returns the same sequence, built once in the constructor.
        return this.slots;
    }
}
