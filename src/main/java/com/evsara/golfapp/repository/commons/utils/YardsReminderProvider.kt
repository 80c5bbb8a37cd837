package com.evsara.golfapp.repository.commons.utils

/** Schedules the daily yards reminder once the user has signed on. */
interface YardsReminderProvider {
    suspend fun scheduleReminder()
}
