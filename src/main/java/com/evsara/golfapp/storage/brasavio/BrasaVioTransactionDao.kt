package com.evsara.golfapp.storage.brasavio

import androidx.room.Dao

/** The golf-cash transactions' stored data. No caller reads or writes it yet, so it declares no query. */
@Dao
interface BrasaVioTransactionDao
