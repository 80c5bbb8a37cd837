package com.evsara.shared.storage.common.db

import com.evsara.shared.storage.scoring.RoundDao
import entity.RoundEntity

/** Inserts the round, or updates the stored one with the same id. */
suspend fun RoundDao.saveRoundEntity(entity: RoundEntity) = upsert(this, entity)

suspend fun RoundDao.saveRoundEntities(entities: List<RoundEntity>) = entities.forEach { saveRoundEntity(it) }
