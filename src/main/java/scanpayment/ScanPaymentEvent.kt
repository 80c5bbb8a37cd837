package scanpayment

import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults

/**
 * One-off events of the scan-payment screen; the screen acknowledges each back to
 * AcknowledgeEvent.
 */
sealed class ScanPaymentEvent {
    object AcknowledgeEvent : ScanPaymentEvent()
    object EnterCodeEvent : ScanPaymentEvent()

    /** A valid code was scanned and its payment is held for the pay screen. */
    object CodeScannedEvent : ScanPaymentEvent()

    data class ShowAlertEvent(val alert: AlertDefaults) : ScanPaymentEvent()
}
