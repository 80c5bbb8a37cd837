/*
 * Declares payment-source operations as seen from Java. observePaymentSources returns a Flow of
 * PaymentSource, while refresh, getPaymentSource and addPaymentSource are suspend functions with a
 * trailing Continuation. Defaults lets callers leave out getPaymentSource's forceRefresh argument
 * by passing a bit mask, then calls the interface method on the given instance.
 */
package com.evsara.shared.repository.payment;

public interface PaymentRepository {

    @dm.l_2
    public abstract kotlinx.coroutines.flow.Flow<payment.entity.PaymentSource> observePaymentSources();

    @dm.m_2
    public abstract Object refresh(@dm.l_2
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);

    @dm.m_2
    public abstract Object getPaymentSource(boolean forceRefresh, @dm.l_2
    kotlin.coroutines.Continuation<? super payment.entity.PaymentSource> $completion);

    @dm.m_2
    public abstract Object addPaymentSource(@dm.l_2
    payment.model.CardDetails cardDetails, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);

    public final static class Defaults {

        public static Object getPaymentSource(com.evsara.shared.repository.payment.PaymentRepository $this, boolean forceRefresh,
        kotlin.coroutines.Continuation<? super payment.entity.PaymentSource> $completion, int $mask, Object $handler) {
            // A non-null handler is rejected, so only a null handler reaches the call below; with
            // mask 1 and forceRefresh true that call gets false, and with mask 0 it gets true.
            if ($handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPaymentSource");
            }
            // Bit 0 of the mask marks forceRefresh as omitted, so it falls back to false
            return $this.getPaymentSource(($mask & 1) != 0 ? false : forceRefresh, $completion);
        }
    }
}
