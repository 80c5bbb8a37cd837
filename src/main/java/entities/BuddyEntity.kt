package entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A buddy as stored; missing text is kept as an empty string. */
@Entity
data class BuddyEntity(
    @PrimaryKey val id: Int,
    val firstName: String,
    val lastName: String,
    val middleName: String,
    val phone: String,
    val email: String,
    val photoUrl: String,
    val guid: String,
)
