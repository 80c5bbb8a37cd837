package feedbackstate

/** The shared send feedback layout's name for the form's state. */
typealias SendFeedbackViewState = feedback.SendFeedbackUiState
