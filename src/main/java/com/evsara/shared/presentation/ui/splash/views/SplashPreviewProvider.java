/*
 * Returns two sample splash states for previews in a fixed order: a Message carrying a fixed text
 * string, then the Loading singleton. A new Message is built on every call to G.
 */
package com.evsara.shared.presentation.ui.splash.views;

import androidx.compose.runtime.internal.StabilityInferred;

import dm.l_2;

import model.SplashState;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import t0.h_2;

@StabilityInferred(
   parameters = 1
)
public final class SplashPreviewProvider implements h_2<SplashState> {
   public static final int STABLE = 0;

   @Override
   @l_2
   public Sequence<SplashState> G() {
      return SequencesKt.sequenceOf(new SplashState[]{new SplashState.Message("Teeing up your data...sit tight!"), SplashState.Loading.INSTANCE});
   }
}
