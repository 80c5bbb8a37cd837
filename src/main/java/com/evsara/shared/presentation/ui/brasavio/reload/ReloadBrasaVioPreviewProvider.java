package com.evsara.shared.presentation.ui.brasavio.reload;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evsara.shared.presentation.R;

import app.cash.state.AddCashState;
import app.cash.state.BrasaVioAmountViewData;
import dm.l_2;
import promo.PromoCodes;
import payment.CardDetails;
import giveaway.model.TitleValueEntry;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import t0.h_2;

// Sample add-cash states for previews: with order details, without them, and idle.
@StabilityInferred(parameters = 1)
public final class ReloadBrasaVioPreviewProvider implements h_2<AddCashState> {
    public static final int STABLE = 0;

    @Override
    @l_2
    public Sequence<AddCashState> G() {
        // The states are yielded in the order listed. The first carries an order summary whose
        // lines add up to its total: 30 + 10 + 20 = 60. The second has the same amount list with
        // null for the integer and the order data. The first argument of BrasaVioAmountViewData
        // repeats 2 and 3 across the list.
        return SequencesKt.sequenceOf(new AddCashState.Data(CollectionsKt.listOf(new BrasaVioAmountViewData(0, "$10", "$12"), new BrasaVioAmountViewData(1, "$20", "$24"), new BrasaVioAmountViewData(2, "$30", "$40"), new BrasaVioAmountViewData(3, "$40", "$45"), new BrasaVioAmountViewData(2, "$50", "$55"), new BrasaVioAmountViewData(3, "$60", "$65")), 1, "Add BrasaVio to your balance and get extra cash.", new AddCashState.Data.OrderViewData(new PromoCodes(null, false), CollectionsKt.listOf(new TitleValueEntry("Reload Amount", "$30"), new TitleValueEntry("Reload Bonus", "$10"), new TitleValueEntry("Initial Load Bonus", "$20")), "$60", CollectionsKt.listOf(new CardDetails.Card("Bank Name", "**** 4242", R.drawable.ic_visa, 1)), 0), "$30", true), new AddCashState.Data(CollectionsKt.listOf(new BrasaVioAmountViewData(0, "$10", "$12"), new BrasaVioAmountViewData(1, "$20", "$24"), new BrasaVioAmountViewData(2, "$30", "$40"), new BrasaVioAmountViewData(3, "$40", "$45"), new BrasaVioAmountViewData(2, "$50", "$55"), new BrasaVioAmountViewData(3, "$60", "$65")), (Integer) null, "Add BrasaVio to your balance and get extra cash.", (AddCashState.Data.OrderViewData) null, "$30", true), AddCashState.Idle.INSTANCE);
    }

    @Override
    public int getCount() {
        return SequencesKt.count(getValues());
    }
}
