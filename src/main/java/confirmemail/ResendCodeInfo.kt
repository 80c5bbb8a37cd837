package confirmemail

/**
 * What the resend dialog shows: the time left before a new code can be sent (null when none is
 * running) and the address the code goes to.
 */
data class ResendCodeInfo(val timeLeft: String?, val email: String)
