package entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One line of the yards history (the yards won or spent, why and when, and who hosted it). Host
 * ids the server left out hold DefaultValues.defaultInt(). The row id is given by the database.
 */
@Entity
data class YardHistoryEntity(
    val delta: Double,
    val reason: String,
    val date: String,
    val cancellable: Int,
    val facilityId: Int,
    val facilityName: String,
    val aggregatorId: Int,
    val aggregatorName: String,
    val feedId: Int,
    val feedName: String,
    val status: Int,
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
)
