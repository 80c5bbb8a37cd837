package com.evsara.shared.presentation.ui.profile.payment;

import card.CardDetails;

import com.evsara.shared.presentation.R;

import dm.l_2;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import paymentmethods.PaymentMethod;

import t0.h_2;

public final class PaymentMethodsProvider implements h_2<PaymentMethod> {

	@l_2
	@Override
	public Sequence<PaymentMethod> G() {
		// Three cases in order: a card with details, a card whose details are null, and no card at
		// all.
		return SequencesKt.sequenceOf(new PaymentMethod.Card(
				new CardDetails.Details("Bank Name", "4111 **** **** 1111", R.drawable.ic_visa, 1)),
				new PaymentMethod.Card(null),
				PaymentMethod.NoCard.INSTANCE);
	}
}
