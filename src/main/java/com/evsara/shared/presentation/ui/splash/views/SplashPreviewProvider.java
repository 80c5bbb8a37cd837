package com.evsara.shared.presentation.ui.splash.views;

import androidx.compose.runtime.internal.StabilityInferred;

import dm.l_2;

import model.SplashState;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

@StabilityInferred(
   parameters = 1
)
public final class SplashPreviewProvider implements PreviewParameterProvider<SplashState> {
   /**
    * Message state first, then the Loading singleton, so both splash variants render.
    */
   public static final int STABLE = 0;

   @Override
   @l_2
   public Sequence<SplashState> getValues() {
      return SequencesKt.sequenceOf(new SplashState[]{new SplashState.Message("Teeing up your data...sit tight!"), SplashState.Loading.INSTANCE});
   }
}
