package entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Another customer's profile as stored for the buddy screens: who they are, their buddy status
 * with the signed-in customer (a BuddyStatus value) and their round statistics. guid is empty
 * when the source gave none.
 */
@Entity
data class CustomerProfileEntity(
    @PrimaryKey val id: Int,
    val firstName: String,
    val lastName: String,
    val middleName: String,
    val phone: String,
    val email: String,
    val status: Int,
    val photoUrl: String,
    val rounds: Double,
    val handicap: Int,
    val guid: String = "",
)
