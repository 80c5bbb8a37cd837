/*
 * Feeds checkout previews three CheckoutUiState.Data states built from the same reservation and
 * cost data, so only the policy, reward, promo and payment inputs change between them. getValues
 * builds new instances on every call and returns them in a fixed order: the first state has two
 * payment entries, the second one and the third none. Nothing is shared between calls.
 */
package com.evsara.shared.presentation.ui.vellevex.checkout;

import androidx.compose.runtime.internal.StabilityInferred;

import annotations.NonNull;

import checkout.CheckoutUiState;
import checkout.ReservationRewardsViewData;
import checkout.MidaZoCheckoutCostViewData;
import checkout.MidaZoCheckoutPolicyViewData;
import checkout.MidaZoCheckoutReservationViewData;

import com.evsara.shared.presentation.R;
import com.evsara.shared.presentation.ui.common.views.texts.HighlightedText;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import giveaway.model.TitleValueEntry;

import payment.CardDetails;

import preview.ValuesProvider;

import model.AppliedCode;
import promo.PromoCodes;

/**
 * Implements ValuesProvider over CheckoutUiState, but the array element type is Data, so every
 * value shown is that variant and no other CheckoutUiState variant is previewed.
 */
@StabilityInferred(parameters = 1)
public final class CheckoutPreviewProvider
implements ValuesProvider<CheckoutUiState>
{
    public static final int stableVersion = 0;

    /**
     * In the first state the policy text highlights its Terms & Policies span inside a longer
     * sentence, rewards and promo hold no applied code, and a card plus a BrasaVio balance are
     * listed. In the second, the policy text is only the highlighted phrase with a null second
     * argument, a REWARD100 code sits in the rewards data while promo is null, one card is listed
     * and the button reads Confirm Booking. In the third, both policy flags are true, rewards is
     * null, promo carries a 50OFF code with false as its flag, and the payment list is empty.
     */
    @Override
    @NonNull
    public Sequence<CheckoutUiState> getValues () {
        // The cost rows add up: a $45.00 deposit plus $90.00 due at the course gives the $135.00
        // green fee, matching the $135 total and the Pay $135 label. Keep these strings in step
        // across all three states if one amount changes.
        return SequencesKt.sequenceOf(new CheckoutUiState.Data[]{
            new CheckoutUiState.Data(
                    new MidaZoCheckoutReservationViewData(
                            "Wednesday",
                            "NOV 17, 21",
                            4,
                            "4:25 PM",
                            "Lakeside",
                            CollectionsKt.listOf(new String[]{"Must be a Farm Cardholder", "18 holes not guaranteed"})
                    ),
                    new MidaZoCheckoutCostViewData(
                            CollectionsKt.listOf(new TitleValueEntry("Green Fees", "$135.00")),
                            CollectionsKt.listOf(new TitleValueEntry[]{
                                    new TitleValueEntry("Deposit (Due Now)", "$45.00"),
                                    new TitleValueEntry("Due At Course", "$90.00")
                            }),
                            "$135"

                    ),
                    new MidaZoCheckoutPolicyViewData(new HighlightedText("I agree to the Terms & Policies for this reservation", "Terms & Policies"), true,false),
                    new ReservationRewardsViewData(null),
                    new PromoCodes(null, true),
                    true,
                    CollectionsKt.listOf(new CardDetails[]{
                        new CardDetails.Card("Bank Name", "**** 4242", R.drawable.ic_visa, 1),
                        new CardDetails.BrasaVio("Balance: $0.00", "BrasaVio")
                    }),
                    0,
                    "Pay $135",
                    true
            ),
            new CheckoutUiState.Data(
                    new MidaZoCheckoutReservationViewData(
                            "Wednesday",
                            "NOV 17, 21",
                            4,
                            "4:25 PM",
                            "Lakeside",
                            CollectionsKt.listOf(new String[]{"Must be a Farm Cardholder", "18 holes not guaranteed"})
                    ),
                    new MidaZoCheckoutCostViewData(
                            CollectionsKt.listOf(new TitleValueEntry("Green Fees", "$135.00")),
                            CollectionsKt.listOf(new TitleValueEntry[]{
                                    new TitleValueEntry("Deposit (Due Now)", "$45.00"),
                                    new TitleValueEntry("Due At Course", "$90.00")
                            }),
                        "$135"

                    ),
                    new MidaZoCheckoutPolicyViewData(new HighlightedText("Terms & Policies", null), false,false),
                    new ReservationRewardsViewData(new AppliedCode(0, "REWARD100", "10% discount on this booking", true, false)),
                    null,
                    true,
                    CollectionsKt.listOf(new CardDetails.Card("Bank Name", "**** 4242", R.drawable.ic_visa, 1)),
                    0,
                    "Confirm Booking",
                    true
            ),
            new CheckoutUiState.Data(
                    new MidaZoCheckoutReservationViewData(
                            "Wednesday",
                            "NOV 17, 21",
                            4,
                            "4:25 PM",
                            "Lakeside",
                            CollectionsKt.listOf(new String[]{"Must be a Farm Cardholder", "18 holes not guaranteed"})
                    ),
                    new MidaZoCheckoutCostViewData(
                        CollectionsKt.listOf(new TitleValueEntry("Green Fees", "$135.00")),
                        CollectionsKt.listOf(new TitleValueEntry[]{
                                new TitleValueEntry("Deposit (Due Now)", "$45.00"),
                                new TitleValueEntry("Due At Course", "$90.00")
                        }),
                        "$135"

                    ),
                    new MidaZoCheckoutPolicyViewData(new HighlightedText("Terms & Policies", null), true,true),
                    null,
                    new PromoCodes(new AppliedCode(0, "50OFF", "50% OFF from your next reservation", true, false), false),
                    true,
                    CollectionsKt.emptyList(),
                    0,
                    "Pay $135",
                    true
            )
        });
    }
}
