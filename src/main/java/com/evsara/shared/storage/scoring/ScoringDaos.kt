/*
 * Declares the Room query contracts for rounds, holes, round types and tee boxes, each building on
 * BaseDao for its entity type. Tee boxes use roundId 0 for a course's own set and a round's id for
 * the set stored with that round, so the course-level queries always filter on roundId 0.
 */
package com.evsara.shared.storage.scoring

import androidx.room.Dao
import androidx.room.Query
import com.evsara.shared.storage.common.db.BaseDao
import entity.HoleEntity
import entity.RoundEntity
import entity.RoundTypeEntity
import entity.TeeBoxEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface RoundDao : BaseDao<RoundEntity> {
    /**
     * Emits null while no round has that id.
     */
    @Query("select * from RoundEntity where id = :id")
    fun observeRound(id: Int): Flow<RoundEntity?>

    @Query("select * from RoundEntity")
    fun observeAllRounds(): Flow<List<RoundEntity>>

    @Query("select * from RoundEntity where id = :id")
    suspend fun getRound(id: Int): RoundEntity?

    @Query("select * from RoundEntity")
    suspend fun getRounds(): List<RoundEntity>

    @Query("delete from RoundEntity where id = :id")
    suspend fun deleteById(id: Int)

    @Query("delete from RoundEntity")
    suspend fun deleteAll()
}

@Dao
interface HoleDao : BaseDao<HoleEntity> {
    /**
     * Matches both ids and returns the holes in ascending hole number.
     */
    @Query("select * from HoleEntity where courseId = :courseId and roundId = :roundId order by number")
    suspend fun getByCourseAndRound(courseId: Int, roundId: Int): List<HoleEntity>

    @Query("delete from HoleEntity where courseId = :courseId and roundId = :roundId")
    suspend fun deleteByCourseAndRound(courseId: Int, roundId: Int)
}

@Dao
interface RoundTypeDao : BaseDao<RoundTypeEntity> {
    /**
     * Returns every round type stored for the course, in no stated order.
     */
    @Query("select * from RoundTypeEntity where courseId = :courseId")
    suspend fun getByCourseId(courseId: Int): List<RoundTypeEntity>
}

@Dao
interface TeeBoxDao : BaseDao<TeeBoxEntity> {
    /** The tee boxes stored with a round. */
    @Query("select * from TeeBoxEntity where roundId = :roundId")
    suspend fun getTeeBoxes(roundId: Int): List<TeeBoxEntity>

    /** The tee boxes a course offers. */
    @Query("select * from TeeBoxEntity where courseId = :courseId and roundId = 0")
    suspend fun getByCourseId(courseId: Int): List<TeeBoxEntity>

    /**
     * Clears only a course's own tee boxes, those with roundId 0. Copies stored with rounds
     * remain.
     */
    @Query("delete from TeeBoxEntity where courseId = :courseId and roundId = 0")
    suspend fun deleteByCourseId(courseId: Int)
}
