/*
 * Three read-only flags for the push, sound and vibration preferences.
 */
package app.notifications;

public interface NotificationSettings {
   boolean isPushEnabled();

   boolean isSoundEnabled();

   boolean isVibrationEnabled();
}
