/*
 * Holds five fixed key strings for notification data; each value is its constant name with the
 * NOTIFICATION_ prefix, which keeps the keys distinct.
 */
package app.notification.keys;

import dm.l_2;

/**
 * It has only static constants and no instance members.
 */
public final class NotificationKeys {
    @l_2
    public static final String REQUEST_CODE_KEY = "NOTIFICATION_REQUEST_CODE_KEY";
    @l_2
    public static final String TITLE_KEY = "NOTIFICATION_TITLE_KEY";
    @l_2
    public static final String MESSAGE_KEY = "NOTIFICATION_MESSAGE_KEY";
    @l_2
    public static final String NEXT_TIME_KEY = "NOTIFICATION_NEXT_TIME_KEY";

    @l_2
    public static final String INTERVAL_KEY = "NOTIFICATION_INTERVAL_KEY";
}
