/*
 * Holds a process-wide badge counter in a static field. It starts at 0, and the setter accepts any
 * int, including negative values.
 */
package app.notifications;

import annotations.NonNull;

public final class NotificationState {
   @NonNull
   private static final String DEFAULT_CHANNEL_ID = "golf_default_channel";
   private static int badgeCount = 0;

   public static final int getBadgeCount() {
      return badgeCount;
   }

   public static final void setBadgeCount(int count) {
      badgeCount = count;
   }
}
