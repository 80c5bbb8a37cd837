/*
 * Navigation contract for feed screens: opening items, comments, post editing and creation, and a
 * buddy's details. DefaultImpls supports callers that omit the optional showActions argument.
 */
package com.evsara.golfapp.presentation.ui.feed.commons.navigation;

import annotations.NonNull;
import annotations.Nullable;

public interface FeedNavigator {
   void navigateToFeedItem(int feedItemId);

   void navigateToComments(int feedItemId);

   void toEditPost(int feedItemId);

   void toNewPost();

   void toBuddyDetails(@NonNull String permalink, @Nullable Boolean showActions);

   final class DefaultImpls {
      // Bit 2 of the mask means "showActions" was omitted and defaults to null.
      public static void toBuddyDetails$default(FeedNavigator navigator, String permalink, Boolean showActions, int mask, Object marker) {
         // A non-null marker signals a super call, which cannot use defaults here, so it fails
         // immediately.
         if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toBuddyDetails");
         }
         // For example, mask 2 forwards null even if showActions was Boolean.TRUE, while mask 0
         // forwards the given value unchanged.
         navigator.toBuddyDetails(permalink, (mask & 2) != 0 ? null : showActions);
      }
   }
}
