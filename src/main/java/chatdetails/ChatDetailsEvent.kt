package chatdetails

/** One-off events of the chat details screen; Acknowledged means none is pending. */
sealed interface ChatDetailsEvent {
    data object Acknowledged : ChatDetailsEvent

    data class LeaveConfirmation(val isLoading: Boolean) : ChatDetailsEvent

    data class ReportConfirmation(val memberName: String, val isLoading: Boolean) : ChatDetailsEvent

    data class RemoveConfirmation(val memberName: String, val isLoading: Boolean) : ChatDetailsEvent

    data object AddMembers : ChatDetailsEvent

    data object NavigateBack : ChatDetailsEvent
}
