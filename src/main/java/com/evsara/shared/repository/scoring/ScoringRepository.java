/*
 * Declares the scoring data operations: rounds, round types, hole data and scores. Each is either
 * fetched once as a suspending call that takes a Continuation or watched as a Flow. The boolean
 * refresh parameters are passed through to implementations, and DefaultArgs supplies false for
 * refresh when a caller omits it.
 */
package com.evsara.shared.repository.scoring;

import annotations.NonNull;
import annotations.Nullable;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import rounds.RoundRequest;
import rounds.Round;
import rounds.HoleScore;
import rounds.HoleEntry;
import rounds.RoundScore;
import rounds.HoleInfo;
import rounds.RoundQuery;
import rounds.RoundStatusUpdate;

public interface ScoringRepository {
    /**
     * Like the other Continuation-taking methods, this is a Kotlin suspend function seen from
     * Java. The returned Object is either the result or the coroutine suspension marker; in the
     * second case the result arrives later through continuation.
     */
    @Nullable
    Object getRoundsPage(int page, int pageSize, boolean refresh, @NonNull Continuation<? super List<HoleInfo>> continuation);

    @NonNull
    Flow<List<HoleEntry>> observeRoundTypes(int id, boolean refresh);

    @Nullable
    Object getRoundTypes(boolean refresh, @NonNull Continuation<? super List<Round>> continuation);

    /** The customer's rounds, as getRoundTypes gives them. */
    @Nullable
    Object getRounds(boolean refresh, @NonNull Continuation<? super List<Round>> continuation);

    @NonNull
    Flow<List<HoleInfo>> observeRounds(int page, int pageSize, boolean refresh);

    @Nullable
    Object getRoundTypesForFacility(int id, boolean refresh, @NonNull Continuation<? super List<HoleEntry>> continuation);

    @Nullable
    Object submitScore(@NonNull RoundRequest request, @NonNull Continuation<? super Round> continuation);

    /** Posts a score played elsewhere, as submitScore does. */
    @Nullable
    Object postScore(@NonNull RoundRequest request, @NonNull Continuation<? super Round> continuation);

    @NonNull
    Flow<Round> observeRound(int id);

    @NonNull
    Flow<List<Round>> observeAllRounds();

    @Nullable
    Object getRound(int id, @NonNull Continuation<? super Round> continuation);

    @Nullable
    Object deleteRound(int id, @NonNull Continuation<? super Unit> continuation);

    @Nullable
    Object resetRound(int id, @NonNull Continuation<? super Unit> continuation);

    @Nullable
    Object saveRound(@NonNull RoundScore score, @NonNull Continuation<? super Unit> continuation);

    @Nullable
    Object countEntries(@NonNull RoundQuery query, @NonNull Continuation<? super Integer> continuation);

    @Nullable
    Object updateRoundStatus(@NonNull RoundStatusUpdate update, @NonNull Continuation<? super Unit> continuation);

    @Nullable
    Object getRoundTypesList(int id, boolean refresh, @NonNull Continuation<? super List<HoleScore>> continuation);

    final class DefaultArgs {
        /**
         * Applies Kotlin-style default arguments: mask carries one bit per omitted parameter, and
         * bit value 2 stands for refresh. With mask 2 or 3, refresh becomes false whatever was
         * passed; with mask 0 or 1 the caller's value is kept. id gets no default here, so bit
         * value 1 changes nothing.
         */
        public static Object getRoundTypesWithDefaults(ScoringRepository repository, int id, boolean refresh, Continuation continuation, int mask, Object handler) {
            // A non-null handler marks a super call, which this path rejects instead of
            // delegating.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRoundTypes");
            } else {
                if ((mask & 2) != 0) {
                    refresh = false;
                }

                return repository.getRoundTypesList(id, refresh, continuation);
            }
        }
    }
}
