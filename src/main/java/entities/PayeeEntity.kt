package entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A recent payee as stored; status is the BuddyStatus value (0 when missing). */
@Entity
data class PayeeEntity(
    @PrimaryKey val id: Int,
    val firstName: String,
    val lastName: String,
    val middleName: String,
    val phone: String,
    val email: String,
    val status: Int,
    val photoUrl: String,
)
