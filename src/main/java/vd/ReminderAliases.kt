package vd

/** The reminder types under the package their repository imports them from. */
typealias ReminderInput = reminder.ReminderInput
typealias ReminderType = reminder.ReminderType
