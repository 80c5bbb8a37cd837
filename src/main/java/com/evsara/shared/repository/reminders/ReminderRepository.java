/*
 * Declares reminder operations as Kotlin suspend functions seen from Java. Every method takes a
 * trailing Continuation and returns Object. That Object is either the finished result or the
 * coroutine suspension marker, and in the second case the real value is delivered later through
 * the Continuation.
 */
package com.evsara.shared.repository.reminders;

import annotations.NonNull;
import annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import reminder.ReminderInput;

public interface ReminderRepository {
    @Nullable
    Object isReminderScheduled(@NonNull Continuation<? super Boolean> continuation);

    @Nullable
    Object getNextReminderTime(@NonNull Continuation<? super Long> continuation);

    @Nullable
    Object scheduleReminder(@NonNull ReminderInput reminderInput, @NonNull Continuation<? super Unit> continuation);

    @Nullable
    Object cancelReminders(@NonNull Continuation<? super Unit> continuation);

    @Nullable
    Object updateReminder(@NonNull ReminderInput reminderInput, @NonNull Continuation<? super Unit> continuation);

    @Nullable
    Object clearReminders(@NonNull Continuation<? super Unit> continuation);
}
