/*
 * Lets code in the reminder package use reminderui.ReminderTimeUiState by this name.
 */
package reminder

typealias ReminderTimeUiState = reminderui.ReminderTimeUiState
