package com.evsara.shared.repository.yards;

import app.rewards.YardReward;

import de.EarnYardEventInfo;
import de.ItemType;
import de.StreakDay;
import de.YardEvent;
import de.YardOrder;
import de.YardStoreItem;
import de.SolbeZoItem;
import de.YardsInfo;
import de.YardsStoreItemDetails;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Methods that take a Continuation follow the Kotlin suspend convention. The Object they return is
 * either the result or the suspension marker, and the value itself arrives through the
 * continuation. Methods without one return at once.
 */
public interface YardsRepository {
    @NotNull
    Flow<List<YardOrder>> observeYardStores();

    @NotNull
    Flow<YardReward> observeYardStoreHistory();

    Object getOpenYardCount(@NotNull Continuation<? super Integer> continuation);

    Object findYardByCode(@NotNull String code, @NotNull Continuation<? super YardOrder> continuation);

    Object getYardDetails(int id, @NotNull Continuation<? super EarnYardEventInfo> continuation);

    Object getYardStatus(int id, boolean flag, @NotNull Continuation<? super YardsStoreItemDetails> continuation);

    Object getYardSummary(int id, boolean flag, @NotNull Continuation<? super YardOrder> continuation);

    Object updateYardState(int id, boolean flag, @NotNull Continuation<? super Unit> continuation);

    Object getYardTotal(@NotNull Continuation<? super Integer> continuation);

    Object updateYardDetails(int id, @NotNull ItemType itemType, @NotNull Continuation<? super Unit> continuation);

    /**
     * Unlike observeYards, this result is handed over only through the continuation, so callers
     * must resume before they can collect it.
     */
    Object observeYardHistory(boolean flag, @NotNull Continuation<? super Flow<? extends List<YardStoreItem>>> continuation);

    Object getYardSchedule(int id, @NotNull Continuation<? super YardsInfo> continuation);

    Object listYardStores(boolean flag, @NotNull Continuation<? super List<YardOrder>> continuation);

    Object listYardEvents(boolean flag, @NotNull Continuation<? super List<StreakDay>> continuation);

    Object loadYards(boolean flag, @NotNull Continuation<? super List<SolbeZoItem>> continuation);

    Object observeYardStreaks(boolean flag, @NotNull Continuation<? super Flow<? extends List<YardEvent>>> continuation);

    @NotNull
    Flow<List<SolbeZoItem>> observeYards(boolean flag);

    Object removeYard(int id, @NotNull Continuation<? super Unit> continuation);
}
