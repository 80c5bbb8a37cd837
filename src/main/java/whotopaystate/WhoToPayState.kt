package whotopaystate

/**
 * The who-to-pay screen: Idle until loaded; isPayVisible shows paying the facility, content the
 * payees BrasaVio can be sent to (null when sending is not offered).
 */
sealed class WhoToPayState {
    object WhoToPayIdle : WhoToPayState()

    data class WhoToPayLoaded(val isPayVisible: Boolean, val content: WhoToPayContent?) : WhoToPayState()
}
