/*
 * Pairs an initial value and a target value of one type, covariant in T.
 */
package app.state

data class TargetState<out T>(
    val initial: T,
    val target: T,
) : Transitional
