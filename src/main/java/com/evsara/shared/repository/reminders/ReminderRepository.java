package com.evsara.shared.repository.reminders;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import reminder.ReminderInput;

/**
 * Each method takes a Continuation and returns Object, which is either the result or the coroutine
 * suspension marker. Callers must not cast it straight to the result type.
 */
public interface ReminderRepository {
    Object isReminderScheduled(@NonNull Continuation<? super Boolean> continuation);

    Object getNextReminderTime(@NonNull Continuation<? super Long> continuation);

    Object scheduleReminder(@NonNull ReminderInput reminderInput, @NonNull Continuation<? super Unit> continuation);

    Object cancelReminders(@NonNull Continuation<? super Unit> continuation);

    Object updateReminder(@NonNull ReminderInput reminderInput, @NonNull Continuation<? super Unit> continuation);

    Object clearReminders(@NonNull Continuation<? super Unit> continuation);
}
