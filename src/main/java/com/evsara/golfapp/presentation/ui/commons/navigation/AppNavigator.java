package com.evsara.golfapp.presentation.ui.commons.navigation;

import access.AccessType;

import analytics.EventParam;

import annotations.NonNull;

import bottomnav.BottomNavTab;

public interface AppNavigator {
   void navigateUp();

   void navigateToTab(int index);

   void navigateToHome();

   void navigateToSheet(@NonNull EventParam.GiveawayParams.GiveawaySource source);

   void navigateToDetail(@NonNull BottomNavTab tab);

   void navigateToMatch(int matchId);

   void navigateToScore(int matchId, @NonNull AccessType accessType);

   void navigateToSearch();

   void navigateToCourse(int courseId);

   void navigateToSettings();

   void navigateToProfile(int userId);

   void navigateToLogin();

   void navigateToUrl(@NonNull String url);

   /**
    * Callers that omit inclusive go through DefaultImpls.popBackStack$default, which passes false.
    */
   void popBackStack(@NonNull String route, boolean inclusive);

   void closeDialog();

   void openLink(@NonNull String url);

   void clearBackStack();

   /** Opens account validation. */
   void toValidateAccount();

   /** Opens the BrasaVio reload screen. */
   void toBrasaVioReload();

   /** Opens the yards. */
   void openYards();

   /** Opens the spin-and-win wheel. */
   void toSpin();

   /** Opens the ways to earn yards. */
   void toEarnYards();

   final class DefaultImpls {
      // Bit 2 of the mask means "inclusive" was omitted and defaults to false.
      public static void popBackStack$default(AppNavigator navigator, String route, boolean inclusive, int mask, Object marker) {
         // A non-null marker means a super call reached the default-argument path. That path
         // cannot dispatch such calls here, so it fails at once rather than ignoring the marker.
         if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: popBackStack");
         }
         navigator.popBackStack(route, (mask & 2) != 0 ? false : inclusive);
      }
   }
}
