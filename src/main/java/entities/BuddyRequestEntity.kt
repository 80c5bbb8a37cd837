package entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A pending buddy request as stored: isSelected marks a request received, otherwise it was sent. */
@Entity
data class BuddyRequestEntity(
    @PrimaryKey val id: Int,
    val firstName: String,
    val lastName: String,
    val middleName: String,
    val phone: String,
    val email: String,
    val isSelected: Boolean,
    val photoUrl: String,
)
