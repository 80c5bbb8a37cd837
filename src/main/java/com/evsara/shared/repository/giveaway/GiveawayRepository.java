/*
 * Declares the giveaway contract: submitting entries, listing active, ended and the user's
 * giveaways, fetching a giveaway or its winner, entry options, statistics, eligibility, prize
 * claims and updates. Each method is a Kotlin suspend function in Java form, taking a Continuation
 * and returning a nullable Object. Four reads take a refresh flag. A Java default method and the
 * static helpers in DefaultImpls supply false for that flag when a caller leaves it out.
 */
package com.evsara.shared.repository.giveaway;

import annotations.NonNull;
import annotations.Nullable;

import java.util.List;

import giveaways.CheckoutGiveawayInput;
import giveaways.Giveaway;
import giveaways.GiveawayCount;
import giveaways.GiveawayCheckoutData;
import giveaways.GiveawayEntry;
import giveaways.GiveawayOrderInput;
import giveaways.GetGiveawayCheckoutDataInput;
import giveaways.GetGiveawaysInput;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface GiveawayRepository {
	/**
	 * Submit Giveaway Entry
	 * */
	@Nullable
	Object submitEntry(@NonNull CheckoutGiveawayInput input,@NonNull Continuation<? super Unit> continuation);
	/**
	 * get Ended Giveaways
	 * */
	@Nullable
	Object getEndedGiveaways(@NonNull GetGiveawaysInput input,boolean refresh,@NonNull Continuation<? super List<Giveaway>> continuation);
	/**
	 * get a Giveaway by id
	 * */
	@Nullable
	Object getWinner(int giveawayId,@NonNull Continuation<? super Giveaway> continuation);
	/**
	 * Get Entry options for a Giveaway
	 * */
	@Nullable
	Object getGiveawayEntryOptions(int giveawayId,boolean refresh,@NonNull Continuation<? super List<GiveawayEntry>> continuation);
	/**
	 * Entry options without a refresh (refresh false, as DefaultImpls defaults it)
	 * */
	default Object getGiveawayEntryOptions(int giveawayId,@NonNull Continuation<? super List<GiveawayEntry>> continuation) {
		// Because this overload delegates, implementations only need to provide the three-argument
		// version.
		return getGiveawayEntryOptions(giveawayId,false,continuation);
	}
	/**
	 * Refresh
	 * */
	@Nullable
	Object refresh(@NonNull Continuation<? super Unit> continuation);
	/**
	 * Update Giveaway
	 * */
	@Nullable
	Object updateGiveaway(@NonNull GiveawayOrderInput input,@NonNull Continuation<? super Unit> continuation);
	/**
	 * get Giveaway By Id
	 * */
	@Nullable
	Object getGiveaway(int giveawayId,boolean refresh,@NonNull Continuation<? super Giveaway> continuation);
	/**
	 * get Active Giveaways
	 * */
	@Nullable
	Object getActiveGiveaways(@NonNull GetGiveawaysInput input,boolean refresh,@NonNull Continuation<? super List<Giveaway>> continuation);
	/**
	 * Get the current Giveaway stats
	 * */
	@Nullable
	Object getCurrentStats(@NonNull Continuation<? super GiveawayCount> continuation);
	/**
	 * Get Giveaway stats
	 * */
	@Nullable
	Object getStats(@NonNull Continuation<? super GiveawayCount> continuation);
	/**
	 * Claim a prize
	 * */
	@Nullable
	Object claimPrize(int id,int sweepstakesId,@NonNull Continuation<? super Unit> continuation);
	/**
	 * get the user's Giveaways
	 * */
	@Nullable
	Object getMyGiveaways(@NonNull Continuation<? super List<Giveaway>> continuation);
	/**
	 * Check Giveaway Eligibilty
	 * */
	@Nullable
	Object checkEligibility(@NonNull GetGiveawayCheckoutDataInput input,@NonNull Continuation<? super GiveawayCheckoutData> continuation);

	/**
	 * Holds one static helper per method that has a refresh parameter. Each helper takes the
	 * receiver first, then that method's own arguments, then an int mask and an Object, and
	 * forwards the call to the interface method on the receiver.
	 */
	final class DefaultImpls {
		public static Object getActiveGiveaways(GiveawayRepository giveawayRepository,
				GetGiveawaysInput input, boolean refresh,
				Continuation<? super List<Giveaway>> continuation, int i, Object object) {
			// Bit value 2 in the mask marks refresh as omitted. With i = 2 or i = 3, refresh
			// becomes false whatever was passed; with i = 0 or i = 1, the caller's value is kept.
			// input is always forwarded as given.
			if((i & 2) != 0) refresh = false;
			// A non-null last argument throws UnsupportedOperationException before forwarding, so
			// the repository is never reached in that case.
			if(object != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getActiveGiveaways");
			return giveawayRepository.getActiveGiveaways(input,refresh,continuation);
		}

		public static Object getEndedGiveaways(GiveawayRepository giveawayRepository,
				GetGiveawaysInput input, boolean refresh,
				Continuation<? super List<Giveaway>> continuation, int i, Object object) {
			// Same mask rule as getActiveGiveaways: only bit 2 is read, so other set bits leave
			// refresh untouched.
			if((i & 2) != 0) refresh = false;
			if(object != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getEndedGiveaways");
			return giveawayRepository.getEndedGiveaways(input,refresh,continuation);
		}

		public static Object getGiveaway(GiveawayRepository giveawayRepository, int id,
				boolean refresh, Continuation<? super Giveaway> continuation, int i,
				Object object) {
			// Here bit 2 maps to refresh, the parameter after the integer id. For example, i = 6
			// still forces false because bit 2 is set.
			if((i & 2) != 0) refresh = false;
			if(object != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getGiveaway");
			return giveawayRepository.getGiveaway(id,refresh,continuation);
		}

		public static Object getGiveawayEntryOptions(GiveawayRepository giveawayRepository,
				int giveawayId, boolean refresh,
				Continuation<? super List<GiveawayEntry>> continuation, int i, Object object) {
			if((i & 2) != 0) refresh = false;
			if(object != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getGiveawayEntryOptions");
			return giveawayRepository.getGiveawayEntryOptions(giveawayId,refresh,continuation);
		}
	}
}
