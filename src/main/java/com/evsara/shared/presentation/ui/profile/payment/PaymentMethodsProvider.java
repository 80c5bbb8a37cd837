package com.evsara.shared.presentation.ui.profile.payment;

import carddetails.CardDetails;

import dm.l_2;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import payment.card.CardType;

import paymentstate.PaymentMethod;

import t0.h_2;

public final class PaymentMethodsProvider implements h_2<PaymentMethod> {

	@l_2
	@Override
	public Sequence<PaymentMethod> G() {
		// Three cases in order: a card with details, no card stored, and the card not read yet.
		return SequencesKt.sequenceOf(new PaymentMethod.Loaded(
				new CardDetails.Info("1111", CardType.VISA, "12/30", true)),
				new PaymentMethod.Loaded(null),
				PaymentMethod.Empty.INSTANCE);
	}
}
