package com.evsara.shared.common.utils;

import org.jetbrains.annotations.NotNull;

/**
 * Changing a value changes the key itself, not just the constant's name.
 */
public final class NotificationKeys {
  /** Key used to identify the notification type. */
  public static final @NotNull String NOTIFICATION_TYPE = "notification_type";

  /** Key used to pass ID of item associated with notification */
  public static final @NotNull String NOTIFICATION_ID = "notification_id";
}
