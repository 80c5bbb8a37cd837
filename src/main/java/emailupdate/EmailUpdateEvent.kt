package emailupdate

sealed class EmailUpdateEvent {
    object None : EmailUpdateEvent()

    /** The new address was confirmed; email is normalized. */
    data class Submit(val email: String) : EmailUpdateEvent()
}
