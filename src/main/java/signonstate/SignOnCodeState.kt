package signonstate

/**
 * The sign-on code screen's one-shot state; the screen acknowledges each back to [None].
 */
sealed interface SignOnCodeState {
    data object None : SignOnCodeState

    /** The code is being checked. */
    data object Submitting : SignOnCodeState

    data class Navigate(val route: String, val args: Map<String, String?> = emptyMap()) : SignOnCodeState

    data class UsePasswordNote(val content: NoteContent) : SignOnCodeState

    data class ConfirmationNote(val content: NoteContent) : SignOnCodeState

    data class ShowError(val title: String, val message: String, val action: String? = null) : SignOnCodeState

    data class NoteContent(val title: String, val message: String, val button: String)
}
