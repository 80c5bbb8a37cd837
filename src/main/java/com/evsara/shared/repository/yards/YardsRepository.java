/*
 * Declares the yard data contract in two call shapes. Methods returning a Flow hand back a stream
 * at once. Methods that take a Continuation and return Object follow the Kotlin suspend
 * convention: a Java caller gets either the value or the suspension marker, and the real result
 * arrives later through the continuation.
 */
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

import dm.l_2;
import dm.m_2;
import dm.l_2;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface YardsRepository {
    @l_2
    Flow<List<YardOrder>> observeYardStores();

    @l_2
    Flow<YardReward> observeYardStoreHistory();

    @m_2
    Object getOpenYardCount(@l_2 Continuation<? super Integer> continuation);

    @m_2
    Object findYardByCode(@l_2 String code, @l_2 Continuation<? super YardOrder> continuation);

    @m_2
    Object getYardDetails(int id, @l_2 Continuation<? super EarnYardEventInfo> continuation);

    @m_2
    Object getYardStatus(int id, boolean flag, @l_2 Continuation<? super YardsStoreItemDetails> continuation);

    @m_2
    Object getYardSummary(int id, boolean flag, @l_2 Continuation<? super YardOrder> continuation);

    @m_2
    Object updateYardState(int id, boolean flag, @l_2 Continuation<? super Unit> continuation);

    @m_2
    Object getYardTotal(@l_2 Continuation<? super Integer> continuation);

    @m_2
    Object updateYardDetails(int id, @l_2 ItemType itemType, @l_2 Continuation<? super Unit> continuation);

    /**
     * Unlike observeYards, this method and observeYardStreaks must suspend before the Flow exists.
     * A caller therefore needs a coroutine just to obtain the stream, not only to collect it.
     */
    @m_2
    Object observeYardHistory(boolean flag, @l_2 Continuation<? super Flow<? extends List<YardStoreItem>>> continuation);

    @m_2
    Object getYardSchedule(int id, @l_2 Continuation<? super YardsInfo> continuation);

    @m_2
    Object listYardStores(boolean flag, @l_2 Continuation<? super List<YardOrder>> continuation);

    @m_2
    Object listYardEvents(boolean flag, @l_2 Continuation<? super List<StreakDay>> continuation);

    @m_2
    Object loadYards(boolean flag, @l_2 Continuation<? super List<SolbeZoItem>> continuation);

    @m_2
    Object observeYardStreaks(boolean flag, @l_2 Continuation<? super Flow<? extends List<YardEvent>>> continuation);

    /**
     * Returns its Flow without suspending. A one-shot List<SolbeZoItem> for the same flag comes
     * from loadYards instead.
     */
    @l_2
    Flow<List<SolbeZoItem>> observeYards(boolean flag);

    @m_2
    Object removeYard(int id, @l_2 Continuation<? super Unit> continuation);
}
