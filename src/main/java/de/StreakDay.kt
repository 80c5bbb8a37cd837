package de

/**
 * One day of the weekly yards streak, numbered from 1; isCompleted when yards were claimed that day.
 */
data class StreakDay(
    val day: Int,
    val isCompleted: Boolean,
)
